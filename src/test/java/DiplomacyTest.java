/*
 * Covers the four 外交 entries: joint attack, asking for wealth, tribute and sowing discord.
 * getRelations(a)[b] is read as a's standing towards b, which the tests take to start at 50. Rolls
 * come from a seeded game.random.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class DiplomacyTest {

    @Test
    public void jointAttackIsAcceptedOnlyAtRelationsOf100() throws Exception {
        sanguo game = Phone.startAs(1);
        Phone.order(game, 1, 0);
        WarMapScreen map = (WarMapScreen) Phone.pick(game, "魏国");
        // The refusal comes back to the war map as a message, not a new screen.
        assertEquals("没达到100无法要求同攻！", map.messageText);
        // Raising 魏's relation to 蜀 straight to 100 makes the same request succeed.
        game.gameData.getRelations(0)[1] = 100;
        Phone.order(game, 1, 0);
        Phone.pick(game, "魏国");
        assertEquals("已接受同攻的请求！", map.messageTitle);
    }

    @Test
    public void askingForWealthCostsRelations() throws Exception {
        sanguo game = Phone.startAs(0);
        game.random = new Random(1);
        Phone.order(game, 1, 1);
        WarMapScreen map = (WarMapScreen) Phone.pick(game, "吴国");
        assertEquals("没有得到钱财", map.messageTitle);
        // No gold changes hands, but 吴's relation to 魏 drops below 50.
        assertTrue(game.gameData.getRelations(2)[0] < 50);
        assertEquals(1000, game.gameData.getGold(0));
    }

    @Test
    public void tributeBuysRelationsFor100Gold() throws Exception {
        sanguo game = Phone.startAs(0);
        game.random = new Random(1);
        Phone.order(game, 1, 2);
        WarMapScreen map = (WarMapScreen) Phone.pick(game, "蜀国");
        assertEquals("花费100金钱", map.messageTitle);
        // 1000 − 100 = 900 left after the tribute, and 蜀's relation to 魏 rises above 50.
        assertTrue(Phone.shown(map).contains("魏:钱900"));
        assertTrue(game.gameData.getRelations(1)[0] > 50);
    }

    @Test
    public void sowingDiscordSetsTheOtherTwoSidesApart() throws Exception {
        sanguo game = Phone.startAs(2);
        game.random = new Random(1);
        // This entry needs no pick: it works on the two sides other than the player's, at 100
        // gold, 1000 − 100 = 900.
        WarMapScreen map = (WarMapScreen) Phone.order(game, 1, 3);
        assertEquals("敌对双方外交下降5！", map.messageText);
        assertEquals(900, game.gameData.getGold(2));
        assertTrue(game.gameData.getRelations(0)[1] < 50);
        assertTrue(game.gameData.getRelations(1)[0] < 50);
        // The player's own relations are left at 50.
        assertEquals(50, game.gameData.getRelations(0)[2]);
    }
}
