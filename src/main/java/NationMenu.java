/*
 * Lets the player pick one of three nations and passes the chosen index to game.showMap.
 * Cancelling quits the game instead.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class NationMenu extends List implements CommandListener {
    sanguo game;
    Command okCommand;
    Command cancelCommand;
    
    public NationMenu(sanguo game_) {
        super("选择国家：", List.IMPLICIT);
        game = game_;
        append(" 魏主曹操", game.loadImage("/wei.png"));
        append(" 蜀主刘备", game.loadImage("/shu.png"));
        append(" 吴主孙权", game.loadImage("/wu.png"));
        okCommand = new Command("确定", Command.OK, 1);
        cancelCommand = new Command("取消", Command.EXIT, 2);
        addCommand(okCommand);
        addCommand(cancelCommand);
        setCommandListener(this);
    }
    
    public void commandAction(Command c, Displayable d) {
        if (c == okCommand) {
            // The index 0, 1 or 2 follows list order and becomes the player number. The target is
            // -1.
            game.showMap(getSelectedIndex(), -1);
        }   
        if (c == cancelCommand) {
            game.quit();
        }
    }
}
