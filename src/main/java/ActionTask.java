/*
 * Fired by a timer, this task applies one of five screen changes to a WarMapScreen, chosen by the
 * id given to its constructor. Id 1 clears and hides the message box, and id 2 hides the time bar.
 * Ids 3 to 5 swap the background image and show a message whose title depends on the screen's
 * faction. Id 3 also removes the map commands and id 5 adds them back. Each branch repaints and
 * then calls serviceRepaints, and any other id does nothing.
 */
import java.util.TimerTask;

public class ActionTask extends TimerTask
{

    WarMapScreen view;

    int actionId;

    public ActionTask(WarMapScreen g, int i)
    {
        view = g;
        actionId = i;
    }

    public void run()
    {
        // The branches are separate ifs, but actionId never changes after construction, so at most
        // one of them runs per call.
        if (actionId == 1)
        {
            view.showMessage = false;
            view.messageTitle = "";
            view.messageText = "";
            view.repaint();
            // serviceRepaints blocks until the pending paint is done, so the cleared message has
            // already been drawn when run returns.
            view.serviceRepaints();
        }
        if (actionId == 2)
        {
            view.showTimeBar = false;
            view.repaint();
            view.serviceRepaints();
        }
        if (actionId == 3)
        {
            // Within this class, only action 5 puts these map commands back.
            view.removeMapCommands();
            view.bgImage = view.game.loadImage("/jiemeng.png");
            view.repaint();
            view.serviceRepaints();
            // A faction outside 0 to 2 still gets the new background but no message.
            if (view.faction == 0)
                view.showMessage("\u8700\u56FD\u5185\u653F", "");
            if (view.faction == 1)
                view.showMessage("\u9B4F\u56FD\u5185\u653F", "");
            if (view.faction == 2)
                view.showMessage("\u9B4F\u56FD\u5185\u653F", "");
        }
        if (actionId == 4)
        {
            view.bgImage = view.game.loadImage("/qiucai.png");
            view.repaint();
            view.serviceRepaints();
            if (view.faction == 0)
                view.showMessage("\u5434\u56FD\u5185\u653F", "");
            if (view.faction == 1)
                view.showMessage("\u5434\u56FD\u5185\u653F", "");
            if (view.faction == 2)
                view.showMessage("\u8700\u56FD\u5185\u653F", "");
        }
        if (actionId == 5)
        {
            view.bgImage = view.game.loadImage("/mainpic.png");
            view.repaint();
            view.serviceRepaints();
            view.addMapCommands();
            if (view.faction == 0)
                view.showMessage("\u9B4F\u56FD\u5185\u653F", "");
            if (view.faction == 1)
                view.showMessage("\u8700\u56FD\u5185\u653F", "");
            if (view.faction == 2)
                view.showMessage("\u5434\u56FD\u5185\u653F", "");
        }
    }
}
