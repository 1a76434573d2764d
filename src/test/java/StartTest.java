import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

    static final String[] TIME_BARS = {"魏:钱1000 兵280", "蜀:钱1000 兵255", "吴:钱1000 兵255"};

    @Test
    public void eachSideOpensItsOwnWarMap() throws Exception {
        for (int side = 0; side < 3; side++) {
            sanguo game = Phone.start();
            SplashScreen splash = (SplashScreen) Phone.current(game);
            assertTrue(Phone.shown(splash).startsWith("掌上三国1.0 试用版"));
            splash.keyPressed('5');
            NationMenu nations = (NationMenu) Phone.current(game);
            nations.setSelectedIndex(side, true);
            nations.commandAction(nations.okCommand, nations);
            WarMapScreen map = (WarMapScreen) Phone.current(game);
            assertEquals(side, map.faction);
            assertTrue(Phone.shown(map), Phone.shown(map).contains(TIME_BARS[side]));
        }
    }

    @Test
    public void cancelOnTheNationListEndsTheMidlet() throws Exception {
        sanguo game = Phone.start();
        ((SplashScreen) Phone.current(game)).keyPressed('5');
        NationMenu nations = (NationMenu) Phone.current(game);
        nations.commandAction(nations.cancelCommand, nations);
        assertNull(MIDletBridge.getMIDletContext(game));
    }
}
