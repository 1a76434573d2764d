class Officer {

    // Id of unit. 
    public int id;
    
    // Name.
    public String name;
    
    // Attack strength. 
    public int attack;
    
    // Unit type.
    public int unitType;
    
    // Training. 
    public int training;
    
    // Troops.
    public int troops;
    
    // Defense strength.
    public int defense;
    
    // Which player command the unit.
    public int owner;
    
    // Unit's allotment.
    public int allotment;
    
    // Whether the unit acted or not.
    public boolean acted;

    public Officer(int id_, String n, int c, int u, int t, int tr, int d, int o, int allot) {
        id = id_;
        name = n;
        attack = c;
        unitType = u;
        training = t;
        troops = tr;
        defense = d;
        owner = o;
        allotment = allot;
        acted = false;
    }

}
