/*
 * Builds one form that either shows read-only details of a kingdom, city or officer, or asks for a
 * soldier count to recruit or dismiss for one officer. All of it is read from the game's shared
 * world state. The constructor picks the page by type, fills the form through one show method, and
 * attaches the commands. commandAction then checks the typed count against the maxCount that the
 * recruit or dismiss builder computed, applies it through the map screen, and returns to the map.
 * Every way out goes back through showMap with the current player.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class InfoScreen extends Form implements CommandListener{
/**
 * The owning MIDlet, used for the world data, the map screen and navigation back to the map.
 */
sanguo game;

/**
 * On info pages this is the only command and returns to the map; on pages 3 and 4 it submits the
 * count.
 */
Command primaryCommand;
/**
 * Stays null on pages 0 to 2; on pages 3 and 4 any command other than primaryCommand returns to
 * the map with nothing changed.
 */
Command cancelCommand;

int returnTo;
int pageType;     // 0国家信息，1城市信息，2将领信息 3，招募 4，裁军
/**
 * Index given to the show method: a kingdom index for page 0, a city index for page 1, and an
 * index into gameData.officers for pages 2 to 4. commandAction reuses it as the officer whose
 * soldiers change.
 */
int targetIndex;

/**
 * Created only by the recruit and dismiss builders, so commandAction reads it only for pages 3 and
 * 4.
 */
TextField countField;
/**
 * Upper bound for an accepted count, set by showRecruitPage or showDismissPage before the form is
 * shown.
 */
int maxCount;

    public InfoScreen(sanguo myGame,String title,int type, int target){
        super(title);
        game=myGame;

        pageType=type;
        targetIndex=target;
        

        // The type branches exclude each other; a type outside 0 to 4 yields an empty form with no
        // commands.
        if(type==0){
            showCountryInfo(target);

            primaryCommand=new Command("返回", Command.EXIT, 1);
            addCommand(primaryCommand);
            
        }
        if(type==1){                  
            showCityInfo(target);

            primaryCommand=new Command("返回", Command.EXIT, 1);
            addCommand(primaryCommand);
            
        }
        if(type==2){                  
            showGeneralInfo(target);

            primaryCommand=new Command("返回", Command.EXIT, 1);
            addCommand(primaryCommand);
            
        }
        if(type==3){
            showRecruitPage(target);

            primaryCommand=new Command("确定", Command.OK, 1);
            addCommand(primaryCommand);
            cancelCommand=new Command("取消", Command.EXIT, 1);
            addCommand(cancelCommand);

        }
        if(type==4){
            showDismissPage(target);

            primaryCommand=new Command("确定", Command.OK, 1);
            addCommand(primaryCommand);
            cancelCommand=new Command("取消", Command.EXIT, 1);
            addCommand(cancelCommand);

        }

        // Registered after the commands are added, so every command on the form reaches
        // commandAction.
        setCommandListener(this);
    }

    public void commandAction(Command c,Displayable d) {
        if (c== primaryCommand) {
            if (pageType==0||pageType==1||pageType==2){
                game.showMap(game.currentPlayer,-1);
            }
            if (pageType==3){
                int answer=0;
                String param= countField.getString().trim();
                if (!param.equals(""))
                    answer=Integer.parseInt(param);
                // An empty entry stays 0 and is rejected. Only 1 to maxCount is applied; any other
                // value leaves this form showing with nothing changed.
                if (answer>0&&answer<=maxCount){
                    // With maxCount 999 and an entry of 250, 250 soldiers are added to the officer
                    // at targetIndex, then the map is shown again.
                    game.mapScreen.addSoldiers(targetIndex,answer);
                    game.showMap(game.currentPlayer,-1);
                }
                
            }
            if (pageType==4){
                int answer=0;
                String param= countField.getString().trim();
                if (!param.equals(""))
                    answer=Integer.parseInt(param);
                if (answer>0&&answer<=maxCount){
                    game.mapScreen.reduceSoldiers(targetIndex,answer);
                    game.showMap(game.currentPlayer,-1);
                }
                
            }
        }else
            game.showMap(game.currentPlayer,-1);
    }

    /**
     * Each list of officer and city names ends with a comma, including after the last name.
     */
    public void showCountryInfo(int source){
        String cities="";
        String generals="";
        String friends="";
        int[] relations;

        for (int i=0;i<game.gameData.citiesOwnedBy(source).size();i++){
                cities=cities+((City)game.gameData.citiesOwnedBy(source).elementAt(i)).name+",";
        }

        for (int i=0;i<game.gameData.officersOwnedBy(source).size();i++){
                generals=generals+((Officer)game.gameData.officersOwnedBy(source).elementAt(i)).name+",";
        }

        // relations is indexed by kingdom 0 to 2, and only the entries for the other two kingdoms
        // are shown; for source 1 the values at index 0 and 2 appear. A source outside 0 to 2
        // leaves friends empty.
        relations=game.gameData.getRelations(source);

        if (source==0) friends="蜀："+Integer.toString(relations[1])+" "+"吴："+Integer.toString(relations[2]);
        if (source==1) friends="魏："+Integer.toString(relations[0])+" "+"吴："+Integer.toString(relations[2]);
        if (source==2) friends="魏："+Integer.toString(relations[0])+" "+"蜀："+Integer.toString(relations[1]);

        this.append(new StringItem("名称：",game.gameData.getKingdomName(source)));
        this.append(new StringItem("外交：",friends));
        this.append(new StringItem("财政：",Integer.toString(game.gameData.getGold(source))));
        this.append(new StringItem("军队：",Integer.toString(game.gameData.totalTroopsByOwner(source))));
        this.append(new StringItem("将领：",generals));
        this.append(new StringItem("城市：",cities));
    }

    public void showCityInfo(int source){
       String owner="";
       String generals="";
       int troops=0; //总兵力
 
       this.append(new StringItem("名称：",((City)game.gameData.cities.elementAt(source)).name));
       this.append(new StringItem("城防：",Integer.toString(((City)game.gameData.cities.elementAt(source)).defense)));
       this.append(new StringItem("税收：",Integer.toString(((City)game.gameData.cities.elementAt(source)).tax)));

       // Alignment -1 means no owner; a value outside -1 to 2 falls to default and leaves owner
       // empty.
       switch(((City)game.gameData.cities.elementAt(source)).alignment){
            case  -1:
                owner="无";
                break;
            case  0:
                owner="魏";
                break;
            case  1:
                owner="蜀";
                break;
            case  2:
                owner="吴";
                break;
           default:
       }
       this.append(new StringItem("所属国家：",owner));

       // Sums the soldiers of each officer stationed at the city while building the name list, so
       // a city with no officers shows an empty list and 0 troops.
       for (int i=0;i<game.gameData.officersAtCity(source).size();i++){
                generals=generals+((Officer)game.gameData.officersAtCity(source).elementAt(i)).name+",";
                troops=troops+((Officer)game.gameData.officersAtCity(source).elementAt(i)).soldiers;
       }

       this.append(new StringItem("驻扎武将：",generals));
       this.append(new StringItem("总兵力  ：",Integer.toString(troops)));
    }

    public void showGeneralInfo(int source){
       // Starts as the no-owner label, so an alignment that reaches default still shows it.
       String owner="无";
       String org="";

       switch(((Officer)game.gameData.officers.elementAt(source)).alignment){
            case  -1:
                owner="无";
                break;
            case  0:
                owner="魏";
                break;
            case  1:
                owner="蜀";
                break;
            case  2:
                owner="吴";
                break;
           default:
       }
       this.append(new StringItem("姓名：    ",((Officer)game.gameData.officers.elementAt(source)).name));
       this.append(new StringItem("所属国家：",owner));
       this.append(new StringItem("战斗力  ：",Integer.toString(((Officer)game.gameData.officers.elementAt(source)).attack)));
       this.append(new StringItem("智力    ：",Integer.toString(((Officer)game.gameData.officers.elementAt(source)).intelligence)));
       this.append(new StringItem("最大带兵：",Integer.toString(((Officer)game.gameData.officers.elementAt(source)).maxSoldiers)));
       // The officer's city field is an index into gameData.cities, used here to show the city
       // name.
       this.append(new StringItem("驻扎城市：",((City)game.gameData.cities.elementAt(((Officer)game.gameData.officers.elementAt(source)).city)).name));
       this.append(new StringItem("军队    ：",Integer.toString(((Officer)game.gameData.officers.elementAt(source)).soldiers)));
    }

    public void showRecruitPage(int index){
       int affordable=0,money=0;

       // Free capacity of the officer; for example, a maximum of 5000 with 3200 soldiers gives
       // 1800.
       int room=((Officer)game.gameData.officers.elementAt(index)).maxSoldiers-((Officer)game.gameData.officers.elementAt(index)).soldiers;
       
       // Gold is read from the treasury of the officer's kingdom, chosen by its alignment.
       money=game.gameData.getGold(((Officer)game.gameData.officers.elementAt(index)).alignment);
       
       affordable=money/10; //自动屏蔽了小数

       this.append(new StringItem("将领:",((Officer)game.gameData.officers.elementAt(index)).name));
       this.append(new StringItem("军队:",Integer.toString(((Officer)game.gameData.officers.elementAt(index)).soldiers)));
       this.append(new StringItem("带兵上限:",Integer.toString(((Officer)game.gameData.officers.elementAt(index)).maxSoldiers)));
       this.append(new StringItem("现有金钱:",Integer.toString(game.gameData.getGold(((Officer)game.gameData.officers.elementAt(index)).alignment))));

       this.append("10钱可招募一名士兵");

       // The count is capped by both capacity and gold: with room 1800 and 9995 gold, affordable
       // is 999, so maxCount is 999.
       maxCount=(room<affordable)?room:affordable;
       
       // The numeric field holds at most 5 characters. The label shows a range starting at 0, but
       // commandAction applies only 1 to maxCount.
       countField= new TextField("请输入你要招募士兵的数目(0- "+Integer.toString(maxCount)+ ")：","",5,TextField.NUMERIC);
       this.append(countField);

    }

    public void showDismissPage(int index){
       // Dismissal is capped at the officer's current soldiers, so an officer with 0 soldiers
       // accepts no count.
       maxCount=((Officer)game.gameData.officers.elementAt(index)).soldiers;

       this.append(new StringItem("将领:",((Officer)game.gameData.officers.elementAt(index)).name));
       this.append(new StringItem("军队:",Integer.toString(((Officer)game.gameData.officers.elementAt(index)).soldiers)));
       countField= new TextField("请输入你要解雇士兵的数目(0-"+Integer.toString(maxCount)+ ")：","",5,TextField.NUMERIC);
       this.append(countField);
    }

    
}
