/*
 * Shows a four-entry command list chosen by menuType (0 to 3) and turns the player's pick into a
 * numeric command for game.mapScreen.executeCommand. The constructor fills the list and registers
 * the menu as its own listener, so both soft keys reach commandAction. Some picks, and the back
 * key, then return to the map through game.showMap with the current player and the saved target.
 * The other picks do not call showMap here.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class ActionMenu extends List implements CommandListener {
    sanguo game;
    /**
     * Chooses which four entries are appended. A value outside 0 to 3 leaves the list empty, so a
     * select matches no case and does nothing.
     */
    int menuType;
    int target; // For return
    Command selectCommand;
    Command backCommand;
    
    /**
     * mt picks the entry set; target_ is kept only to pass back to game.showMap when the menu is
     * left.
     */
    public ActionMenu(sanguo game_, int mt, int target_) {
        super("请下令:", List.IMPLICIT);
        menuType = mt;
        game = game_;
        target = target_;
        if (menuType == 0) {
            append("税收", game.loadImage("/cmd.png"));
            append("情报", game.loadImage("/cmd.png"));
            append("调遣", game.loadImage("/cmd.png"));
            append("休息", game.loadImage("/cmd.png"));
        }
        if (menuType == 1) {
            append("同攻", game.loadImage("/cmd.png"));
            append("求财", game.loadImage("/cmd.png"));
            append("进贡", game.loadImage("/cmd.png"));
            append("离间", game.loadImage("/cmd.png"));
        }
        if (menuType == 2) {
            append("征兵", game.loadImage("/cmd.png"));
            append("筑城", game.loadImage("/cmd.png"));
            append("出征", game.loadImage("/cmd.png"));
            append("裁军", game.loadImage("/cmd.png"));
        }
        if (menuType == 3) {
            append("保存", game.loadImage("/cmd.png"));
            append("读取", game.loadImage("/cmd.png"));
            append("退出", game.loadImage("/cmd.png"));
            append("关于", game.loadImage("/cmd.png"));
        }
        // The OK and EXIT types let the device place the two commands on its soft keys. Both use
        // priority 1.
        selectCommand = new Command("选择", Command.OK, 1);
        backCommand = new Command("返回", Command.EXIT, 1);
        addCommand(selectCommand);
        addCommand(backCommand);
        // Without this registration neither command would reach commandAction.
        setCommandListener(this);
    }
    
    public void commandAction(Command c, Displayable d) {
        if (c == selectCommand) {
            // Command codes 1-16 follow the menu entries in order.
            if (menuType == 0) {
                // The code sent is 4 * menuType + index + 1. For example, menuType 2 with its
                // third entry (index 2) gives 4*2 + 2 + 1 = 11.
                switch (getSelectedIndex()) {
                case 0:
                    // Only the first and last entries of this menu return to the map right after
                    // their command. The middle two do not.
                    game.mapScreen.executeCommand(1);
                    game.showMap( game.currentPlayer, target);
                    break;
                case 1:
                    game.mapScreen.executeCommand(2);
                    break;
                case 2:
                    game.mapScreen.executeCommand(3);
                    break;
                case 3:
                    game.mapScreen.executeCommand(4);
                    game.showMap( game.currentPlayer, target);
                    break;
                }
            }
            if (menuType == 1) {
                switch (getSelectedIndex()) {
                case 0:
                    game.mapScreen.executeCommand(5);
                    break;
                case 1:
                    game.mapScreen.executeCommand(6);
                    break;
                case 2:
                    game.mapScreen.executeCommand(7);
                    break;
                case 3:
                    game.mapScreen.executeCommand(8);
                    // In this menu only the last entry returns to the map after its command.
                    game.showMap( game.currentPlayer, target);
                    break;
                }
            }
            if (menuType == 2) {
                switch (getSelectedIndex()) {
                case 0:
                    game.mapScreen.executeCommand(9);
                    break;
                case 1:
                    game.mapScreen.executeCommand(10);
                    break;
                case 2:
                    game.mapScreen.executeCommand(11);
                    break;
                case 3:
                    // No entry in this menu or the next calls showMap, so any screen change after
                    // codes 9 to 16 happens inside executeCommand or not at all.
                    game.mapScreen.executeCommand(12); 
                    break;
                }
            }
            if (menuType == 3) {
                switch (getSelectedIndex()) {
                case 0:
                    game.mapScreen.executeCommand(13);
                    break;
                case 1:
                    game.mapScreen.executeCommand(14);
                    break;
                case 2:
                    game.mapScreen.executeCommand(15);
                    break;
                case 3:
                    game.mapScreen.executeCommand(16);
                    break;
                }
            }
        }
        // Back returns to the map for every menuType, using the same target given to the
        // constructor.
        if (c == backCommand) {
            game.showMap( game.currentPlayer, target);
        }
    }
}
