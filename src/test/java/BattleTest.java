/*
 * Plays whole battles through Phone. The campaign helper opens the 出征 entry, picks a city of the
 * player's side and then an enemy neighbour, which lands on the war map mid-battle. Most tests
 * seed game.random right after the start, so each roll of attacks and tactics repeats and exact
 * counts can be asserted. After the war the tests read turns, gold, troops, defence and alignment
 * straight from gameData and the City and Officer vectors.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class BattleTest {

    /** 军事 → 出征 from a city against an enemy neighbour: the battle starts on the war map. */
    static WarMapScreen campaign(sanguo game, String from, String against) throws Exception {
        // Picks match by substring, so callers may pass a bare city name or the full label with
        // its counts.
        Phone.order(game, 2, 2);
        Phone.pick(game, from);
        // The cast fails if picking the target did not go back to the war map with a battle open.
        return (WarMapScreen) Phone.pick(game, against);
    }

    /** Gives the same battle command until the battle ends, ten times at the most. */
    static void untilTheEnd(sanguo game, WarMapScreen map, javax.microedition.lcdui.Command command) throws Exception {
        // The count bound keeps a battle that never ends from hanging the test. The tests
        // expecting ten turns rely on the battle stopping by itself within it.
        for (int i = 0; i < 10 && map.inWar; i++)
            Phone.command(game, command);
    }

    @Test
    public void attackTakesTheCityAndTheWinnersShareTheirOwnTroops() throws Exception {
        sanguo game = Phone.startAs(1);
        // Seeded after start, so every roll in this battle follows the same sequence and the
        // asserted numbers below hold.
        game.random = new Random(1);
        Phone.order(game, 0, 1);
        Phone.pick(game, "武将信息");
        Phone.command(game, ((InfoScreen) Phone.pick(game, "夏侯惇")).primaryCommand);
        // The exact labels check the counts shown before the war: 3 officers and 50 troops against
        // 1 officer, 30 troops and defence 3.
        WarMapScreen map = campaign(game, "襄阳(将:3兵:50)", "宛城(将:1兵:30防:3)");
        assertEquals("战争开始", map.messageTitle);
        // During the war the soft keys are the battle commands; after it the map's usual commands
        // return.
        assertEquals("地图 进攻 包围 谋略 撤军 ", Phone.commands(game));
        Phone.press(game, Canvas.FIRE);
        assertTrue(Phone.shown(map).contains("蜀魏宛城之战"));
        // RIGHT then FIRE opens the next bottom icon, which in battle lists the attacking
        // officers.
        Phone.press(game, Canvas.RIGHT);
        Phone.press(game, Canvas.FIRE);
        assertTrue(Phone.shown(map).contains("攻( 将领:关羽  ,关平  ,周仓  ,)"));

        untilTheEnd(game, map, map.attackCommand);
        assertFalse(map.inWar);
        // With seed 1 the last defender falls on the sixth turn.
        assertEquals(6, game.gameData.battle.turns);
        assertEquals("战争结束", map.messageTitle);
        assertFalse(Phone.shown(map).contains("之战"));
        assertEquals("地图 内政 外交 军事 系统 ", Phone.commands(game));
        // Both sides start with 1000 gold, so 2000 against 0 means the loser's whole treasury went
        // to the winner.
        assertEquals(2000, game.gameData.getGold(1));
        assertEquals(0, game.gameData.getGold(0));
        // The taken city is left held by no side, and its defence has dropped from 3 to 2.
        assertEquals(-1, Phone.city(game, 6).alignment);
        assertEquals(2, Phone.city(game, 6).defense);
        // 16 + 15 + 15 = 46 troops left to the three attackers, split evenly with the odd one on
        // officer 14.
        assertEquals(16, Phone.officer(game, 14).soldiers);
        assertEquals(15, Phone.officer(game, 23).soldiers);
        assertEquals(15, Phone.officer(game, 24).soldiers);

        // 夏侯惇 fell: he leaves the game, and every other officer keeps his id.
        assertEquals(-1, Phone.officer(game, 4).alignment);
        assertFalse(game.gameData.officersOwnedBy(0).contains(Phone.officer(game, 4)));
        Phone.order(game, 0, 1);
        Phone.pick(game, "武将信息");
        InfoScreen info = (InfoScreen) Phone.pick(game, "关羽");
        assertTrue(Phone.shown(info).contains("姓名：    关羽"));
        Phone.command(game, info.primaryCommand);
        Phone.press(game, Canvas.LEFT);
        Phone.press(game, Canvas.FIRE);
        // The officer list still shows 夏侯惇 first, marked (无), and the same entry for 关羽 still
        // opens 关羽, so removing him shifted no one.
        assertTrue(Phone.shown(Phone.current(game)).startsWith("夏侯惇  (无)\n"));
        info = (InfoScreen) Phone.pick(game, "关羽");
        assertTrue(Phone.shown(info).contains("姓名：    关羽"));
        Phone.command(game, info.primaryCommand);
        Phone.order(game, 0, 2);
        // 上庸 is city 19, a neighbour of 襄阳 (city 9) in City's table; the move landing on officer
        // 14 shows 关羽 kept his id.
        Phone.pick(game, "关羽");
        Phone.pick(game, "上庸");
        assertEquals(19, Phone.officer(game, 14).city);
    }

    @Test
    public void encirclementAndTacticsActAsTheBattleComputes() throws Exception {
        sanguo game = Phone.startAs(1);
        game.random = new Random(1);
        WarMapScreen map = campaign(game, "襄阳", "宛城");
        // 50 troops fall short of an encirclement, so only the message changes.
        Phone.command(game, map.surroundCommand);
        assertEquals("蜀:兵力不足完成包围！", map.messageTitle);
        Phone.command(game, map.strategyCommand);
        // The ambush kills 10 and captures 5: defenders 30 − 10 = 20, attackers 50 + 5 = 55, and
        // the tactic costs 1000 − 950 = 50 gold.
        assertEquals("蜀:埋伏计，杀敌10俘虏5", map.messageTitle);
        assertEquals(950, game.gameData.battle.gold[0]);
        assertEquals(55, game.gameData.battle.troops[0]);
        assertEquals(20, game.gameData.battle.troops[1]);
        // Dismissing the message with FIRE shows the battle now on its second turn.
        Phone.press(game, Canvas.FIRE);
        assertTrue(Phone.shown(map).contains("第2回合"));
        Phone.command(game, map.strategyCommand);
        Phone.command(game, map.strategyCommand);
        // The two tactics of this turn take another 100 gold, 950 → 850, though the second fails.
        // Only the first cuts the defenders, 20 → 15.
        assertEquals("蜀:用计失败！", map.messageTitle);
        assertEquals(850, game.gameData.battle.gold[0]);
        assertEquals(15, game.gameData.battle.troops[1]);
    }

    @Test
    public void retreatHalvesTheAttackersAndPaysTheDefender1000Gold() throws Exception {
        sanguo game = Phone.startAs(1);
        WarMapScreen map = campaign(game, "襄阳", "宛城");
        Phone.command(game, map.retreatCommand);
        assertFalse(map.inWar);
        assertEquals("战争结束", map.messageTitle);
        // Retreating moves all 1000 of the attacker's gold to the defender: 0 and 2000.
        assertEquals(0, game.gameData.getGold(1));
        assertEquals(2000, game.gameData.getGold(0));
        // The attackers keep half their troops, 9 and 8; the defender 夏侯惇 keeps all 30, and 关羽
        // stays on his side.
        assertEquals(9, Phone.officer(game, 14).soldiers);
        assertEquals(8, Phone.officer(game, 23).soldiers);
        assertEquals(30, Phone.officer(game, 4).soldiers);
        assertEquals(1, Phone.officer(game, 14).alignment);
    }

    @Test
    public void aTiredDefenderGivesUpTheCityWithHalfItsTroopsAndTheGoldSpentStaysSpent() throws Exception {
        // Final because the anonymous Runnable below reads it.
        final sanguo game = Phone.startAs(0);
        WarMapScreen map = campaign(game, "宛城", "襄阳");
        Phone.command(game, map.strategyCommand);
        // The tactic is refused for lack of 谋略, yet the battle goes on.
        assertEquals("魏:谋略不足用计！", map.messageTitle);
        Phone.onPhone(game, new Runnable() {
            // applyFatigue is run on the phone's event thread through onPhone, the same thread the
            // screens' commands run on.
            public void run() { game.gameData.battle.applyFatigue(1); }
        });
        assertFalse(map.inWar);
        // 950 left afterwards: gold spent during the battle is not given back when the defender
        // yields.
        assertEquals(950, game.gameData.getGold(0));
        // 襄阳 (city 9) is abandoned to no side, and its three officers keep half their troops: 9, 8
        // and 8.
        assertEquals(-1, Phone.city(game, 9).alignment);
        assertEquals(9, Phone.officer(game, 14).soldiers);
        assertEquals(8, Phone.officer(game, 23).soldiers);
        assertEquals(8, Phone.officer(game, 24).soldiers);
    }

    @Test
    public void theBattleEndsOnItsTenthTurnEvenWhenTheTacticIsRefused() throws Exception {
        sanguo game = Phone.startAs(0);
        WarMapScreen map = campaign(game, "宛城", "襄阳");
        // Each refused tactic still uses up a turn, so the war stops at the ten-turn limit.
        untilTheEnd(game, map, map.strategyCommand);
        assertFalse(map.inWar);
        assertEquals(10, game.gameData.battle.turns);

        Phone.order(game, 2, 1);
        // Two fortifications at 500 gold each take the treasury down to 0 − hence 金钱不足 for the
        // next tactic.
        Phone.pick(game, "许昌");
        Phone.order(game, 2, 1);
        Phone.pick(game, "许昌");
        map = campaign(game, "宛城", "襄阳");
        Phone.command(game, map.strategyCommand);
        assertEquals("魏:金钱不足用计！", map.messageTitle);
        untilTheEnd(game, map, map.strategyCommand);
        assertFalse(map.inWar);
        assertEquals(10, game.gameData.battle.turns);
    }

    @Test
    public void aBattleEndsOnceWhenTheLastKillFallsOnTheTenthTurn() throws Exception {
        sanguo game = Phone.startAs(1);
        // Seed 8 makes the last kill land on the tenth turn, where the turn limit would also end
        // the war. Gold 2000 and defence 2, the same as a single win, show the ending is settled
        // once.
        game.random = new Random(8);
        WarMapScreen map = campaign(game, "襄阳", "宛城");
        untilTheEnd(game, map, map.attackCommand);
        assertEquals(10, game.gameData.battle.turns);
        assertEquals(2000, game.gameData.getGold(1));
        assertEquals(2, Phone.city(game, 6).defense);
        assertEquals(-1, Phone.city(game, 6).alignment);
    }

    @Test
    public void attackRunsAgainstACityWithNoDefence() throws Exception {
        sanguo game = Phone.startAs(1);
        game.random = new Random(1);
        // Set before the campaign so the target's label already reads 防:0.
        Phone.city(game, 6).defense = 0;
        WarMapScreen map = campaign(game, "襄阳", "宛城(将:1兵:30防:0)");
        Phone.command(game, map.attackCommand);
        // Against no defence the attack costs the attackers nothing: the title ends 损失0 and their
        // troops stay 50. The assert prints the title if this fails.
        assertTrue(map.messageTitle, map.messageTitle.endsWith("损失0"));
        assertEquals(50, game.gameData.battle.troops[0]);
    }

    @Test
    public void aCityWhoseLastOfficerFellOffersNoCampaign() throws Exception {
        sanguo game = Phone.startAs(0);
        Phone.order(game, 2, 3);
        InfoScreen form = (InfoScreen) Phone.pick(game, "夏侯惇");
        // Disbanding 29 of 夏侯惇's 30 troops leaves him 1, so his first attack from 宛城 destroys him.
        form.countField.setString("29");
        Phone.command(game, form.primaryCommand);
        game.random = new Random(4);
        WarMapScreen map = campaign(game, "宛城", "襄阳");
        Phone.command(game, map.attackCommand);
        assertFalse(map.inWar);
        assertEquals(-1, Phone.officer(game, 4).alignment);
        // 宛城 stays 魏's (0) though its last officer fell. The 出征 list then has no city to offer and
        // shows empty.
        assertEquals(0, Phone.city(game, 6).alignment);
        Phone.order(game, 2, 2);
        assertEquals("", Phone.shown(Phone.current(game)));
    }
}
