class Officer {

    // Id of officer. 
    public int id;
    
    // Name.
    public String name;
    
    // Attack strength. 
    public int attack;
    
    // Intelligence.
    public int intelligence;
    
    // Most soldiers he can lead.
    public int maxSoldiers;
    
    // Troops.
    public int troops;
    
    // Kingdom he serves.
    public int alignment;
    
    // City he is stationed in.
    public int city;
    
    // Soldiers he leads.
    public int soldiers;
    
    // Whether his intelligence was seen.
    public boolean scouted;

    /**
     * The intelligence of an officer stays hidden until he is looked at. The tests read alignment
     * -1 once he has fallen.
     */
    public Officer(int id_, String name_, int attack_, int intelligence_, int maxSoldiers_, int troops_, int alignment_, int city_, int soldiers_) {
        id = id_;
        name = name_;
        attack = attack_;
        intelligence = intelligence_;
        maxSoldiers = maxSoldiers_;
        troops = troops_;
        alignment = alignment_;
        city = city_;
        soldiers = soldiers_;
        scouted = false;
    }

}
