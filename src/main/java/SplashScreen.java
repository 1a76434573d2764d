import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class SplashScreen extends Canvas implements CommandListener
{
    sanguo game;

    Command startCommand, exitCommand;
    
    public SplashScreen(sanguo game)
    {
	this.game = game;
		// add commands
		startCommand = new Command("开始", Command.OK, 1);
		exitCommand = new Command("结束", Command.EXIT, 1);
		addCommand(startCommand);
		addCommand(exitCommand);
		setCommandListener(this);
    }

    /**
     * Here comes the splash screen. 
     */
    public void paint(Graphics g)
    {
    	// clear the screen
	    g.setColor(255,255,255);
	    g.fillRect(0,0,getWidth(),getHeight());
	    
	    g.drawImage(game.loadImage("/flash1.png"), 0, 0, Graphics.TOP|Graphics.LEFT);

		// some short info.
		g.setColor(0x000000);
		g.drawString("掌上三国1.0 试用版", 0, 1, Graphics.TOP|Graphics.LEFT);
		g.drawString("制作者  ：张 三 ", 0, 14, Graphics.TOP|Graphics.LEFT);
		g.drawString("联系方式：author@mail.example ", 0, 27, Graphics.TOP|Graphics.LEFT);
		
		// force the garbage collector to clean up
		System.gc();    	
    }

    public void commandAction(Command c, Displayable d)
    {
		// close the splash screen and show the main menu
		if (c == startCommand)
		{
		    game.showMainMenu();
		}
	
		// if the user selected the exit command, quit the application
		if (c == exitCommand)
		{
		    game.quit();
		}
    }

    /**
     * Continue to the main menu if the user presses any key. 
     */
    public void keyPressed(int keyCode)
    {
		game.showMainMenu();
    }
}
