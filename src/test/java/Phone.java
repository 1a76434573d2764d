import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Test helper: runs 掌上三国 in MicroEmulator headless and reads what its screens show. */
class Phone {

    /** Starts the MIDlet as the phone does and returns it with its first screen up. */
    static sanguo start() throws InterruptedException {
        // The system class loader gives the MIDlet the test's own classes, so the casts to sanguo
        // and the screens hold.
        Headless.main(new String[] {"--usesystemclassloader", "sanguo"});
        sanguo game = (sanguo) MIDletBridge.getCurrentMIDlet();
        // This waits at most 100 × 50 ms = 5 s for the first screen.
        for (int i = 0; i < 100 && Display.getDisplay(game).getCurrent() == null; i++)
            Thread.sleep(50);
        return game;
    }

    /** Starts the game, leaves the splash with a key and takes a side with 确定. */
    static sanguo startAs(int side) throws InterruptedException {
        sanguo game = start();
        // Key code '5' is the phone's 5 key, which leaves the splash.
        NationMenu nations = (NationMenu) key(game, '5');
        nations.setSelectedIndex(side, true);
        command(game, nations.okCommand);
        return game;
    }

    /** On the war map, opens 内政, 外交, 军事 or 系统 (0-3) and chooses an entry with 选择. */
    static Displayable order(sanguo game, int menu, int entry) throws InterruptedException {
        WarMapScreen map = (WarMapScreen) current(game);
        // The order of this array is the menu argument: 0 内政, 1 外交, 2 军事, 3 系统.
        Command[] menus = {map.domesticCommand, map.diplomacyCommand, map.militaryCommand, map.systemCommand};
        ActionMenu actions = (ActionMenu) command(game, menus[menu]);
        actions.setSelectedIndex(entry, true);
        return command(game, actions.selectCommand);
    }

    /** Picks the first entry of the list on screen that holds the text, with 确定. */
    static Displayable pick(sanguo game, String text) throws InterruptedException {
        ItemListScreen list = (ItemListScreen) current(game);
        // The first match wins, so the text must be specific enough: "襄阳" matches "襄阳(将:3兵:50)".
        for (int i = 0; i < list.size(); i++)
            if (list.getString(i).indexOf(text) >= 0) {
                list.setSelectedIndex(i, true);
                return command(game, list.okCommand);
            }
        throw new AssertionError(text + " is not in " + shown(list));
    }

    /** Presses the key of a game action (Canvas.FIRE, LEFT, ...) on the war map. */
    static Displayable press(sanguo game, int action) throws InterruptedException {
        // A game action is turned into this device's key code, so tests do not depend on key
        // layout.
        return key(game, game.mapScreen.getKeyCode(action));
    }

    /** Presses a key: the phone queues it for the screen on show. */
    static Displayable key(sanguo game, int keyCode) throws InterruptedException {
        // Earlier events are settled first, so the key reaches the screen now on show.
        current(game);
        MIDletBridge.getMIDletAccess(game).getDisplayAccess().keyPressed(keyCode);
        return current(game);
    }

    /** Chooses a command of the screen on show, on the phone's event thread as a soft key does. */
    static Displayable command(final sanguo game, final Command command) throws InterruptedException {
        // The screen is taken before queueing, because commandAction needs the displayable the
        // command belongs to.
        final Displayable screen = current(game);
        onPhone(game, new Runnable() {
            public void run() { MIDletBridge.getMIDletAccess(game).getDisplayAccess().commandAction(command, screen); }
        });
        // Once the MIDlet has ended there is no context and no screen to wait for.
        return MIDletBridge.getMIDletContext(game) == null ? null : current(game);
    }

    static City city(sanguo game, int id) {
        // Ids are positions in the vector.
        return (City) game.gameData.cities.elementAt(id);
    }

    static Officer officer(sanguo game, int id) {
        return (Officer) game.gameData.officers.elementAt(id);
    }

    /** The screen the phone shows once the events queued so far, and those they queue, have run. */
    static Displayable current(sanguo game) throws InterruptedException {
        Displayable before;
        do {
            before = Display.getDisplay(game).getCurrent();
            // Two rounds are run because an event may queue another with callSerially. The loop
            // repeats until the screen stops changing.
            onPhone(game, null);
            onPhone(game, null);
        } while (before != Display.getDisplay(game).getCurrent());
        return before;
    }

    /** Runs the action (if any) on the phone's event thread, after the events queued so far. */
    static void onPhone(sanguo game, final Runnable action) throws InterruptedException {
        final Object done = new Object();
        // The lock is held before queueing, so notify cannot run before wait. After 5 s the wait
        // returns silently.
        synchronized (done) {
            Display.getDisplay(game).callSerially(new Runnable() {
                public void run() {
                    if (action != null) action.run();
                    synchronized (done) { done.notify(); }
                }
            });
            done.wait(5000);
        }
    }

    /** The labels on the soft keys and menu of the screen on show. */
    static String commands(sanguo game) throws InterruptedException {
        current(game);
        Vector commands = MIDletBridge.getMIDletAccess(game).getDisplayAccess().getCurrentUI().getCommandsUI();
        String labels = "";
        for (int i = 0; i < commands.size(); i++)
            labels += ((CommandUI) commands.elementAt(i)).getCommand().getLabel() + " ";
        return labels;
    }

    /** The text a screen shows: a canvas's strings, a list's entries or a form's items. */
    static String shown(Displayable d) {
        final StringBuffer text = new StringBuffer();
        if (d instanceof Canvas) {
            // The wrapper draws onto a real image so painting behaves as usual, and it records
            // only the strings.
            final Graphics real = Image.createImage(d.getWidth(), d.getHeight()).getGraphics();
            Graphics g = new Graphics() {
                public void setColor(int rgb) { real.setColor(rgb); }
                public void fillRect(int x, int y, int w, int h) { real.fillRect(x, y, w, h); }
                public void drawRect(int x, int y, int w, int h) { real.drawRect(x, y, w, h); }
                public void drawLine(int x1, int y1, int x2, int y2) { real.drawLine(x1, y1, x2, y2); }
                public void drawImage(Image i, int x, int y, int a) { real.drawImage(i, x, y, a); }
                public void drawString(String s, int x, int y, int a) { real.drawString(s, x, y, a); text.append(s).append('\n'); }
            };
            // paint is called directly, so the text reflects the state as it is now.
            if (d instanceof SplashScreen) ((SplashScreen) d).paint(g);
            if (d instanceof WarMapScreen) ((WarMapScreen) d).paint(g);
        }
        if (d instanceof List)
            for (int i = 0; i < ((List) d).size(); i++)
                text.append(((List) d).getString(i)).append('\n');
        if (d instanceof Form)
            for (int i = 0; i < ((Form) d).size(); i++) {
                Item item = ((Form) d).get(i);
                text.append(item.getLabel());
                if (item instanceof StringItem) text.append(((StringItem) item).getText());
                text.append('\n');
            }
        return text.toString();
    }
}
