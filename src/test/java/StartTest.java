/*
 * Starts a fresh MIDlet for each side, leaves the splash screen with key '5', chooses the side,
 * and checks that side's war map and time bar. Also checks that cancelling the nation list ends
 * the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

    /**
     * Opening time bars, by side index: each side starts with 1000 gold.
     */
    static final String[] TIME_BARS = {"魏:钱1000 兵280", "蜀:钱1000 兵255", "吴:钱1000 兵255"};

    @Test
    public void eachSideOpensItsOwnWarMap() throws Exception {
        for (int side = 0; side < 3; side++) {
            sanguo game = Phone.start();
            SplashScreen splash = (SplashScreen) Phone.current(game);
            assertTrue(Phone.shown(splash).startsWith("掌上三国1.0 试用版"));
            NationMenu nations = (NationMenu) Phone.key(game, '5');
            nations.setSelectedIndex(side, true);
            Phone.command(game, nations.okCommand);
            WarMapScreen map = (WarMapScreen) Phone.current(game);
            assertEquals(side, map.faction);
            assertTrue(Phone.shown(map), Phone.shown(map).contains(TIME_BARS[side]));
        }
    }

    @Test
    public void cancelOnTheNationListEndsTheMidlet() throws Exception {
        sanguo game = Phone.start();
        NationMenu nations = (NationMenu) Phone.key(game, '5');
        Phone.command(game, nations.cancelCommand);
        // A null MIDlet context means the MIDlet has been destroyed.
        assertNull(MIDletBridge.getMIDletContext(game));
    }
}
