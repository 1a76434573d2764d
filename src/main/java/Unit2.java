import java.util.Vector;

/**
 * City class
 */
class Unit2{

	public int typeId;
	public String name;
	public int hp;
	public int defense;
	public Vector neighbors;
	public int terrain;
	public int range;
	public int skill;
	public int position;
	public int alignment;
	public int moves;
	
	public boolean chosen;


	public Unit2(int typeId, String name, int hp, int defense, Vector neighborList, int terrain, int range, int skill, int position, int alignment) {
		this.typeId = typeId;
		this.name = name;
		this.hp = hp;
		this.defense = defense;
		this.chosen = false;

		this.neighbors = new Vector();
		if(typeId == 1) {neighbors.addElement(new Integer(17)); neighbors.addElement(new Integer(6)); neighbors.addElement(new Integer(20));}
		if(typeId == 2) {neighbors.addElement(new Integer(20)); neighbors.addElement(new Integer(3)); neighbors.addElement(new Integer(5));}
		if(typeId == 3) {neighbors.addElement(new Integer(24)); neighbors.addElement(new Integer(2)); neighbors.addElement(new Integer(5)); neighbors.addElement(new Integer(21));}
		if(typeId == 4) {neighbors.addElement(new Integer(21)); neighbors.addElement(new Integer(22));}
		if(typeId == 5) {neighbors.addElement(new Integer(2)); neighbors.addElement(new Integer(3)); neighbors.addElement(new Integer(21));}
		if(typeId == 6) {neighbors.addElement(new Integer(1)); neighbors.addElement(new Integer(9));}
		if(typeId == 7) {neighbors.addElement(new Integer(18)); neighbors.addElement(new Integer(19)); neighbors.addElement(new Integer(11));}
		if(typeId == 8) {neighbors.addElement(new Integer(17)); neighbors.addElement(new Integer(18));}
		if(typeId == 9) {neighbors.addElement(new Integer(6)); neighbors.addElement(new Integer(19)); neighbors.addElement(new Integer(23)); neighbors.addElement(new Integer(24));}
		if(typeId == 10) {neighbors.addElement(new Integer(17)); neighbors.addElement(new Integer(18));}
		if(typeId == 11) {neighbors.addElement(new Integer(7));}
		if(typeId == 12) {neighbors.addElement(new Integer(22)); neighbors.addElement(new Integer(14)); neighbors.addElement(new Integer(15));}
		if(typeId == 13) {neighbors.addElement(new Integer(19)); neighbors.addElement(new Integer(16)); neighbors.addElement(new Integer(23));}
		if(typeId == 14) {neighbors.addElement(new Integer(16)); neighbors.addElement(new Integer(15)); neighbors.addElement(new Integer(12));}
		if(typeId == 15) {neighbors.addElement(new Integer(16)); neighbors.addElement(new Integer(12)); neighbors.addElement(new Integer(14));}
		if(typeId == 16) {neighbors.addElement(new Integer(14)); neighbors.addElement(new Integer(15)); neighbors.addElement(new Integer(13)); neighbors.addElement(new Integer(19));}
		if(typeId == 17) {neighbors.addElement(new Integer(1)); neighbors.addElement(new Integer(8)); neighbors.addElement(new Integer(10));}
		if(typeId == 18) {neighbors.addElement(new Integer(10)); neighbors.addElement(new Integer(8)); neighbors.addElement(new Integer(7));}
		if(typeId == 19) {neighbors.addElement(new Integer(9)); neighbors.addElement(new Integer(13)); neighbors.addElement(new Integer(16)); neighbors.addElement(new Integer(7));}
		if(typeId == 20) {neighbors.addElement(new Integer(1)); neighbors.addElement(new Integer(24)); neighbors.addElement(new Integer(2));}
		if(typeId == 21) {neighbors.addElement(new Integer(5)); neighbors.addElement(new Integer(4)); neighbors.addElement(new Integer(3));}
		if(typeId == 22) {neighbors.addElement(new Integer(4)); neighbors.addElement(new Integer(12));}		
		if(typeId == 23) {neighbors.addElement(new Integer(9)); neighbors.addElement(new Integer(24)); neighbors.addElement(new Integer(13));}		
		if(typeId == 24) {neighbors.addElement(new Integer(9)); neighbors.addElement(new Integer(20)); neighbors.addElement(new Integer(3)); neighbors.addElement(new Integer(23));}		

		this.terrain = terrain;
		this.range = range;
		this.skill = skill;
		this.position = position;
		this.alignment = alignment;

		this.moves = 3;

	}


	public int getHp() {
		return this.hp;
	}
}
