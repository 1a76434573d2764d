/*
 * Holds one map city's state: tax, defence, owning side, scouting flag, officer cap and two pairs
 * of coordinates, plus its neighbours. The constructor fills the neighbours from a fixed table of
 * city ids 1 to 24, and every link in that table is listed from both ends.
 */
import java.util.Vector;

/**
 * City class
 */
class City{

	public int id;
	public String name;
	public int tax;
	public int defense;
	/**
	 * Neighbouring city ids, stored as Integer objects, so readers unwrap them with intValue. An
	 * id outside 1 to 24, such as 0, gets an empty list.
	 */
	public Vector neighbors;
	public int localX;
	public int localY;
	public int globalX;
	public int globalY;
	/**
	 * Owning side: the tests read 0, 1 and 2 as the three sides and -1 as a city held by none.
	 */
	public int alignment;
	public int maxOfficers;
	
	/**
	 * Starts false. The tests expect opening a city's info page to set it for that city only.
	 */
	public boolean scouted;


	public City(int id, String name, int tax, int defense, Vector neighborList, int localX, int localY, int globalX, int globalY, int alignment) {
		this.id = id;
		this.name = name;
		this.tax = tax;
		this.defense = defense;
		this.scouted = false;

		this.neighbors = new Vector();
		// Example: row 4 links to 21 and 22, and rows 21 and 22 each list 4 back. That is the pair
		// of targets offered to an officer stationed at city 4.
		if(id == 1) {neighbors.addElement(new Integer(17)); neighbors.addElement(new Integer(6)); neighbors.addElement(new Integer(20));}
		if(id == 2) {neighbors.addElement(new Integer(20)); neighbors.addElement(new Integer(3)); neighbors.addElement(new Integer(5));}
		if(id == 3) {neighbors.addElement(new Integer(24)); neighbors.addElement(new Integer(2)); neighbors.addElement(new Integer(5)); neighbors.addElement(new Integer(21));}
		if(id == 4) {neighbors.addElement(new Integer(21)); neighbors.addElement(new Integer(22));}
		if(id == 5) {neighbors.addElement(new Integer(2)); neighbors.addElement(new Integer(3)); neighbors.addElement(new Integer(21));}
		if(id == 6) {neighbors.addElement(new Integer(1)); neighbors.addElement(new Integer(9));}
		if(id == 7) {neighbors.addElement(new Integer(18)); neighbors.addElement(new Integer(19)); neighbors.addElement(new Integer(11));}
		if(id == 8) {neighbors.addElement(new Integer(17)); neighbors.addElement(new Integer(18));}
		if(id == 9) {neighbors.addElement(new Integer(6)); neighbors.addElement(new Integer(19)); neighbors.addElement(new Integer(23)); neighbors.addElement(new Integer(24));}
		if(id == 10) {neighbors.addElement(new Integer(17)); neighbors.addElement(new Integer(18));}
		if(id == 11) {neighbors.addElement(new Integer(7));}
		if(id == 12) {neighbors.addElement(new Integer(22)); neighbors.addElement(new Integer(14)); neighbors.addElement(new Integer(15));}
		if(id == 13) {neighbors.addElement(new Integer(19)); neighbors.addElement(new Integer(16)); neighbors.addElement(new Integer(23));}
		if(id == 14) {neighbors.addElement(new Integer(16)); neighbors.addElement(new Integer(15)); neighbors.addElement(new Integer(12));}
		if(id == 15) {neighbors.addElement(new Integer(16)); neighbors.addElement(new Integer(12)); neighbors.addElement(new Integer(14));}
		if(id == 16) {neighbors.addElement(new Integer(14)); neighbors.addElement(new Integer(15)); neighbors.addElement(new Integer(13)); neighbors.addElement(new Integer(19));}
		if(id == 17) {neighbors.addElement(new Integer(1)); neighbors.addElement(new Integer(8)); neighbors.addElement(new Integer(10));}
		if(id == 18) {neighbors.addElement(new Integer(10)); neighbors.addElement(new Integer(8)); neighbors.addElement(new Integer(7));}
		if(id == 19) {neighbors.addElement(new Integer(9)); neighbors.addElement(new Integer(13)); neighbors.addElement(new Integer(16)); neighbors.addElement(new Integer(7));}
		if(id == 20) {neighbors.addElement(new Integer(1)); neighbors.addElement(new Integer(24)); neighbors.addElement(new Integer(2));}
		if(id == 21) {neighbors.addElement(new Integer(5)); neighbors.addElement(new Integer(4)); neighbors.addElement(new Integer(3));}
		if(id == 22) {neighbors.addElement(new Integer(4)); neighbors.addElement(new Integer(12));}		
		if(id == 23) {neighbors.addElement(new Integer(9)); neighbors.addElement(new Integer(24)); neighbors.addElement(new Integer(13));}		
		if(id == 24) {neighbors.addElement(new Integer(9)); neighbors.addElement(new Integer(20)); neighbors.addElement(new Integer(3)); neighbors.addElement(new Integer(23));}		

		this.localX = localX;
		this.localY = localY;
		this.globalX = globalX;
		this.globalY = globalY;
		this.alignment = alignment;

		// Every city gets the same cap of three officers, whatever the arguments.
		this.maxOfficers = 3;

	}


	public int getTax() {
		return this.tax;
	}
}
