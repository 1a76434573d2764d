/*
 * Covers the four 系统 entries: save, load, quit and about. Save and load are checked by changing
 * gold and an officer's city between them and then checking that load restores the saved state.
 * Loading with nothing saved only shows a message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class SystemTest {

    @Test
    public void loadBringsBackWhatWasSaved() throws Exception {
        sanguo game = Phone.startAs(0);
        // Tax before saving, so the saved gold is 3200.
        Phone.order(game, 0, 0);
        WarMapScreen map = (WarMapScreen) Phone.order(game, 3, 0);
        assertEquals("游戏已保存！", map.messageText);

        Phone.order(game, 0, 0);
        Phone.order(game, 0, 2);
        Phone.pick(game, "张辽");
        Phone.pick(game, "下邳");
        // A second tax, 3200 + 2200 = 5400, and 张辽's move change the state after the save.
        assertEquals(5400, game.gameData.getGold(0));

        Phone.order(game, 3, 1);
        assertEquals("游戏已读取！", map.messageText);
        assertTrue(Phone.shown(map).contains("魏:钱3200"));
        // The load restores 3200 gold, 张辽 back in city 4 and city 21 without a side.
        assertEquals(4, Phone.officer(game, 8).city);
        assertEquals(-1, Phone.city(game, 21).alignment);
    }

    @Test
    public void loadWithNothingSavedSaysSoAndChangesNothing() throws Exception {
        sanguo game = Phone.startAs(2);
        Phone.order(game, 0, 0);
        WarMapScreen map = (WarMapScreen) Phone.order(game, 3, 1);
        assertEquals("没有保存的游戏！", map.messageText);
        assertEquals(2, map.faction);
        // 吴's tax, 1000 + 1900 = 2900, survives the failed load.
        assertTrue(Phone.shown(map).contains("吴:钱2900"));
    }

    @Test
    public void quitEndsTheMidlet() throws Exception {
        sanguo game = Phone.startAs(1);
        Phone.order(game, 3, 2);
        assertNull(MIDletBridge.getMIDletContext(game));
    }

    @Test
    public void aboutNamesTheGameAndItsAuthor() throws Exception {
        sanguo game = Phone.startAs(1);
        WarMapScreen map = (WarMapScreen) Phone.order(game, 3, 3);
        assertEquals("掌上三国1.0 试用版", map.messageTitle);
        assertEquals("制作者：张 三", map.messageText);
    }
}
