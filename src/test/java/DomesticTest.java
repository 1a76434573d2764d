/*
 * Covers the four 内政 entries: tax, intelligence, moving an officer and resting. They are chosen
 * with Phone.order(game, 0, entry) and checked through map messages and the City and Officer
 * objects. The tests show viewing info marks that city or officer as scouted. A move is offered
 * only toward neighbouring cities, and a city turns -1 once its last officer leaves.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class DomesticTest {

    @Test
    public void taxComesFromEachOwnCityWithOfficers() throws Exception {
        sanguo game = Phone.startAs(0);
        WarMapScreen map = (WarMapScreen) Phone.order(game, 0, 0);
        // 魏 collects 2200, so 1000 + 2200 = 3200 shows in the time bar.
        assertEquals("收税金额:2200", map.messageTitle);
        assertTrue(Phone.shown(map).contains("魏:钱3200"));
    }

    @Test
    public void intelligenceOpensTheChosenCountryAndOfficer() throws Exception {
        sanguo game = Phone.startAs(0);
        Phone.order(game, 0, 1);
        Phone.pick(game, "国家信息");
        InfoScreen info = (InfoScreen) Phone.pick(game, "吴国");
        assertTrue(Phone.shown(info).contains("名称：吴"));
        Phone.command(game, info.primaryCommand);
        Phone.order(game, 0, 1);
        ItemListScreen officers = (ItemListScreen) Phone.pick(game, "武将信息");
        // Cancelling the officer list goes back to the intelligence list, where 武将信息 can be picked
        // again.
        Phone.command(game, officers.cancelCommand);
        Phone.pick(game, "武将信息");
        info = (InfoScreen) Phone.pick(game, "关羽");
        assertTrue(Phone.shown(info).contains("姓名：    关羽"));
        // Opening 关羽's page marks officer 14 scouted; closing it returns to the war map.
        assertTrue(Phone.officer(game, 14).scouted);
        assertTrue(Phone.command(game, info.primaryCommand) instanceof WarMapScreen);
    }

    @Test
    public void anOfficerMovesToANeighbourOfHisSideOrAnEmptyOne() throws Exception {
        sanguo game = Phone.startAs(0);
        Phone.order(game, 0, 2);
        Phone.pick(game, "张辽");
        // 张辽 is in 合淝 (city 4), whose neighbours in City's table are 21 and 22, so exactly two
        // targets are offered.
        assertEquals("下邳\n濡须口\n", Phone.shown(Phone.current(game)));
        WarMapScreen map = (WarMapScreen) Phone.pick(game, "下邳");
        assertEquals("合淝调遣至下邳", map.messageText);
        assertEquals(21, Phone.officer(game, 8).city);
        // After the move, officer 8 sits in city 21 and the city now belongs to 魏 (0).
        assertEquals(0, Phone.city(game, 21).alignment);

        Phone.order(game, 0, 2);
        Phone.pick(game, "夏侯惇");
        Phone.pick(game, "长安");
        assertEquals(1, Phone.officer(game, 4).city);
        // 宛城 (6) borders 长安 (1); once 夏侯惇 leaves, 宛城 holds no officer and its side becomes -1.
        assertEquals(-1, Phone.city(game, 6).alignment);
    }

    @Test
    public void restMovesNobody() throws Exception {
        sanguo game = Phone.startAs(0);
        Phone.order(game, 0, 2);
        ItemListScreen targets = (ItemListScreen) Phone.pick(game, "曹仁");
        // Cancelling the target list moves nobody.
        Phone.command(game, targets.cancelCommand);
        WarMapScreen map = (WarMapScreen) Phone.order(game, 0, 3);
        assertEquals("休息一次", map.messageTitle);
        assertEquals(1, Phone.officer(game, 2).city);
        // After the rest, 曹仁 (officer 2) is still in city 1 and city 0 still has no side.
        assertEquals(-1, Phone.city(game, 0).alignment);
    }

    @Test
    public void cityListsOpenTheCityPickedAfterACityTurnsEmpty() throws Exception {
        sanguo game = Phone.startAs(0);
        Phone.order(game, 0, 2);
        Phone.pick(game, "夏侯惇");
        Phone.pick(game, "长安");
        Phone.order(game, 0, 1);
        Phone.pick(game, "城市信息");
        // Emptying 宛城 first makes its entry read 宛城  (无), and picking it still opens 宛城.
        InfoScreen info = (InfoScreen) Phone.pick(game, "宛城  (无)");
        assertTrue(Phone.shown(info).contains("名称：宛城"));
        Phone.command(game, info.primaryCommand);
        Phone.order(game, 0, 1);
        Phone.pick(game, "城市信息");
        info = (InfoScreen) Phone.pick(game, "成都");
        assertTrue(Phone.shown(info).contains("名称：成都"));
        assertTrue(Phone.city(game, 7).scouted);
        // Only the city opened, 成都 (7), is marked scouted; its neighbour in the vector, city 8, is
        // not.
        assertFalse(Phone.city(game, 8).scouted);
        Phone.command(game, info.primaryCommand);

        Phone.press(game, Canvas.RIGHT);
        Phone.press(game, Canvas.RIGHT);
        // From the map, two RIGHTs and FIRE reach the cities icon, whose list opens 成都 too.
        Phone.press(game, Canvas.FIRE);
        assertTrue(Phone.shown(Phone.pick(game, "成都")).contains("名称：成都"));
    }
}
