/**
 * Holds one kingdom's name, treasury, capital city, ruler and readiness flag, plus a relations
 * array sized for three kingdoms, each starting at 50. Battle reads and overwrites gold directly
 * and reads capital through these public fields.
 */
class Kingdom {
    
    // ID.
    private int id;
    
    // Name. 
    public String name;
    
    // Kind.
    private int kind;
    
    // Relations with each kingdom.
    public int[] relations;
    
    // Gold.
    public int gold;
    
    public boolean ready;
    
    public int capital;
    
    public int ruler;

    public Kingdom(int id_, String name_, int kind_, int gold_, int capital_, int ruler_) {
        
        id = id_;
        name = name_;

        // Relations with each kingdom.
        relations = new int[3];
        relations[0] = 50;
        relations[1] = 50;
        relations[2] = 50;
        
        kind = kind_;
        gold = gold_;
        capital = capital_;
        ruler = ruler_;
        ready = false;

    }

    public String getName() {
        return name;
    }
    
    public int getGold() {
        // The field itself can go negative, because battles subtract 1000 with no floor; this
        // getter reports any such value as 0.
        if (gold <= 0)
            return 0;
        else
            return gold;
    }
    
    public int getKind() {
        return kind;
    }
    
    public int getAttackBonus() {
     return 0;
    }

    public int getDefenseBonus() {
        return 0;
    }
    

}
