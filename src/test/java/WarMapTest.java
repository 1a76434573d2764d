/*
 * Drives the war map with key presses. FIRE opens the selected bottom icon and RIGHT moves along
 * the icons: time bar, country, cities, officers. mapCommand toggles between the whole map (region
 * -1) and region maps; arrows step between regions and # cycles their info pages. The last test
 * waits while the other sides take their turns on their own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class WarMapTest {

    @Test
    public void bottomIconsOpenTheTimeBarCountryCitiesAndOfficers() throws Exception {
        sanguo game = Phone.startAs(0);
        WarMapScreen map = game.mapScreen;
        Phone.press(game, Canvas.FIRE);
        // The time bar starts shown, so the first FIRE hides it and the second shows it again.
        assertFalse(Phone.shown(map).contains("魏:钱"));
        Phone.press(game, Canvas.FIRE);
        assertTrue(Phone.shown(map).contains("魏:钱1000 兵280"));

        Phone.press(game, Canvas.RIGHT);
        Phone.press(game, Canvas.FIRE);
        InfoScreen info = (InfoScreen) Phone.current(game);
        assertTrue(Phone.shown(info).contains("名称：魏"));
        Phone.command(game, info.primaryCommand);

        Phone.press(game, Canvas.RIGHT);
        Phone.press(game, Canvas.FIRE);
        info = (InfoScreen) Phone.pick(game, "合淝");
        assertTrue(Phone.shown(info).contains("驻扎武将：张辽  ,乐进  ,李典  ,"));
        Phone.command(game, info.primaryCommand);

        Phone.press(game, Canvas.RIGHT);
        Phone.press(game, Canvas.FIRE);
        assertTrue(Phone.shown(Phone.pick(game, "张辽")).contains("驻扎城市：合淝"));
    }

    @Test
    public void regionMapsAndTheirInfoPages() throws Exception {
        sanguo game = Phone.startAs(0);
        WarMapScreen map = game.mapScreen;
        Phone.command(game, map.mapCommand);
        // Opening the region view starts on region 2 for 魏.
        assertEquals(2, map.region);
        Phone.press(game, Canvas.FIRE);
        // Each page is a heading followed by its top city, for example 城防 with 许昌 at defence 4.
        String[] pages = {"城防\n许昌(4)", "军队\n合淝(70)", "将领数\n合淝(3)", "战力\n合淝(68)", "智谋\n合淝(8)"};
        for (int page = 0; page < pages.length; page++) {
            Phone.key(game, Canvas.KEY_POUND);
            String[] expected = pages[page].split("\n");
            assertTrue(Phone.shown(map).contains(expected[0]));
            assertTrue(Phone.shown(map).contains(expected[1]));
        }
        int[] arrows = {Canvas.LEFT, Canvas.DOWN, Canvas.RIGHT, Canvas.UP, Canvas.LEFT, Canvas.LEFT, Canvas.DOWN};
        // Regions form a 3 × 2 grid, 0–2 above 3–5: DOWN adds 3, UP takes 3 off, LEFT and RIGHT
        // step by 1, so 2 → 1 → 4 → 5 → 2 → 1 → 0 → 3.
        int[] regions = {1, 4, 5, 2, 1, 0, 3};
        for (int i = 0; i < arrows.length; i++) {
            Phone.press(game, arrows[i]);
            assertEquals(regions[i], map.region);
        }
        Phone.command(game, map.mapCommand);
        // Toggling again returns to the whole map (-1), where the time bar shows.
        assertEquals(-1, map.region);
        assertTrue(Phone.shown(map).contains("魏:钱1000"));
    }

    @Test
    public void afterEveryThirdActionTheOtherSidesTakeTheirTurn() throws Exception {
        sanguo game = Phone.startAs(0);
        // Three rests make up one round for 魏, after which the other sides act.
        for (int i = 0; i < 3; i++)
            Phone.order(game, 0, 3);
        String seen = "";
        // Polls messageTitle every 50 ms, up to 10 seconds, recording each new 国内政 title until 魏's
        // turn comes back.
        for (int i = 0; i < 200 && !seen.endsWith("魏国内政"); i++) {
            String title = game.mapScreen.messageTitle;
            if (title.endsWith("国内政") && !seen.endsWith(title))
                seen += title;
            Thread.sleep(50);
        }
        // 蜀 acts first, then 吴, then play returns to 魏.
        assertEquals("蜀国内政吴国内政魏国内政", seen);
    }
}
