/*
 * Runs the main strategy screen of a turn-based war game on a MIDP Canvas. It shows either a main
 * view (region -1) with a background picture and an icon menu, or one of six region maps (0 to 5)
 * that draw cities and roads from WorldState. Key presses move the menu cursor, move between
 * regions and cycle the city info page. Soft commands open action screens through the sanguo
 * object. Result methods such as moveGeneral, addSoldiers and startBattle change WorldState, swap
 * bgImage and show a two-line message. They read public fields (generalIndex, fromCity, toCity,
 * attackerCity, defenderCity) that must be set before they run. startBattle and onBattleEnd switch
 * between peace and war, and inWar, the cursor range and the command set change together.
 */
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Serves as its own CommandListener, so soft commands and key events both change the same display
 * flags and then repaint.
 */
public class WarMapScreen extends Canvas implements CommandListener {
  sanguo game;
  int screenWidth;
  int screenHeight;
  /**
   * The smaller screen side, so the square map fits either orientation. The time bar and message
   * boxes are also sized from it.
   */
  int mapSize;
  /**
   * One grid unit of city coordinates in pixels. For example, a 176x208 screen gives mapSize 176
   * and cellSize 17, so a city at grid (3,4) is drawn at (51,68).
   */
  int cellSize;
  WorldState world;
  /**
   * The player's side, using the same codes as City.alignment (0, 1, 2). drawCity compares the two
   * to decide whether a city's numbers may be shown.
   */
  int faction;
  public int region; // 区域编号  -1:主地图  0~5:各区域地图
  boolean busy;

  Image weiCityImage; // 魏阵营城市图片
  Image shuCityImage; // 蜀阵营城市图片
  Image wuCityImage; // 吴阵营城市图片
  Image emptyCityImage; // 空城
  Image bgImage; // 主背景图片
  Image mapImage; // 地图图片
  Image chengIcon;// 城市图标
  Image bingIcon; // 兵力图标
  Image countryIcon; // 国土图标
  Image cityIcon; // 城市图标
  Image generalIcon; // 将领图标
  Image stateIcon; // 状态图标
  
  Command mapCommand; // 地图按钮
  Command domesticCommand; // 内政按钮
  Command diplomacyCommand; // 外交按钮
  Command militaryCommand; // 军事按钮
  Command systemCommand; // 系统按钮
  Command attackCommand; // 进攻
  Command surroundCommand; // 包围
  Command strategyCommand; // 谋略
  Command retreatCommand; // 撤军

  boolean showTimeBar; // 时间条显示
  boolean showMessage; // 消息内容显示
  boolean inWar; // 战争中
  String messageTitle; //显示消息的题目
  String messageText; //显示消息的文字
  /**
   * Runs from 1 to 4 outside war and from 1 to 2 in war, matching the number of icons drawn.
   */
  int cursor; // 主菜单图片游标
  /**
   * Page 0 shows names only, 1 overlays the region picture, and 2 to 6 append one statistic to
   * each visible city name.
   */
  int infoPage; // 地图的信息页面
  boolean showWarStatus; // 显示战争概述信息
  boolean showWarDetail;// 显示战争详细信息

  /**
   * These five fields are written by outside code before moveGeneral or startBattle, which read
   * them without checking.
   */
  public int generalIndex; // 移动武将的编码
  public int fromCity;// 移动出发城市
  public int toCity;// 移动到达城市
  public int attackerCity;// 进攻方在攻城战中所选定的出发城市
  public int defenderCity;// 防守方在攻城战中所选定的城市

  /**
   * Counted down by tickAction and reset to the same starting value of 3.
   */
  int pendingTasks; // 剩余动作数，减到0时执行定时动作

  /**
   * All images are loaded once here. Later actions replace only bgImage.
   */
  public WarMapScreen(sanguo game, WorldState world, int faction) {
    this.game = game;
    this.world = world;
    this.faction = faction;
    bgImage = game.loadImage("/mainpic.png");
    weiCityImage = game.loadImage("/weicity.png");
    shuCityImage = game.loadImage("/shucity.png");
    wuCityImage = game.loadImage("/wucity.png");
    emptyCityImage = game.loadImage("/emptycity.png");
    stateIcon = game.loadImage("/state.png");
    countryIcon = game.loadImage("/country.png");
    cityIcon = game.loadImage("/city.png");
    generalIcon = game.loadImage("/general.png");
    chengIcon = game.loadImage("/cheng.png");
    bingIcon = game.loadImage("/bing.png");
    mapImage = game.loadImage("/map.png");
    mapCommand = new Command("地图", Command.CANCEL, 1);
    domesticCommand = new Command("内政", Command.SCREEN, 1);
    diplomacyCommand = new Command("外交", Command.SCREEN, 1);
    militaryCommand = new Command("军事", Command.SCREEN, 1);
    systemCommand = new Command("系统", Command.SCREEN, 1);
    attackCommand = new Command("进攻", Command.SCREEN, 1);
    surroundCommand = new Command("包围", Command.SCREEN, 1);
    strategyCommand = new Command("谋略", Command.SCREEN, 1);
    retreatCommand = new Command("撤军", Command.SCREEN, 1);
    // 地图画面上的默认菜单
    this.addCommand(mapCommand);
    this.addCommand(domesticCommand);
    this.addCommand(diplomacyCommand);
    this.addCommand(militaryCommand);
    this.addCommand(systemCommand);
    // The size is read once at construction, so every layout value below stays fixed afterwards.
    screenWidth = getWidth();
    screenHeight = getHeight();
    // 取宽高中较小者作为地图尺寸
    if (screenWidth > screenHeight) {
      mapSize = screenHeight;
    } else {
      mapSize = screenWidth;
    }
    // Integer division drops the remainder. With mapSize 176 the grid is 17 pixels per unit, and a
    // 10-unit span covers 170 pixels.
    cellSize = mapSize/10;
    this.setCommandListener(this);
    showTimeBar = true;
    Timer timer = new Timer();
    timer.schedule(new ActionTask(this, 2), 3000);
    showMessage = false;
    region = -1;
    messageTitle = "";
    messageText = "";
    infoPage = 0;
    inWar = false;
    showWarStatus = false;
    showWarDetail = false;
    cursor = 1;
    // Must match the reset value in tickAction so that the first batch of timed actions also fires
    // after three counted actions.
    pendingTasks = 3;
  }// WarMapScreen()

 // 画面更新处理
 public void paint(Graphics g) {
    // 背景设定为天蓝色
    g.setColor(2,170,212);
    // 绘制一个清除的背景
    g.fillRect(0, 0, screenWidth, screenHeight);
    // 主地图
    if (region == -1) {
      // 画主菜单部分
      g.drawImage(bgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
      // 下方主菜单图标
      if (!inWar) {
        // Icons sit 24 pixels apart at x 2, 26, 50 and 74. Cursor value n puts its 20x20 red frame
        // at x = 2 + 24*(n-1), so the frame lines up with the icon.
        g.drawImage(stateIcon,2, screenHeight-25, Graphics.TOP | Graphics.LEFT);
        g.drawImage(countryIcon,26, screenHeight-25, Graphics.TOP | Graphics.LEFT);
        g.drawImage(cityIcon,50, screenHeight-25, Graphics.TOP | Graphics.LEFT);
        g.drawImage(generalIcon,74, screenHeight-25, Graphics.TOP | Graphics.LEFT);
        //选中的菜单项目变成红色
        g.setColor(255, 0, 0);
        if (cursor == 1) {
          g.drawRect(2, screenHeight-25, 20, 20);
        }
        if (cursor == 2) {
          g.drawRect(26, screenHeight-25, 20, 20);
        }
        if (cursor == 3) {
          g.drawRect(50, screenHeight-25, 20, 20);
        }
        if (cursor == 4) {
          g.drawRect(74, screenHeight-25, 20, 20);
        }
      } else {
        // In war the menu has only two icons, which is why the cursor wraps at 2 in keyPressed.
        g.drawImage(chengIcon,2, screenHeight-25, Graphics.TOP | Graphics.LEFT);
        g.drawImage(bingIcon,26, screenHeight-25, Graphics.TOP | Graphics.LEFT);
        //选中的菜单项目变成红色
        g.setColor(255, 0, 0);
        if (cursor == 1) {
          g.drawRect(2, screenHeight-25, 20, 20);
        }
        if (cursor == 2) {
          g.drawRect(26, screenHeight-25, 20, 20);
        }
      }
      //主菜单部分
      if (showTimeBar == true) {
        // The overlays are drawn after the background so they cover it. The war panels toggle each
        // other off, but the time bar can still be drawn together with one of them.
        drawTimeBar(g);
      }
      if (showWarStatus == true) {
        drawWarStatus(g);
      }
      if (showWarDetail == true) {
        drawWarDetail(g);
      }
    } else {
        // 地图画面
        drawMap(g);
        // drawRegionHighlight paints mapImage from the origin after drawMap, so on page 1 the
        // picture covers the cities wherever the two overlap.
        if(infoPage==1){
        	drawRegionHighlight(g);	
        }
        	
    }
    // 显示消息
    if (showMessage == true) {
      // Drawn last so the message box sits on top of both the main view and the region maps.
      drawMessage(g, messageTitle, messageText);
    }
  }//paint()

  /**
   * Each region lists its cities and roads by index into world.cities. A city passed with false is
   * placed by globalX/globalY instead of its local grid position. Such cities appear in more than
   * one region: city 17, for example, is local in region 0 and global in region 1. A road passes
   * the same flag for each end, so the line meets the icon drawn for that city.
   */
  public void drawMap(Graphics g) {
       // 地图的背景为新绢的颜色
      g.setColor(246, 231, 206);
      // 绘制一个清除的背景
      g.fillRect(0, 0, mapSize, mapSize);
      if (region == 0) {
        drawCity(g, 18, true);
        drawCity(g, 10, true);
        drawCity(g, 8, true);
        drawCity(g, 17, true);
        drawRoad(g, 10, 18, true, true);
        drawRoad(g, 8, 18, true, true);
        drawRoad(g, 10, 17, true, true);
        drawRoad(g, 8, 17, true, true);
      }
      if (region == 1) {
        drawCity(g, 17, false);
        drawCity(g, 1, true);
        drawCity(g, 6, true);
        drawCity(g, 9, true);
        drawCity(g, 20, true);
        drawCity(g, 24, true);
        drawCity(g, 2, true);
        drawRoad(g, 17, 1, false, true);
        drawRoad(g, 1, 6, true, true);
        drawRoad(g, 6, 9, true, true);
        drawRoad(g, 1, 20, true, true);
        drawRoad(g, 24, 20, true, true);
        drawRoad(g, 2, 20, true, true);
      }
      if (region == 2) {
        drawCity(g, 2, false);
        drawCity(g, 3, true);
        drawCity(g, 4, true);
        drawCity(g, 5, true);
        drawCity(g, 21, true);
        drawRoad(g, 2, 3, false, true);
        drawRoad(g, 2, 5, false, true);
        drawRoad(g, 21, 5, true, true);
        drawRoad(g, 21, 3, true, true);
        drawRoad(g, 21, 4, true, true);
      }
      if (region == 3) {
        drawCity(g, 11, true);
        drawCity(g, 7, true);
        drawCity(g, 18, false);
        drawCity(g, 19, true);
        drawRoad(g, 7, 11, true, true);
        drawRoad(g, 18, 7, false, true);
        drawRoad(g, 19, 7, true, true);
      }
      if (region == 4) {
        drawCity(g, 19, false);
        drawCity(g, 9, false);
        drawCity(g, 13, true);
        drawCity(g, 23, true);
        drawCity(g, 24, false);
        drawCity(g, 16, true);
        drawCity(g, 14, true);
        drawCity(g, 15, true);
        drawRoad(g, 19, 9, false, false);
        drawRoad(g, 19, 13, false, true);
        drawRoad(g, 19, 16, false, true);
        drawRoad(g, 9, 23, false, true);
        drawRoad(g, 23, 24, true, false);
        drawRoad(g, 13, 23, true, true);
        drawRoad(g, 13, 16, true, true);
        drawRoad(g, 16,15, true, true);
        drawRoad(g, 14,15, true, true);
        drawRoad(g, 14,16, true, true);
      }
      if (region == 5) {
        drawCity(g, 15, false);
        drawCity(g, 12, true);
        drawCity(g, 22, true);
        drawCity(g, 4, false);
        drawRoad(g, 15, 12, false, true);
        drawRoad(g, 12, 22, true, true);
        drawRoad(g, 22, 4, true, false);
      }
  } // drawMap()

  //画城市
  public void drawCity(Graphics g, int city, boolean localCoord) {
      // info starts as the city name and may get a bracketed statistic appended before it is drawn
      // next to the icon.
      String info = "";
      int attack =0;
      int defense =0;
      int maxTactic=0;
      int troops=0;
      int posX=0;
      int posY=0;
      //城镇的名字
      g.setColor(0, 0, 0);
      info = ((City)world.cities.elementAt(city)).name;
      //城镇的阵营
      int realm = ((City)world.cities.elementAt(city)).alignment;
      // 按局部坐标或全局坐标计算位置
      if (localCoord == true) {
          // Coordinates are grid units times cellSize. Each image is anchored at its top-left
          // corner, so this point is the icon's corner, not its centre.
          posX = ((City)world.cities.elementAt(city)).localX * cellSize;
          posY = ((City)world.cities.elementAt(city)).localY * cellSize;
      } else {
          posX = ((City)world.cities.elementAt(city)).globalX * cellSize;
          posY = ((City)world.cities.elementAt(city)).globalY * cellSize;
      }
      //0表示魏
      if (realm == 0) {
        // The realm colour set here is not used for the image. It only affects the extra frame
        // drawn for cities 3, 7 and 12, because the colour is reset to black only after that
        // frame.
        g.setColor(0, 0, 0);
        g.drawImage(weiCityImage,posX, posY, Graphics.TOP | Graphics.LEFT);
      }
      //1表示蜀
      if (realm == 1) {
        g.setColor(255, 0, 0);
        g.drawImage(shuCityImage,posX, posY, Graphics.TOP | Graphics.LEFT);
      }
      //2表示吴
      if (realm == 2) {
      	g.setColor(0, 255, 0);
        g.drawImage(wuCityImage,posX, posY, Graphics.TOP | Graphics.LEFT);
        }
      //-1表示空城
      if (realm == -1) {
        g.setColor(0, 0, 255);
        g.drawImage(emptyCityImage,posX, posY, Graphics.TOP | Graphics.LEFT);
      }
      // Cities 3, 7 and 12 get a 10x10 outline in their realm colour on top of the icon.
      if (city == 3) {
          g.drawRect(posX,posY, 10,10);
      }
      if (city == 7) {
          g.drawRect(posX,posY,10,10);
      }
      if (city == 12) {
          g.drawRect(posX,posY,10,10);
      }
      g.setColor(0, 0, 0);
      // Numbers are shown only for the player's own cities or cities marked scouted. Any other
      // city shows its bare name.
      if ((((City)world.cities.elementAt(city)).alignment == faction) || (((City)world.cities.elementAt(city)).scouted == true)) {
        // The page label is drawn at the screen's top-left corner, once for every qualifying city,
        // always in the same place.
        if (infoPage == 2) {
            info = info + "(" + Integer.toString((((City)world.cities.elementAt(city)).defense)) + ")";
            g.drawString("城防", 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (infoPage == 3) {
          // Sums soldiers over the officers at the city. officersAtCity is called again on each
          // pass. An empty list gives 0. Officers with 500 and 300 soldiers produce "name(800)".
          for (int i=0;i<world.officersAtCity(city).size();i++) {
            troops = troops + ((Officer)world.officersAtCity(city).elementAt(i)).soldiers;
          }
          info = info + "(" + Integer.toString(troops) + ")";
          g.drawString("军队", 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (infoPage == 4) {
           info = info + "(" + Integer.toString(world.officersAtCity(city).size()) + ")";
           g.drawString("将领数", 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (infoPage == 5) {
          for (int i=0;i<world.officersAtCity(city).size();i++) {
            // A total of attack values, not an average, so a city with more officers shows a
            // larger figure.
            attack = attack + ((Officer)world.officersAtCity(city).elementAt(i)).attack;
          }
          info = info + "(" + Integer.toString(attack) + ")";
          g.drawString("战力", 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (infoPage == 6) {
          for (int i=0;i<world.officersAtCity(city).size();i++) {
            // Keeps the highest intelligence among the officers. Starting from 0 means a city with
            // no officers shows (0).
            if(maxTactic <((Officer)world.officersAtCity(city).elementAt(i)).intelligence) maxTactic=((Officer)world.officersAtCity(city).elementAt(i)).intelligence;
          }
           info = info + "(" + Integer.toString(maxTactic) + ")";
           g.drawString("智谋", 0, 0, Graphics.TOP | Graphics.LEFT);
        }
      }
      // 以全局坐标显示的部分城市，名字画在右侧
      if (((city == 18) && ((localCoord == false) )) ||
    		  ((city == 9) && (  (localCoord == false))) )     {
        // Cities 18, 9, 24 and 4, when drawn with global coordinates, get their label to the right
        // of the icon. All other cities get it 13 pixels up and to the left.
        g.drawString(info, posX + 10, posY - 2,Graphics.TOP | Graphics.LEFT);
      } else if (((city == 18) && ((localCoord == false) )) ||
    		  ((city == 24) && (  (localCoord == false))) )      {
              g.drawString(info, posX + 10, posY - 2,Graphics.TOP | Graphics.LEFT);
      } else if ((city == 4) && ((localCoord == false) ))  {
              g.drawString(info, posX + 10, posY - 2,Graphics.TOP | Graphics.LEFT);
      } else {
        g.drawString(info, posX - 13, posY - 13, Graphics.TOP | Graphics.LEFT);
      }
  }//drawCity()

  //画城市之间的道路
  public void drawRoad(Graphics g, int city1, int city2, boolean localCoord1, boolean localCoord2) {
      // Each end is resolved on its own, so a road can join a local-grid city to a global-grid
      // city.
      int posX1 = 0;
      int posY1 = 0;
      int posX2 = 0;
      int posY2 = 0;
      
      // 第一个城市的坐标
      if (localCoord1 == true) {// 局部坐标
          posX1 = ((City)world.cities.elementAt(city1)).localX * cellSize;
          posY1 = ((City)world.cities.elementAt(city1)).localY * cellSize;
      } else {// 全局坐标
          posX1 = ((City)world.cities.elementAt(city1)).globalX * cellSize;
          posY1 = ((City)world.cities.elementAt(city1)).globalY * cellSize;
      }
      // 第二个城市的坐标
      if (localCoord2 == true) {// 局部坐标
          posX2 = ((City)world.cities.elementAt(city2)).localX * cellSize;
          posY2 = ((City)world.cities.elementAt(city2)).localY * cellSize;
      } else {// 全局坐标
          posX2 = ((City)world.cities.elementAt(city2)).globalX * cellSize;
          posY2 = ((City)world.cities.elementAt(city2)).globalY * cellSize;
      }//if-else2
      // 蓝色路
      g.setColor(0, 0, 255);
      // Roads are drawn after the cities in drawMap, so each line runs over the top-left corners
      // of its two icons.
      g.drawLine(posX1, posY1, posX2, posY2);
  } //drawRoad()

  //画选中区域
  public void drawRegionHighlight(Graphics g) {
	  	// mapImage is treated as a 3-column by 2-row grid, and region n is the cell in column n%3,
	  	// row n/3. For example, region 4 is framed at (width, height). This matches the
	  	// left/right/up/down moves in keyPressed.
	  	int width = mapImage.getWidth()/3;
	    int height = mapImage.getHeight()/2;
      //背景
      g.drawImage(mapImage, 0, 0, Graphics.TOP | Graphics.LEFT);	
      //选中状态的区域
      g.setColor(255, 0, 0);
      switch (region) {
        case 0:
          g.drawRect(0, 0, width, height);
          break;
        case 1:
          g.drawRect(width, 0, width, height);
          break;
        case 2:
          g.drawRect(2 * width, 0, width, height);
          break;
        case 3:
          g.drawRect(0, height, width, height);
          break;
        case 4:
          g.drawRect(width, height, width, height);
          break;
        case 5:
          g.drawRect(2 * width, height, width, height);
          break;
      }
 }// drawRegionHighlight()
  
  // 时间条
  public void drawTimeBar(Graphics g) {
    // A white box across the top, mapSize wide and a third of mapSize high: 176 by 58 pixels for
    // mapSize 176.
    int timeBarWidth = mapSize;
    int timeBarHeight = mapSize/3;
    g.setColor(255, 255, 255);
    g.fillRect(0, 0, timeBarWidth, timeBarHeight);
    g.setColor(0, 0, 0);
    g.drawRect(0, 0, timeBarWidth, timeBarHeight);
    g.drawRect(2, 2, timeBarWidth-1, timeBarHeight-1);
    g.setColor(0, 0, 0);
    // The first line shows world.year. The second line shows the player's gold and total troops in
    // the faction's colour.
    String timeStr = "时间：建安" + Integer.toString(world.year) + "年";
    g.drawString(timeStr, 4, 4, Graphics.TOP | Graphics.LEFT);
    // A faction value other than 0, 1 or 2 leaves only the year line.
    if (faction == 0) {
        g.setColor(0, 0, 0);
        g.drawString("魏:钱"
    		+ Integer.toString(world.getGold(faction))
    		+" 兵"+ Integer.toString(world.totalTroopsByOwner(faction)), 4, 18,
            Graphics.TOP | Graphics.LEFT);
    }
    if (faction == 1) {
        g.setColor(255, 0, 0);
        g.drawString("蜀:钱"
            		+ Integer.toString(world.getGold(faction))
            		+" 兵"+ Integer.toString(world.totalTroopsByOwner(faction)), 4, 18,
                Graphics.TOP | Graphics.LEFT);
    }
    if (faction == 2) {
        g.setColor(10, 106, 45);
        g.drawString("吴:钱"
        		+ Integer.toString(world.getGold(faction))
        		+" 兵"+ Integer.toString(world.totalTroopsByOwner(faction)), 4, 18,
            Graphics.TOP | Graphics.LEFT);
    }
  }//drawTimeBar()

  // drawMessage()
  // 在画面下方显示两行消息窗口
  public void drawMessage(Graphics g, String title, String text) {
    // The box is anchored to the bottom of the screen. With mapSize 176 and screenHeight 208 it is
    // 58 pixels high and starts at y 150. The title is drawn on the first line and the text 14
    // pixels lower.
    int boxWidth = mapSize;
    int boxHeight = mapSize/3;
    // show the box
    g.setColor(255, 255, 255);
    g.fillRect(0, screenHeight-boxHeight, boxWidth, boxHeight);
    g.setColor(0, 0, 0);
    g.drawRect(0, screenHeight-boxHeight, boxWidth, boxHeight);
    g.drawRect(2, screenHeight-boxHeight-2, boxWidth-1, boxHeight-1);
    g.setColor(0, 0, 0);
    g.drawString(title, 4, screenHeight-boxHeight+2, Graphics.TOP | Graphics.LEFT);
    g.drawString(text, 4, screenHeight-boxHeight+14+2, Graphics.TOP | Graphics.LEFT);
  }//drawMessage()

  public void drawWarStatus(Graphics g) {
    int boxWidth = mapSize;
    // Integer division comes before the doubling: 176/3 is 58, so the box is 116 pixels high.
    int boxHeight = mapSize/3*2;
    // 框
    g.setColor(255, 255, 255);
    g.fillRect(0, 0, boxWidth, boxHeight);
    g.setColor(0, 0, 0);
    g.drawRect(0, 0, boxWidth, boxHeight);
    // Index 0 of each battle array is read as the attacking side and index 1 as the defending
    // side. The title joins both kingdom names with the name of the city at positions[1]. The four
    // lines are 12 pixels apart.
    g.drawRect(2, 2, boxWidth-1, boxHeight-1);
    // String
    g.setColor(0, 0, 0);
    // 四行显示
    // 交战双方与城市名
    g.drawString(world.getKingdomName(world.battle.kingdoms[0])
    		+ world.getKingdomName(world.battle.kingdoms[1])
    		+ ((City)world.cities.elementAt(world.battle.positions[1])).name
    		+ "之战", 4, 4, Graphics.TOP | Graphics.LEFT);
    // 显示经过的回合
    g.drawString("第" + Integer.toString(world.battle.turns) +
                 "回合", 4, 4 + 12, Graphics.TOP | Graphics.LEFT);
    // 兵和钱显示
    g.drawString("攻(兵:" + Integer.toString(world.battle.troops[0]) +
                 " 钱:" + Integer.toString(world.battle.gold[0]) + ")", 4, 4 + 12 * 2, Graphics.TOP | Graphics.LEFT);
    // Each side's troops and gold are read straight from world.battle on every repaint, so the
    // panel follows the battle as it changes.
    g.drawString("守(兵:" + Integer.toString(world.battle.troops[1]) +
                 " 钱:" + Integer.toString(world.battle.gold[1]) + ")", 4, 4 + 12 * 3, Graphics.TOP | Graphics.LEFT);
  }// drawWarStatus()

  public void drawWarDetail(Graphics g) {
    int boxWidth = mapSize;
    int boxHeight = mapSize/3*2;
    String attackerString = "";
    String defenderString = "" ;
    int i = 0;
    // 框
    g.setColor(255, 255, 255);
    g.fillRect(0, 0, boxWidth, boxHeight);
    g.setColor(0, 0, 0);
    g.drawRect(0, 0, boxWidth, boxHeight);
    g.drawRect(2, 2, boxWidth-1, boxHeight-1);
    // 指定字符串结构
    g.setColor(0, 0, 0);
    // Officer names are joined with a comma after each one, trailing comma included. An empty side
    // gives an empty pair of brackets.
    for(i=0; i < world.battle.attackers.size(); i++) {
        attackerString = attackerString + 
          ((Officer)world.battle.attackers.elementAt(i)).name + ",";
    }
    for(i=0; i < world.battle.defenders.size(); i++) {
      defenderString = defenderString + 
        ((Officer)world.battle.defenders.elementAt(i)).name + ",";
    }
    // 四行显示
    g.drawString("攻(战:" + Integer.toString(world.battle.strength[0]) +
                 " 谋:" + Integer.toString(world.battle.intelligence[0]) + ")", 4, 4, Graphics.TOP | Graphics.LEFT);
    g.drawString("攻( 将领:" + attackerString + ")", 4, 4 + 12, Graphics.TOP | Graphics.LEFT);
    // Only the defending side has a defense figure, taken from defense[1].
    g.drawString("守(战:" + Integer.toString(world.battle.strength[1]) +
                 " 谋:" + Integer.toString(world.battle.intelligence[1]) +
                 " 防:" + Integer.toString(world.battle.defense[1])+")", 4, 4 + 12*2, Graphics.TOP | Graphics.LEFT);
    g.drawString("守( 将领:" + defenderString + ")", 4, 4 + 12 * 3, Graphics.TOP | Graphics.LEFT);
  }// drawWarDetail()

  // 程序选单控制
  public void commandAction(Command c, Displayable s) {
     //消息显示中则关闭
    if (showMessage == true) {
      // An open message is closed first, and the command is still handled afterwards in the same
      // call.
      showMessage = false;
      // 画面重绘
      repaint();
      serviceRepaints();
    }
    //地图的话
    if (c == mapCommand) {
      // mapCommand toggles between the main view and the player's home region: faction 0 goes to
      // region 2, faction 1 to region 3, faction 2 to region 5. Any other faction stays on the
      // main view.
      if (region == -1) {
          if (faction == 0) {this.region = 2;}
          if (faction == 1) {this.region = 3;}
          if (faction == 2) {this.region = 5;}
      } else {
          this.region = -1;
      }
      //画面重绘
      repaint();
      serviceRepaints();
    }
    //内政
    if ((c == domesticCommand) ) {
      // The action-screen categories 0 to 3 are passed along with the current region.
      game.showActionScreen(0, region);
    }
    //外交
    if ((c == diplomacyCommand) ) {
    	  game.showActionScreen(1, region);
    }
    //军事
    if ((c == militaryCommand) ) {
      game.showActionScreen(2, region);
    }
    //系统
    if ((c == systemCommand) ) {
      game.showActionScreen(3, region);
    }
    //进攻
    if ((c == attackCommand) ) {
      // These four commands are on the screen only between startBattle and onBattleEnd.
      beginAttack();
    }
    //包围
    if ((c == surroundCommand) ) {
      encircle();
    }
    //谋略
    if ((c == strategyCommand) ) {
      useTactic();
    }
    //撤军
    if ((c == retreatCommand) ) {
      retreatArmy();
    }
  }//commandAction()

  // 地图画面按键控制  keyPressed()
  public void keyPressed(int keyCode) {
    // 消息显示中则关闭
    if (showMessage == true) {
      // Any key closes an open message and is then still handled as a normal key.
      showMessage = false;
      // 画面重绘
      repaint();
      serviceRepaints();
    }//if
    int gameaction = getGameAction(keyCode);

    // 非战斗中
    if (inWar == false) {
      if (region == -1) {
        // FIRE or the star key runs the item under the cursor on the main view.
        if(gameaction == Canvas.FIRE || keyCode == Canvas.KEY_STAR) {
          // 按游标位置执行
          if (cursor == 1) toggleTimeBar(); 
          if (cursor == 2) openCountryInfo();
          if (cursor == 3) openCityList();
          if (cursor == 4) openOfficerList();
        }//if
        if (gameaction == Canvas.LEFT) {
          // Left and right wrap the cursor around the four peace-time icons: from 1 left goes to
          // 4, and from 4 right goes to 1.
          if (cursor == 1) cursor=4; else cursor--;
        }
        if (gameaction == Canvas.RIGHT) {
          if (cursor == 4) cursor=1; else cursor++;
        }
      } else {
    	    //区域地图下切换信息页
        if (keyCode == Canvas.KEY_POUND || gameaction == Canvas.FIRE) {
          // The pound key or FIRE steps through pages 0 to 6, and page 6 wraps back to 0.
          if(infoPage == 6) {infoPage = 0;} else {infoPage++;}
        }
        if (gameaction == Canvas.LEFT) {
          // Left and right move within a row of the 3x2 region grid. Regions at the row ends (0
          // and 3 on the left, 2 and 5 on the right) stay where they are.
          switch(region) {
            case 1:
              region = 0;
              break;
            case 2:
              region = 1;
              break;
            case 4:
              region = 3;
              break;
            case 5:
              region = 4;
              break;
          }
        }
        if (gameaction == Canvas.RIGHT) {
          switch(region) {
            case 0:
              region = 1;
              break;
            case 1:
              region = 2;
              break;
            case 3:
              region = 4;
              break;
            case 4:
              region = 5;
              break;
          }
        }
        // Up and down jump between rows by 3. For example, region 4 goes up to 1 and region 1 goes
        // down to 4. The top row cannot go up and the bottom row cannot go down.
        if (gameaction == Canvas.UP) {
          switch(region) {
          case 3:
            region = 0;
            break;
          case 4:
            region = 1;
            break;
          case 5:
            region = 2;
            break;
          }
        }
        if (gameaction == Canvas.DOWN) {
          switch(region) {
            case 0:
              region = 3;
              break;
            case 1:
              region = 4;
              break;
            case 2:
              region = 5;
              break;
          }
        }
      }//if2-else2
    } else {
    //战斗中
      if (region == -1) {
        // In war only the main view reacts to keys. When inWar is true and a region map is shown,
        // no key changes anything.
        if(gameaction == Canvas.FIRE || keyCode == Canvas.KEY_STAR) {
          // 按游标位置执行
          if (cursor == 1) toggleWarStatus(); 
          if (cursor == 2) toggleWarDetail();
        }//if
        if (gameaction == Canvas.LEFT) {
          // Wraps the cursor over the two war icons.
          if (cursor == 1) cursor=2; else cursor--;
        }
        if (gameaction == Canvas.RIGHT) {
          if (cursor == 2) cursor=1; else cursor++;
        }
     }
    }//if-else
    // 画面重绘
    repaint();
    // A repaint runs after every key, whether or not the key changed anything.
    serviceRepaints();
  }//keyPressed()

  //显示/隐藏时间条
  public void toggleTimeBar() {
    //关闭消息
    showMessage = false;
    // Besides toggling the bar, this closes any message and returns to the main view.
    region = -1;
    messageTitle = "";
    messageText = "";
    if (showTimeBar == true) {showTimeBar =false;} else {showTimeBar = true;}
    // 画面重绘
    repaint();
    serviceRepaints();
    //三秒后执行动作2
    Timer timer = new Timer();
    // Each call creates a new Timer and schedules action 2 three seconds later, so pressing
    // repeatedly queues several of them.
    timer.schedule(new ActionTask(this, 2), 3000); 
  }//toggleTimeBar()

  //国家情报画面
  public void openCountryInfo() {
    game.openCountryInfo(faction);
  }//openCountryInfo()

  public void openCityList() {
    game.showSelectionList(7, 0);
   }//openCityList()

  public void openOfficerList() {
    game.showSelectionList(8, 0);
   }//openOfficerList()

  //显示消息 showMessage()
  public void showMessage(String title, String message) {
    // The message stays up until the next key or command closes it. In addition, action 1 is
    // scheduled one second after the synchronous repaint.
    Timer timer = new Timer();
    showMessage = true;
    messageTitle = title;
    messageText = message;
    // 画面重绘
    repaint();
    serviceRepaints();
    timer.schedule(new ActionTask(this, 1), 1000); //一秒后执行动作1
  }//showMessage()

  // 显示/隐藏战况
  public void toggleWarStatus() {
    // Turning one war panel on or off always clears the other, so at most one of them is drawn at
    // a time.
    showWarDetail = false;
    if (showWarStatus == true) {showWarStatus = false;} else {showWarStatus = true;}
    // 画面重绘
    repaint();
    serviceRepaints();
  }//toggleWarStatus()

  // 显示/隐藏战斗的详细情况
  public void toggleWarDetail() {
    showWarStatus = false;
    if (showWarDetail == true) {showWarDetail = false;} else {showWarDetail = true;}
    // 画面重绘
    repaint();
    serviceRepaints();
  }//toggleWarDetail()
 
  // 按编号执行选单命令
  public void executeCommand(int number) {						
    // Numbers 1 to 16 each run one action, and any other number does nothing. Case 15 ends the
    // game through sanguo.quit.
    switch(number) {
      case 1 :
        collectTax(faction);
        break;
      case 2 :
        scoutIntel();
        break;
      case 3 :
        chooseGeneral();
        break;
      case 4 :
        restOnce();
        break;
      case 5 :
        openAlliance();
        break;
      case 6 :
        openSeekWealth();
        break;
      case 7 :
        openTribute();
        break;
      case 8 :
        sowDiscord();
        break;
      case 9 :
        recruitSoldiers();
        break;
      case 10 :
        openFortify();
        break;
      case 11 :
        openCampaign();
        break;
      case 12 :
        openDisband();
        break;
      case 13 :
        saveGame();
        break;
      case 14 :
        loadGame();
        break;
      case 15 :
        game.quit();
        break;
      case 16 :
        showAbout();
        break;
    }//switch
  }//executeCommand()

  // 征收税金
  public void collectTax(int faction) {
	   String message = "";
	   String subject = "";
	   // The text returned by world.collectTax becomes the message title. The gold figure is read
	   // afterwards, so it shows the balance after the tax.
	   message = world.collectTax(faction);
	   subject = "财政金额:" + Integer.toString(world.getGold(faction));
	   bgImage = game.loadImage("/tax.png");
    // 显示消息
	   showMessage(message, subject);
     // Every completed action reports to tickAction(1) so that the timed actions fire after each
     // third one.
     tickAction(1);
  }// collectTax()

  // 探听情报
  public void scoutIntel() { 
	  //设置背景图
      bgImage = game.loadImage("/qinbao.png");
      // The message is shown first and the selection list opened afterwards.
      showMessage("探听情报", "情报查询完毕！");
      game.showSelectionList(0, 0);
      tickAction(1);
  }//scoutIntel()

  public void chooseGeneral() {
	  // Zeroes the move fields before list 4 opens, so values left over from an earlier move are
	  // not used unless they are set again.
	  generalIndex = 0;
	  fromCity = 0;
	  toCity = 0;
    game.showSelectionList(4, 0);
  }//chooseGeneral()

  // 武将的移动对象城市指派改变
  public void moveGeneral() {
	  String message = "", subject = "";
	  // The officer is reassigned before the names are read. Both generalIndex and the city
	  // indices must be valid indices into world.officers and world.cities.
	  world.reassignOfficer(generalIndex,fromCity,toCity);
	  message = "武将"+((Officer)world.officers.elementAt(generalIndex)).name;
	  subject = ((City)world.cities.elementAt(fromCity)).name +"调遣至"
	  +((City)world.cities.elementAt(toCity)).name;
	   //设置背景图
      bgImage = game.loadImage("/Gotocity.png");
      showMessage(message, subject);
      tickAction(1);
  }//moveGeneral()
    
  // 休息一次
  public void restOnce() {
	  String message = "", subject = "";
	  message = "休息一次";
	  subject = "";
      bgImage = game.loadImage("/caijun.png");
      showMessage(message, subject);
      tickAction(1);
  }//restOnce()
    
  public void openAlliance() {
    game.showSelectionList(6, faction);
  }//openAlliance()

  // 要求同攻：外交关系不足100则无法要求
  public void requestAlliance(int target) {
	  // Reads the target kingdom's relation toward the player's faction. Below 100 the request is
	  // refused. Otherwise only a message and a new background follow, and WorldState is not
	  // changed here.
	  if (((Kingdom)world.kingdoms.elementAt(target)).relations[faction] < 100) {
		  showMessage("外交关系", "没达到100无法要求同攻！");
	  } else {
	    bgImage = game.loadImage("/caijun.png");
        showMessage("已接受同攻的请求！", "");
	  }//if
	  // Counted as an action whether the request succeeds or fails.
	  tickAction(1);
  }//requestAlliance()
    
  public void openSeekWealth() {
    game.showSelectionList(9, faction);
  }//openSeekWealth()
  
  //求财  
  public void seekWealth(int target) {
	  // Both outcomes report the same relation drop. Only a success changes the background.
	  if (world.seekWealth(faction, target) == true) {
	     //设置背景图
        bgImage = game.loadImage("/qiucai.png");
        showMessage("得到1000金钱", "外交关系下降50！");
	  } else {
	        showMessage("没有得到钱财", "外交关系下降50！");
	  }//if
	  tickAction(1);
  }//seekWealth()
    
  public void openTribute() {
    game.showSelectionList(10, faction);
  }//openTribute()
    
  // 进贡：花费100金钱提升外交关系
  public void payTribute(int target) {
    // Both branches state the same cost. The boolean result decides only whether the relation line
    // says it rose or stayed the same.
    if (world.payTribute(faction, target) == true) {
     	//设置背景图
        bgImage = game.loadImage("/jingong.png");
        showMessage("花费100金钱", "外交关系上升5！");
	  } else {
        showMessage("花费100金钱", "外交关系不变！");
	  }//if
	  tickAction(1);
  }//payTribute()
    
  //离间 
  public void sowDiscord() {
    boolean result=false;
    // Passes the two other factions followed by the player's own. For example, faction 1 calls
    // sowDiscord(0,2,1). Any other faction value leaves result false and shows the failure text.
    if (faction == 0) {
      result = world.sowDiscord(1,2,0);
    }
    if (faction == 1) {
      result = world.sowDiscord(0,2,1);
    }
    if (faction == 2) {
      result = world.sowDiscord(0,1,2);
    }//if
    if (result == true) {
    //设置背景图
    bgImage = game.loadImage("/lijian.png");
    showMessage("花费100金钱", "敌对双方外交下降5！");
    } else {
    showMessage("花费100金钱", "但离间失败！");
    }//if
	tickAction(1);
  }//sowDiscord()
    
  //征兵 
  public void recruitSoldiers() {
    game.showSelectionList(11, 0);
  }//recruitSoldiers()

  //征兵结果
  public void addSoldiers(int target, int amount) {
      // target and amount go straight to world.addOfficerTroops. A false result is reported as
      // lack of money or a reached limit.
      if (world.addOfficerTroops(target, amount) == true) {
          //设置背景图
	      bgImage = game.loadImage("/zhengbin.png");
	      showMessage("征兵","增加兵力"+Integer.toString(amount));
	  } else {
	      showMessage("无法征兵!", "金钱不够或已达到上限。");
	  }//if
	  tickAction(1);
  }//addSoldiers()

  //城市建设
  public void openFortify() {
    game.showSelectionList(12, 0);
  }//openFortify()

  //筑城
  public void fortifyCity(int target) {
    // The success text quotes the cost and defense gain. A false result from buildInCity is
    // reported as not enough money.
    if (world.buildInCity(target) == true) {
    // 设置背景图
        bgImage = game.loadImage("/closemeng.png");
        showMessage("筑城", "花费金钱500 城防上升1");
	  } else {
	    showMessage("无法筑城!", "金钱不够。");
	  }//if
	  tickAction(1);
 }//fortifyCity()

  public void openCampaign() {
    game.showSelectionList(14, 0);
  }//openCampaign()

  //开始战斗 
  public void startBattle() {
    // The battle is started in WorldState before any flag changes here. inWar is set and the
    // cursor reset to 1, because the war menu has only two items. Unlike the peace actions, this
    // does not call tickAction.
    world.startBattle(game, attackerCity, defenderCity, 0);
    //设置背景图
	bgImage = game.loadImage("/zhucheng.png");
    showMessage("战争开始","由"+((City)world.cities.elementAt(attackerCity)).name+"进攻"+((City)world.cities.elementAt(defenderCity)).name);
    inWar = true;
    cursor = 1;
    switchToWarCommands();
  }//startBattle()
    
  public void openDisband() {
   game.showSelectionList(13, 0);	  
  }//openDisband()

  // 裁军 
  public void reduceSoldiers(int target, int amount) {
      // A false result shows the failure title with an empty second line.
      if (world.reduceOfficerTroops(target, amount) == true) {
          //设置背景图
	      bgImage = game.loadImage("/caijun.png");
	      showMessage("裁军","减少兵力"+Integer.toString(amount));
	  } else {
	      showMessage("无法裁军!", "");
	  }//if
	  tickAction(1);
  }//reduceSoldiers()

  // 保存
  public void saveGame() {
    // The result message is set first, then game.showMap is called with the current player and
    // region -1.
    if (world.saveGame(faction) == true) {
      showMessage("保存", "游戏已保存！");
    } else {
      showMessage("无法保存!", "");
    }
    // The same showMap call ends loadGame and showAbout.
    game.showMap(game.currentPlayer, -1);
  }//saveGame()

  // 读取：存档中的国家成为玩家的国家
  public void loadGame() {
    // A return of -1 means there is no save. Otherwise the loaded side replaces both faction and
    // game.currentPlayer, so drawing and later actions use it.
    int player = world.loadGame();
    if (player == -1) {
      showMessage("读取", "没有保存的游戏！");
    } else {
      faction = player;
      game.currentPlayer = player;
      showMessage("读取", "游戏已读取！");
    }
    game.showMap(game.currentPlayer, -1);
  }//loadGame()

  // 关于
  public void showAbout() {
    // Shows a fixed title and credit line, then returns to the map through game.showMap.
    showMessage("掌上三国1.0 试用版", "制作者：张 三");
    game.showMap(game.currentPlayer, -1);
  }//showAbout()

  // 切换到战斗命令
  public void switchToWarCommands() {
    // mapCommand is never removed, so it stays available in both peace and war. Only the four
    // mode-specific commands are swapped.
    removeMapCommands();
    addWarCommands();
  }

  public void switchToMapCommands() {
    // The peace commands are added before the war commands are removed.
    addMapCommands();
    removeWarCommands();
  }//switchToMapCommands()

  public void removeMapCommands() {
    removeCommand(domesticCommand);
    removeCommand(diplomacyCommand);
    removeCommand(militaryCommand);
    removeCommand(systemCommand);
  }//removeMapCommands()

  public void addMapCommands() {
    addCommand(domesticCommand);
    addCommand(diplomacyCommand);
    addCommand(militaryCommand);
    addCommand(systemCommand);
  }//addMapCommands()

  public void removeWarCommands() {
    removeCommand(attackCommand);
    removeCommand(surroundCommand);
    removeCommand(strategyCommand);
    removeCommand(retreatCommand);
  }//removeWarCommands()

  public void addWarCommands() {
    addCommand(attackCommand);
    addCommand(surroundCommand);
    addCommand(strategyCommand);
    addCommand(retreatCommand);
  }//addWarCommands()

  // 每完成3次动作后，定时执行动作3、4、5
  public void tickAction(int action) {
    // Only action 1 is counted. On the third counted action, one Timer schedules actions 3, 4 and
    // 5 at 2, 4 and 6 seconds, and the counter goes back to 3. For example, the counter runs 3, 2,
    // 1, 0, then fires and resets.
    if (action == 1) {
      pendingTasks--;
      if(pendingTasks == 0) {
        Timer timer = new Timer();
        timer.schedule(new ActionTask(this, 3), 2000); //两秒后执行动作3
        timer.schedule(new ActionTask(this, 4), 4000); //四秒后执行动作4
        timer.schedule(new ActionTask(this, 5), 6000); //六秒后执行动作5
        pendingTasks = 3;
      }//if
   }
  }//tickAction()


  public void beginAttack() {
      // Side 0 is passed to world.battle.attack. inWar is tested only after that call, so the
      // report and the new background appear only if inWar is still true at that point.
      String report = world.battle.attack(0);
      if (inWar == false) return;
	  bgImage = game.loadImage("/beginwar.png");
      showMessage(report, "");
  }//beginAttack()
  
  public void encircle() {
      // Follows the same pattern as beginAttack, passing side 0 to world.battle.encircle.
      String report = world.battle.encircle(0);
      if (inWar == false) return;
	  bgImage = game.loadImage("/beginwar.png");
      showMessage(report, "");
  }//encircle()
  
  public void useTactic() {
      // Follows the same pattern again with world.battle.chooseTactic, but uses the end-of-war
      // background.
      String report = world.battle.chooseTactic(0);
      if (inWar == false) return;
	  bgImage = game.loadImage("/endwar.png");
      showMessage(report, "");
  }//useTactic()
  
  public void retreatArmy() {
 	  // The background and an empty message are set before world.battle.applyFatigue(0) runs.
 	  bgImage = game.loadImage("/endwar.png");
      showMessage("", "");
      world.battle.applyFatigue(0);
  }//retreatArmy()
  
  /**
   * Reverses startBattle. The closing message names the same attackerCity and defenderCity, the
   * war panels and inWar are cleared, the cursor goes back to 1 for the four-icon menu, and the
   * peace commands return.
   */
  public void onBattleEnd(int side) {
    // 设置背景图
    bgImage = game.loadImage("/mainpic.png");
    showMessage("战争结束","由"+((City)world.cities.elementAt(attackerCity)).name+"进攻"+((City)world.cities.elementAt(defenderCity)).name);
    inWar = false;
    showWarStatus = false;
    showWarDetail = false;
    cursor = 1;
    switchToMapCommands();
  }//onBattleEnd()

}
