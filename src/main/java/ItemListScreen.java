/*
 * Shows one implicit list whose rows and OK and cancel actions all depend on an integer mode
 * chosen by the caller, so one screen class serves many game menus. The constructor turns the
 * passed Vector into row labels according to mode. commandAction maps the selected row back to an
 * element of that same Vector, or to a game-data index, and then calls the midlet to open another
 * screen, update the map screen, or return to the map. Some modes chain: mode 4 calls
 * showSelectionList with 5, and mode 14 calls it with 15, after storing the first choice in map
 * screen fields.
 */
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class ItemListScreen extends List implements CommandListener{
	
	sanguo game;
	Command okCommand, cancelCommand;
	/**
	 * Rows match this Vector by position, so it must not change while the list is shown; in modes
	 * 2 and 3, row r stands for element r+1 because element 0 is skipped.
	 */
	Vector items;
	
	/**
	 * Only values 0 to 15 fill the list or react to commands; any other value gives an empty list
	 * whose commands do nothing.
	 */
	int mode;
	
	public ItemListScreen(String title, sanguo midlet, int mode, Vector items) {
		// In an implicit list, choosing a row sends List.SELECT_COMMAND, which matches neither
		// branch of commandAction, so the action runs only when the user picks the OK command.
		super(title, List.IMPLICIT);
		
		this.game = midlet;
		this.mode = mode;
		this.items = items;
                int i;
                
		// Fill the list with some items.
		if(mode == 0) for(i = 0; i < items.size(); i++) this.append((String)items.elementAt(i), null);
		if(mode == 1) for(i = 0; i < items.size(); i++) this.append((String)items.elementAt(i), null);
		// Modes 2 and 3 start at index 1 and add the faction tag for alignment 0, 1, 2 or -1. A
		// row with any other alignment is not appended, and every row after it would then map to
		// the wrong element.
		if(mode == 2) for(i = 1; i < items.size(); i++)
                								{ if(((City)items.elementAt(i)).alignment == 0) this.append(((City)items.elementAt(i)).name + "  (魏)", null);
                								  if(((City)items.elementAt(i)).alignment == 1)	this.append(((City)items.elementAt(i)).name + "  (蜀)", null);
                								  if(((City)items.elementAt(i)).alignment == 2) this.append(((City)items.elementAt(i)).name + "  (吴)", null);
                								  if(((City)items.elementAt(i)).alignment == -1) this.append(((City)items.elementAt(i)).name + "  (无)", null);
                								 }
		if(mode == 3) for(i = 1; i < items.size(); i++)
                								{ if(((Officer)items.elementAt(i)).alignment == 0) this.append(((Officer)items.elementAt(i)).name + "  (魏)", null);
	                 									if(((Officer)items.elementAt(i)).alignment == 1)	this.append(((Officer)items.elementAt(i)).name + "  (蜀)", null);
	                 									if(((Officer)items.elementAt(i)).alignment == 2) this.append(((Officer)items.elementAt(i)).name + "  (吴)", null);
	                 									if(((Officer)items.elementAt(i)).alignment == -1) this.append(((Officer)items.elementAt(i)).name + "  (无)", null);
                								 }
		// The bracketed name is the city found at the officer's city value used as an index into
		// game.gameData.cities, so that value must be a valid index there.
		if(mode == 4) for(i = 0; i < items.size(); i++) this.append(((Officer)items.elementAt(i)).name + " (" + ((City)game.gameData.cities.elementAt(((Officer)items.elementAt(i)).city)).name + ")", null);
		if(mode == 5) for(i = 0; i < items.size(); i++) this.append(((City)items.elementAt(i)).name , null);
		if(mode == 6) for(i = 0; i < items.size(); i++) this.append((String)items.elementAt(i) , null);
		if(mode == 7) for(i = 0; i < items.size(); i++)
								{ if(((City)items.elementAt(i)).alignment == 0) this.append(((City)items.elementAt(i)).name + "  (魏)", null);
								  if(((City)items.elementAt(i)).alignment == 1)	this.append(((City)items.elementAt(i)).name + "  (蜀)", null);
								  if(((City)items.elementAt(i)).alignment == 2) this.append(((City)items.elementAt(i)).name + "  (吴)", null);
								  if(((City)items.elementAt(i)).alignment == -1) this.append(((City)items.elementAt(i)).name + "  (无)", null);
								 }
		if(mode == 8) for(i = 0; i < items.size(); i++)
								{ if(((Officer)items.elementAt(i)).alignment == 0) this.append(((Officer)items.elementAt(i)).name + "  (魏)", null);
								  if(((Officer)items.elementAt(i)).alignment == 1)	this.append(((Officer)items.elementAt(i)).name + "  (蜀)", null);
								  if(((Officer)items.elementAt(i)).alignment == 2) this.append(((Officer)items.elementAt(i)).name + "  (吴)", null);
								  if(((Officer)items.elementAt(i)).alignment == -1) this.append(((Officer)items.elementAt(i)).name + "  (无)", null);
								 }
		// Modes 6, 9 and 10 expect exactly two faction names, ordered as commandAction decodes
		// them.
		if((mode == 9)||(mode == 10)) for(i = 0; i < items.size(); i++) this.append((String)items.elementAt(i) , null);
		// Each row shows the officer's soldier limit and current soldiers, as in
		// name(限:limit兵:soldiers).
		if(mode == 11) for(i = 0; i < items.size(); i++) this.append(((Officer)items.elementAt(i)).name + "(限:" + Integer.toString(((Officer)items.elementAt(i)).maxSoldiers) + "兵:" +	Integer.toString(((Officer)items.elementAt(i)).soldiers) + ")", null);
		if(mode == 12) for(i = 0; i < items.size(); i++) this.append(((City)items.elementAt(i)).name + "(防:" + Integer.toString(((City)items.elementAt(i)).defense) + ")", null);
		if(mode == 13) for(i = 0; i < items.size(); i++) this.append(((Officer)items.elementAt(i)).name + "(兵:" + Integer.toString(((Officer)items.elementAt(i)).soldiers) + ")", null); 
		// Officer counts and troop totals are computed once here, so the rows keep those values
		// even if game data changes while the list is open.
		if(mode == 14) for(i = 0; i < items.size(); i++) this.append(((City)items.elementAt(i)).name + "(将:"+Integer.toString(game.gameData.officersAtCity(((City)items.elementAt(i)).id).size())+"兵:"+Integer.toString(game.gameData.troopsAtCity(((City)items.elementAt(i)).id))+")", null);
		if(mode == 15) for(i = 0; i < items.size(); i++) this.append(((City)items.elementAt(i)).name + "(将:"+Integer.toString(game.gameData.officersAtCity(((City)items.elementAt(i)).id).size())+"兵:"+Integer.toString(game.gameData.troopsAtCity(((City)items.elementAt(i)).id))+"防:"+Integer.toString(((City)items.elementAt(i)).defense)+")", null);

		// With priority 1 against 2, the device may place OK ahead of cancel; cancel uses the EXIT
		// type.
		okCommand = new Command("确定", Command.OK, 1);
		cancelCommand = new Command("取消", Command.EXIT, 2);
		
		this.addCommand(okCommand);
		this.addCommand(cancelCommand);

		// Register this object as the command handler.
		this.setCommandListener(this);
	}

	

	public void commandAction(Command c, Displayable d) {
		if(c == okCommand)
		{
			// Row r passes r+1 to showSelectionList, so row 0 passes 1.
			if(mode == 0) game.showSelectionList(this.getSelectedIndex()+1,0);
			if(mode == 1) game.openCountryInfo(this.getSelectedIndex());
			// The city is marked scouted before its info opens. The index is taken from
			// game.gameData.cities rather than items, so items must follow that Vector's order
			// from element 1 on.
			if(mode == 2) {((City)game.gameData.cities.elementAt(this.getSelectedIndex()+1)).scouted = true; game.openCityInfo(this.getSelectedIndex()+1);}
			if(mode == 3) {((Officer)game.gameData.officers.elementAt(this.getSelectedIndex()+1)).scouted = true; game.openGeneralInfo(this.getSelectedIndex()+1);}
			// generalIndex must be set first, because fromCity is read through it: officer id,
			// then the officer's city index, then that city's id.
			if(mode == 4) {game.mapScreen.generalIndex = ((Officer)items.elementAt(this.getSelectedIndex())).id; game.mapScreen.fromCity=((City)game.gameData.cities.elementAt(((Officer)game.gameData.officers.elementAt(game.mapScreen.generalIndex)).city)).id;  game.showSelectionList(5,((Officer)items.elementAt(this.getSelectedIndex())).id);}
			// toCity completes the generalIndex and fromCity stored in mode 4, so all three are
			// set before the map is shown and moveGeneral is called.
			if(mode == 5) {game.mapScreen.toCity = ((City)items.elementAt(this.getSelectedIndex())).id; game.showMap(game.currentPlayer,-1); game.mapScreen.moveGeneral();}
			// The faction lists hold the two factions other than the current player, in index order.
			if(mode == 6) {if (game.currentPlayer == 0) {if(this.getSelectedIndex()==0) game.mapScreen.requestAlliance(1); if(this.getSelectedIndex()==1) game.mapScreen.requestAlliance(2);}
			               // With currentPlayer 1, row 0 means faction 0 and row 1 means faction
			               // 2. If currentPlayer is outside 0 to 2, nothing is requested, but the
			               // map is still shown.
			               if (game.currentPlayer == 1) {if(this.getSelectedIndex()==0) game.mapScreen.requestAlliance(0); if(this.getSelectedIndex()==1) game.mapScreen.requestAlliance(2);}
			               if (game.currentPlayer == 2) {if(this.getSelectedIndex()==0) game.mapScreen.requestAlliance(0); if(this.getSelectedIndex()==1) game.mapScreen.requestAlliance(1);}
			               game.showMap(game.currentPlayer,-1);}
			if(mode == 7) game.openCityInfo(((City)items.elementAt(this.getSelectedIndex())).id);
			if(mode == 8) game.openGeneralInfo(((Officer)items.elementAt(this.getSelectedIndex())).id);
			// Mode 9 uses the same row-to-faction mapping as mode 6, with seekWealth in place of
			// requestAlliance.
			if(mode == 9) {if (game.currentPlayer == 0) {if(this.getSelectedIndex()==0) game.mapScreen.seekWealth(1); if(this.getSelectedIndex()==1) game.mapScreen.seekWealth(2);}
			               if (game.currentPlayer == 1) {if(this.getSelectedIndex()==0) game.mapScreen.seekWealth(0); if(this.getSelectedIndex()==1) game.mapScreen.seekWealth(2);}
			               if (game.currentPlayer == 2) {if(this.getSelectedIndex()==0) game.mapScreen.seekWealth(0); if(this.getSelectedIndex()==1) game.mapScreen.seekWealth(1);}
			               game.showMap(game.currentPlayer,-1);}
			// Mode 10 uses the same mapping with payTribute; the map is shown whether or not a row
			// matched.
			if(mode == 10) {if (game.currentPlayer == 0) {if(this.getSelectedIndex()==0) game.mapScreen.payTribute(1); if(this.getSelectedIndex()==1) game.mapScreen.payTribute(2);}
			                if (game.currentPlayer == 1) {if(this.getSelectedIndex()==0) game.mapScreen.payTribute(0); if(this.getSelectedIndex()==1) game.mapScreen.payTribute(2);}
			                if (game.currentPlayer == 2) {if(this.getSelectedIndex()==0) game.mapScreen.payTribute(0); if(this.getSelectedIndex()==1) game.mapScreen.payTribute(1);}
							game.showMap(game.currentPlayer,-1);}

			// Modes 11 and 13 pass the officer's id, not the row, to the next screen.
			if(mode == 11) game.openRecruitScreen(((Officer)items.elementAt(this.getSelectedIndex())).id);
			if(mode == 12) {game.mapScreen.fortifyCity(((City)items.elementAt(this.getSelectedIndex())).id); game.showMap(game.currentPlayer,-1);}

			if(mode == 13) game.openDisbandScreen(((Officer)items.elementAt(this.getSelectedIndex())).id);

			// The attacking city's id is kept in attackerCity and also passed to showSelectionList
			// along with 15.
			if(mode == 14) {game.mapScreen.attackerCity = ((City)items.elementAt(this.getSelectedIndex())).id; game.showSelectionList(15,((City)items.elementAt(this.getSelectedIndex())).id); }
			// defenderCity is set before startBattle, which runs with the attackerCity stored in
			// mode 14; the map is shown afterwards.
			if(mode == 15) {game.mapScreen.defenderCity = ((City)items.elementAt(this.getSelectedIndex())).id; game.mapScreen.startBattle(); game.showMap(game.currentPlayer,-1);}

		}
		// Cancel never changes game state. Modes 1 to 3 call showSelectionList(0,0), and every
		// other listed mode returns to the current player's map.
		if(c == cancelCommand)
		{
			if(mode == 0) game.showMap(game.currentPlayer,-1);
			if(mode == 1) game.showSelectionList(0,0);
			if(mode == 2) game.showSelectionList(0,0);
			if(mode == 3) game.showSelectionList(0,0);
			if(mode == 4) game.showMap(game.currentPlayer,-1);
			if(mode == 5) game.showMap(game.currentPlayer,-1);
			if(mode == 6) game.showMap(game.currentPlayer,-1);
			if(mode == 7) game.showMap(game.currentPlayer,-1);
			if(mode == 8) game.showMap(game.currentPlayer,-1);
			if(mode == 9) game.showMap(game.currentPlayer,-1);
			if(mode == 10) game.showMap(game.currentPlayer,-1);
			if(mode == 11) game.showMap(game.currentPlayer,-1);
			if(mode == 12) game.showMap(game.currentPlayer,-1);
			if(mode == 13) game.showMap(game.currentPlayer,-1);
			if(mode == 14) game.showMap(game.currentPlayer,-1);
			if(mode == 15) game.showMap(game.currentPlayer,-1);
		}
	}
}
