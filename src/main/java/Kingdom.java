class Kingdom {
    
    // ID.
    private int id;
    
    // Name. 
    public String name;
    
    // Kind.
    private int kind;
    
    // Personal abilities.
    public int[] stats;
    
    // Gold.
    public int gold;
    
    public boolean ready;
    
    public int population;
    
    public int capacity;

    public Kingdom(int v, String n, int k, int g, int p, int c) {
        
        id = v;
        name = n;

        // Personal abilities.
        stats = new int[3];
        stats[0] = 50;
        stats[1] = 50;
        stats[2] = 50;
        
        kind = k;
        gold = g;
        population = p;
        capacity = c;
        ready = false;

    }

    public String getName() {
        return name;
    }
    
    public int getGold() {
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
