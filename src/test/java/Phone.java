import javax.microedition.lcdui.Canvas;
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

/** Test helper: runs 掌上三国 in MicroEmulator headless and reads what its screens show. */
class Phone {

    /** Starts the MIDlet as the phone does and returns it with its first screen up. */
    static sanguo start() throws InterruptedException {
        Headless.main(new String[] {"--usesystemclassloader", "sanguo"});
        sanguo game = (sanguo) MIDletBridge.getCurrentMIDlet();
        for (int i = 0; i < 100 && Display.getDisplay(game).getCurrent() == null; i++)
            Thread.sleep(50);
        return game;
    }

    /** The screen the phone shows once the events queued so far have run. */
    static Displayable current(sanguo game) throws InterruptedException {
        final Object done = new Object();
        synchronized (done) {
            Display.getDisplay(game).callSerially(new Runnable() {
                public void run() { synchronized (done) { done.notify(); } }
            });
            done.wait(5000);
        }
        return Display.getDisplay(game).getCurrent();
    }

    /** The text a screen shows: a canvas's strings, a list's entries or a form's items. */
    static String shown(Displayable d) {
        final StringBuffer text = new StringBuffer();
        if (d instanceof Canvas) {
            final Graphics real = Image.createImage(d.getWidth(), d.getHeight()).getGraphics();
            Graphics g = new Graphics() {
                public void setColor(int rgb) { real.setColor(rgb); }
                public void fillRect(int x, int y, int w, int h) { real.fillRect(x, y, w, h); }
                public void drawRect(int x, int y, int w, int h) { real.drawRect(x, y, w, h); }
                public void drawLine(int x1, int y1, int x2, int y2) { real.drawLine(x1, y1, x2, y2); }
                public void drawImage(Image i, int x, int y, int a) { real.drawImage(i, x, y, a); }
                public void drawString(String s, int x, int y, int a) { real.drawString(s, x, y, a); text.append(s).append('\n'); }
            };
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
