/*
 * Covers recruiting, fortifying and disbanding from the 军事 menu (entries 0, 1 and 3). Each form
 * takes a count from countField, stays on screen when the count is refused, and otherwise returns
 * to the war map with a message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MilitaryTest {

    @Test
    public void recruitingCosts10GoldASoldierWithinTheFormsLimit() throws Exception {
        sanguo game = Phone.startAs(0);
        Phone.order(game, 2, 0);
        InfoScreen form = (InfoScreen) Phone.pick(game, "曹操");
        assertTrue(Phone.shown(form).contains("请输入你要招募士兵的数目(0- 40)："));
        // Zero, an empty field and 41, one past the form's limit of 40, are each refused, and the
        // form stays up.
        String[] refused = {"0", "", "41"};
        for (int i = 0; i < refused.length; i++) {
            form.countField.setString(refused[i]);
            assertSame(form, Phone.command(game, form.primaryCommand));
        }
        form.countField.setString("40");
        WarMapScreen map = (WarMapScreen) Phone.command(game, form.primaryCommand);
        assertEquals("增加兵力40", map.messageText);
        // 曹操 (officer 1) goes from 40 to 80 troops for 40 × 10 = 400 gold, leaving 600.
        assertEquals(80, Phone.officer(game, 1).soldiers);
        assertEquals(600, game.gameData.getGold(0));
    }

    @Test
    public void fortifyingCosts500GoldForOneDefence() throws Exception {
        sanguo game = Phone.startAs(0);
        Phone.order(game, 2, 1);
        WarMapScreen map = (WarMapScreen) Phone.pick(game, "许昌(防:4)");
        assertEquals("花费金钱500 城防上升1", map.messageText);
        // 许昌 (city 3) rises from defence 4 to 5 for 500 gold, 1000 − 500 = 500.
        assertEquals(5, Phone.city(game, 3).defense);
        assertEquals(500, game.gameData.getGold(0));
    }

    @Test
    public void disbandingLowersAnOfficersTroopsUpToHisWholeArmy() throws Exception {
        sanguo game = Phone.startAs(0);
        Phone.order(game, 2, 3);
        InfoScreen form = (InfoScreen) Phone.pick(game, "曹操");
        assertTrue(Phone.shown(form).contains("请输入你要解雇士兵的数目(0-40)："));
        form.countField.setString("41");
        assertSame(form, Phone.command(game, form.primaryCommand));
        form.countField.setString("40");
        WarMapScreen map = (WarMapScreen) Phone.command(game, form.primaryCommand);
        assertEquals("减少兵力40", map.messageText);
        assertEquals(0, Phone.officer(game, 1).soldiers);
        // Disbanding is free: gold stays 1000 while 魏's troops fall 280 − 40 = 240.
        assertTrue(Phone.shown(map).contains("魏:钱1000 兵240"));
    }
}
