/*
 * Acts as the MIDlet entry point and screen router of the game: it owns the single WorldState and
 * the map screen, and each show or open method builds a screen and makes it current. startApp
 * shows the splash screen, and later screens call back here to move on. showMap records which
 * kingdom is acting, so the lists and info screens that read currentPlayer act for that side.
 * showSelectionList turns a numeric list type into candidate items for an ItemListScreen, which
 * gets the same type to interpret the pick.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class sanguo extends MIDlet{
/**
 * Reference to this MIDlet used by quit, which sets it to null after shutdown.
 */
sanguo self=this;

/**
 * Created together with the MIDlet, so every screen shares the same world state through this
 * field.
 */
public WorldState gameData=new WorldState(this);
/**
 * Created on the first showMap and reused after that; InfoScreen applies soldier changes through
 * it.
 */
public WarMapScreen mapScreen;
Random random;

/**
 * Kingdom index of the side currently acting, set by showMap.
 */
public int currentPlayer;

    public sanguo(){
        super();
    }
    
    public void showMainMenu(){
        NationMenu menu=new NationMenu(this);
        Display.getDisplay(this).setCurrent(menu);
    }
    
    public void showMap(int player,int destineCity){
        currentPlayer=player;
        // Once the map screen exists it is reused, so the player argument reaches the WarMapScreen
        // constructor only on the first call.
        if (mapScreen==null)
            mapScreen= new WarMapScreen(this,gameData,player);
        Display.getDisplay(this).setCurrent(mapScreen);
    }

    public void showActionScreen(int menuType,int region){
        ActionMenu menu; 
        menu=new ActionMenu(this,menuType,region);
        Display.getDisplay(this).setCurrent(menu);
    }

    public void openCountryInfo(int index){
        InfoScreen infoScreen=  new InfoScreen(this,"国家信息：",0,index);
        Display.getDisplay(this).setCurrent(infoScreen);
    }

    public void openCityInfo(int index){
        InfoScreen infoScreen=  new InfoScreen(this,"城市信息：",1,index);
        Display.getDisplay(this).setCurrent(infoScreen);
    }

    public void openGeneralInfo(int index){
        InfoScreen infoScreen=  new InfoScreen(this,"武将信息",2,index);
        Display.getDisplay(this).setCurrent(infoScreen);
    }

    public void openRecruitScreen(int index){
        InfoScreen infoScreen=  new InfoScreen(this,"招兵买马",3,index);
        Display.getDisplay(this).setCurrent(infoScreen);
    }

    public void openDisbandScreen(int index){
        InfoScreen infoScreen=  new InfoScreen(this,"裁军撤兵",4,index);
        Display.getDisplay(this).setCurrent(infoScreen);
    }

    /**
     * Types 0, 1, 6, 9 and 10 list fixed labels, types 2 and 3 use the world's own vectors, and
     * the rest use filtered queries. Some of those queries are keyed by source and others by
     * currentPlayer. An unknown type shows nothing and leaves the current screen in place.
     */
    public void showSelectionList(int type,int source){
        Vector hitList= new Vector();

        if (type==0){
            if(!hitList.isEmpty())hitList.removeAllElements();
            hitList.addElement(new String("国家信息"));
            hitList.addElement(new String("城市信息"));
            hitList.addElement(new String("武将信息"));
            ItemListScreen screen=new ItemListScreen("选择情报类型:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        if (type==1){
            if(!hitList.isEmpty())hitList.removeAllElements();
            hitList.addElement(new String("魏国"));
            hitList.addElement(new String("蜀国"));
            hitList.addElement(new String("吴国"));
            ItemListScreen screen=new ItemListScreen("选择情报目标国家:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }
        
        if (type==2){
            if(!hitList.isEmpty())hitList.removeAllElements();
            // The world's own cities vector is passed to the list screen, so every city appears in
            // the world's order.
            hitList=gameData.cities;
            ItemListScreen screen=new ItemListScreen("选择情报目标城市:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        if (type==3){
            if(!hitList.isEmpty())hitList.removeAllElements();
            hitList=gameData.officers;
            ItemListScreen screen=new ItemListScreen("选择情报目标将领:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        if (type==4){
            if(!hitList.isEmpty())hitList.removeAllElements();
            hitList=gameData.officersOwnedBy(currentPlayer);
            ItemListScreen screen=new ItemListScreen("选择派遣武将:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        if (type==5){
            if(!hitList.isEmpty())hitList.removeAllElements();
            // Lists the cities the world state reports as reachable from source.
            hitList=gameData.reachableCities(source);

            ItemListScreen screen=new ItemListScreen("选择目标城市:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        if (type==6){
            if(!hitList.isEmpty())hitList.removeAllElements();
            
            // Lists the two kingdoms other than source, in the same order as the type 1 list; a
            // source outside 0 to 2 gives an empty list.
            if (source==0){
                hitList.addElement(new String("蜀国"));
                hitList.addElement(new String("吴国"));
            }
            if (source==1){
                hitList.addElement(new String("魏国"));
                hitList.addElement(new String("吴国"));
            }
            if (source==2){
                hitList.addElement(new String("魏国"));
                hitList.addElement(new String("蜀国"));
            }
            
            ItemListScreen screen=new ItemListScreen("选择同盟国家:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }
        
        if (type==7){
            if(!hitList.isEmpty())hitList.removeAllElements();
            hitList=gameData.citiesOwnedOrScouted(currentPlayer);
            
            ItemListScreen screen=new ItemListScreen("选择巡查城市:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        if (type==8){
            if(!hitList.isEmpty())hitList.removeAllElements();
            hitList=gameData.officersOwnedOrScouted(currentPlayer);
            
            ItemListScreen screen=new ItemListScreen("选择察看武将:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        // Types 9 and 10 share one list and title; ItemListScreen tells them apart by the type it
        // receives.
        if (type==9||type==10){
            if(!hitList.isEmpty())hitList.removeAllElements();
            
            if (source==0){
                hitList.addElement(new String("蜀国"));
                hitList.addElement(new String("吴国"));
            }
            if (source==1){
                hitList.addElement(new String("魏国"));
                hitList.addElement(new String("吴国"));
            }
            if (source==2){
                hitList.addElement(new String("魏国"));
                hitList.addElement(new String("蜀国"));
            }

            ItemListScreen screen=new ItemListScreen("选择目标国家:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        if (type==11){
            if(!hitList.isEmpty())hitList.removeAllElements();
            hitList=gameData.officersOwnedBy(currentPlayer);
            
            ItemListScreen screen=new ItemListScreen("选择征兵将领:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        if (type==12){
            if(!hitList.isEmpty())hitList.removeAllElements();

            hitList=gameData.citiesOwnedBy(currentPlayer);

            ItemListScreen screen=new ItemListScreen("选择城防城市:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        if (type==13){
            if(!hitList.isEmpty())hitList.removeAllElements();
            hitList=gameData.officersOwnedBy(currentPlayer);
            
            ItemListScreen screen=new ItemListScreen("选择裁军将领:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        if (type==14){
            if(!hitList.isEmpty())hitList.removeAllElements();
            hitList=gameData.citiesThatCanAttack(currentPlayer);
            
            ItemListScreen screen=new ItemListScreen("选择调遣的城市:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }

        if (type==15){
            if(!hitList.isEmpty())hitList.removeAllElements();
            hitList=gameData.enemyNeighborCities(source);

            ItemListScreen screen=new ItemListScreen("选择进攻城市:",this,type,hitList);
            Display.getDisplay(this).setCurrent(screen);
        }
    }
    
    public void startApp(){
        // The splash screen is shown first; the main menu and the map come later through
        // showMainMenu and showMap.
        SplashScreen firstScreen=new SplashScreen(this);
        Display.getDisplay(this).setCurrent(firstScreen);
    }
    public void pauseApp(){
    }
    public void destroyApp(boolean force){
        }
    public void clearState(){
    }
    public void quit(){
        // destroyApp runs before notifyDestroyed tells the platform the MIDlet has ended.
        self.destroyApp(true);
        self.notifyDestroyed();
        self=null;
        
        }
    
    /**
     * Prints a message and returns null on any load failure, so callers must handle a null image.
     */
    public Image loadImage(String imageName) {
        Image image;
        try {
            image= Image.createImage(imageName);
            return image;
        } catch(Exception ex) {
            System.out.println("无法加载您所需要的图片！");
            return null;
        }
    }
    
    public int nextRandom(int limiter){
        // The generator is created on first use and reused after that.
        if (random==null) random = new Random();
        if (limiter<=0) return 0; //空范围（如城防为0）无随机数
        // Math.abs would not do here, because it returns Integer.MIN_VALUE unchanged and so
        // negative.
        int rawRandom=random.nextInt() >>> 1; //无符号右移，保证非负
        // The result lies in 0 to limiter-1; for example, rawRandom 20 with limiter 6 gives 2.
        return rawRandom%limiter;
    }
}
