/*
 * Runs one battle between the officers of an attacking city and a defending city, with index 0 for
 * the attacker and 1 for the defender in every per-side array. The constructor copies officers,
 * troops, gold and city defense out of game data into these arrays. Each action (attack, encircle,
 * chooseTactic) changes only the local copies, increments turns and then calls checkBattleEnd.
 * applyOutcome writes the results back to kingdoms, officers and the defending city and tells the
 * map screen; applyFatigue reaches it directly without counting a turn.
 */
import java.util.Vector;

/**
 * Class that handles battle.
 */
class Battle {

    /** Attacking officers. */
    public Vector attackers;

    /** Defending officers. */
    public Vector defenders;
    
    /** Positions (city indexes) representing the battlefield. */
    public int[] positions;
    
    /** Faction IDs of both sides. */
    public int[] kingdoms;
    
    /** Faction names. */
    public String[] names;
    
    /** Troops currently. */
    public int[] troops;
    
    /** Morale. */
    public int[] morale;
    
    /** Battle strength: best officer attack plus number of officers. */
    public int[] strength;
    
    /** Best intelligence of each side (for tactics). */
    public int[] intelligence;
    
    /** City defense: the defender's, none for the attacker. */
    public int[] defense;
    
    /** Gold. */
    public int[] gold;
    
    /** Number of turns. */
    public int turns;
    
    /** Kind of battle. */
    int kind;
    
    /** The game that instantiates this. */
    sanguo game;

    /** The attacking city. */
    int cityA;
    /**
     * The defending city index, always equal to positions[1].
     */
    int cityB;
    
    /**
     * Constructor for battle.
     * @param game_ the game
     * @param attackerCity index of attacking city
     * @param defenderCity index of defending city
     */
    public Battle(sanguo game_, int attackerCity, int defenderCity, int kind_) {
        

        game = game_;
        kind = kind_;
        // Each action method increments turns before it acts, so the tenth action is the one that
        // checkBattleEnd sees as turn 10.
        turns = 0;

        // Factions' officers in the battle. 
        attackers = new Vector();
        defenders = new Vector();
        
        // Java zero-fills these arrays, so each loop below leaves the largest attack and
        // intelligence on each side; a side with no officers stays at 0.
        strength = new int[2];
        intelligence = new int[2];

        // officersAtCity is called again on every access in this loop, so its result must not
        // change while the constructor runs.
        for (int i=0; i < game_.gameData.officersAtCity(attackerCity).size(); i++) {
            attackers.addElement( game_.gameData.officersAtCity(attackerCity).elementAt(i) );
            if (strength[0] < ((Officer) game_.gameData.officersAtCity(attackerCity).elementAt(i)).attack)
                strength[0] = ((Officer) game_.gameData.officersAtCity(attackerCity).elementAt(i)).attack;
            if (intelligence[0] < ((Officer) game_.gameData.officersAtCity(attackerCity).elementAt(i)).intelligence)
                intelligence[0] = ((Officer) game_.gameData.officersAtCity(attackerCity).elementAt(i)).intelligence;
        }
        // Strength is the best attack plus the officer count; for example, officers with attack 70
        // and 85 give 85 + 2 = 87.
        strength[0] += attackers.size();
        for (int i=0; i < game_.gameData.officersAtCity(defenderCity).size(); i++) {
            defenders.addElement( game_.gameData.officersAtCity(defenderCity).elementAt(i) );
            if (strength[1] < ((Officer) game_.gameData.officersAtCity(defenderCity).elementAt(i)).attack)
                strength[1] = ((Officer) game_.gameData.officersAtCity(defenderCity).elementAt(i)).attack;
            if (intelligence[1] < ((Officer) game_.gameData.officersAtCity(defenderCity).elementAt(i)).intelligence)
                intelligence[1] = ((Officer) game_.gameData.officersAtCity(defenderCity).elementAt(i)).intelligence;
        }
        strength[1] += defenders.size();
        positions = new int[2];
        positions[0] = attackerCity;
        positions[1] = defenderCity;

        cityA = attackerCity;
        cityB = defenderCity;

        // Faction IDs.
        kingdoms = new int[2];

        // A city's alignment serves as the index into the kingdoms vector, both here and in every
        // later gold write-back.
        kingdoms[0] = ((City) game_.gameData.cities.elementAt(attackerCity)).alignment;
        kingdoms[1] = ((City) game_.gameData.cities.elementAt(defenderCity)).alignment;
        
        // Names.
        names = new String[2];
        names[0] = game_.gameData.getKingdomName(kingdoms[0]);
        names[1] = game_.gameData.getKingdomName(kingdoms[1]);
        
        // Troops.
        troops = new int[2];
        // Troops are looked up by the City object's id field, not by the index passed in.
        troops[0] = game_.gameData.troopsAtCity(((City) game_.gameData.cities.elementAt(attackerCity)).id);
        troops[1] = game_.gameData.troopsAtCity(((City) game_.gameData.cities.elementAt(defenderCity)).id);
        
        // Morale.
        morale = new int[2];
        morale[0] = 100;
        morale[1] = 100;
        
        // City defense.
        defense = new int[2];
        // The attacker gets no defense, so the defender's blows are reduced only by the attacker's
        // strength.
        defense[0] = 0;
        defense[1] = ((City) game_.gameData.cities.elementAt(defenderCity)).defense;
        
        // Gold.
        gold = new int[2];
        // This is a snapshot of each treasury; applyOutcome writes these local values back, so any
        // change made to a kingdom's gold elsewhere during the battle is overwritten.
        gold[0] = ( (Kingdom) game_.gameData.kingdoms.elementAt(kingdoms[0])).gold;
        gold[1] = ( (Kingdom) game_.gameData.kingdoms.elementAt(kingdoms[1])).gold;
        
    }
    
    // Regular battle combat.
    public String attack(int who) {
        int combat;
        int counter;
        String commName;

        turns++;

        // Attacker attacks
        if (who == 0) {

            // Damage is own strength plus one roll minus another, minus enemy strength and enemy
            // city defense, floored at 0. With strength 87 against 60, defense 10 and rolls of 5
            // and 3, that is 87 + 5 - 3 - 60 - 10 = 19 defender troops lost.
            combat = (strength[0]
                   + game.nextRandom(12) 
                   - game.nextRandom(12) 
                   - strength[1]
                   - defense[1]);
            if (combat < 0)
                combat = 0;
            troops[1] -= combat;

            // The attacker's own loss comes from nextRandom bounded by the defender's city
            // defense, so a better-defended city costs the attacker more.
            counter = game.nextRandom(defense[1]);
            troops[0] -= counter;
            commName = names[0];
        }
        
        // Defender attacks
        else {
            
            combat = strength[1]
                   + game.nextRandom(12) 
                   - game.nextRandom(12) 
                   - strength[0]
                   - defense[0];
            if (combat < 0)
                combat = 0;
            troops[0] -= combat;

            // The defender's counter loss uses a random bound that is itself random up to 4,
            // independent of any defense.
            counter = game.nextRandom(game.nextRandom(4));
            troops[1] -= counter;
            commName = names[1];
        }

        // The end check runs after both losses are applied, so a side pushed to zero or below ends
        // the battle on this same action.
        checkBattleEnd();

        // The message gives the acting side's name, the enemy troops killed and its own troops
        // lost.
        return commName
               + ":杀敌" 
               + Integer.toString(combat)
               + "损失" 
               + Integer.toString(counter);
    }
    
    // Encirclement needs five times the enemy's troops.
    public String encircle(int who) {
        int combat;
        String commName;

        turns++;

        if (who == 0) {
            commName = names[0];
            if (troops[0] >= 5*troops[1]) {
                // The kill count is one roll times the integer troop ratio; for example, 600
                // against 100 gives a ratio of 6, and a roll of 7 kills 42.
                combat = (game.nextRandom(10))*(troops[0]/troops[1]);
                troops[1] -= combat;
            }
            else 
            {
                // A failed encirclement still uses up a turn and checks for the end, so it can
                // trigger the ten-turn close.
                checkBattleEnd();
                return commName + ":兵力不足完成包围！";
            }
            
            checkBattleEnd();
            return commName + ":包围敌军杀敌" + Integer.toString(combat);
        }
        
        else {
            commName = names[1];
            if (troops[1] >= 5*troops[0]) {
                combat = (game.nextRandom(10))*(troops[1]/troops[0]);
                troops[0] -= combat;
            }
            else 
            {
                checkBattleEnd();
                return commName + ":兵力不足完成包围！";
            }
            
            checkBattleEnd();
            return commName + ":包围敌军杀敌" + Integer.toString(combat);
        }
    }
    
    public String chooseTactic(int who) {
        String commName;
        
        if (who == 0)
            commName = names[0];
        else
            commName = names[1];
        
        String str = "";
        int selection;
        int outOf;

        turns++;

        // Fifty gold per use.
        if (gold[who] < 50)
        {
            checkBattleEnd();
            return commName + ":金钱不足用计！";
        }
        // The 50 gold is taken before the intelligence check, so a side whose tactics ability is
        // too low still pays for the attempt.
        gold[who] -= 50;
        
        // Tactic is picked at random, limited by the gap in tactics ability.
        if (who == 0)
            outOf = intelligence[0] - intelligence[1];
        else
            outOf = intelligence[1] - intelligence[0];
        
        // outOf is own best intelligence minus the enemy's; for example, 90 against 75 gives 15,
        // passed to nextRandom as the selection bound.
        if (outOf <= 0)
        {
            checkBattleEnd();
            return commName + ":谋略不足用计！";
        }
        
        selection = game.nextRandom(outOf);

        // Selection k runs tactic k + 1; any other value matches no case, so str stays empty while
        // the gold and the turn are still spent.
        switch (selection) {
        case 0: str = applyTactic(1, who); break;
        case 1: str = applyTactic(2, who); break; 
        case 2: str = applyTactic(3, who); break;
        case 3: str = applyTactic(4, who); break; 
        case 4: str = applyTactic(5, who); break;
        case 5: str = applyTactic(6, who); break; 
        case 6: str = applyTactic(7, who); break;
        case 7: str = applyTactic(8, who); break;
        case 8: str = applyTactic(9, who); break;
        case 9: str = applyTactic(10, who); break;
        case 10: str = applyTactic(11, who); break;
        case 11: str = applyTactic(12, who); break;
        case 12: str = applyTactic(13, who); break;
        case 13: str = applyTactic(14, who); break;
        case 14: str = applyTactic(15, who); break;
        case 15: str = applyTactic(16, who); break;
        }

        checkBattleEnd();

        return str;

    }
    
    /**
     * Checks if battle ended or not.
     */
    public void checkBattleEnd() {
        // The attacker's wipe-out is checked first, so outcome 1 wins if both sides reach zero
        // together. The turn limit applies only while both sides still have troops, and only when
        // turns equals exactly 10.
        if (troops[0] <= 0) {
           applyOutcome(1);
        }
        else if (troops[1] <= 0) {
            applyOutcome(2);
        }
        else if (turns == 10) {
            applyOutcome(5);
        }
    }

    /**
     * Halving uses integer division, so 7 troops become 3. The side then ends the battle at once,
     * with outcome 3 for the attacker or 4 for the defender, without counting a turn.
     */
    public void applyFatigue(int fatigued) {
        
        // Cut fatigued troops in half.
        troops[fatigued] = troops[fatigued] / 2;

        if (fatigued == 0)
            applyOutcome(3);
        if (fatigued == 1)
            applyOutcome(4);
            

        
    }
    /**
     * Outcome codes: 1 means the attacker is wiped out, 2 the defender is wiped out, 3 the
     * attacker is fatigued, 4 the defender is fatigued, 5 the turn limit. Codes 1–2, 3 and 4–5 sit
     * in separate if chains, but each value matches exactly one branch.
     */
    public String applyOutcome(int outcome) {

        // share is each officer's equal cut of the surviving troops, and the remainder goes to the
        // first officer. For example, 103 troops among 4 officers gives 25 each, plus 3 to the
        // first, who gets 28.
        int share = 0;

        // Attacker's troops are gone.
        if (outcome == 1) {
            ((Kingdom) game.gameData.kingdoms.elementAt(kingdoms[0])).gold = gold[0] - 1000;
            ((Kingdom) game.gameData.kingdoms.elementAt(kingdoms[1])).gold = gold[1] + 1000;
            // Each losing officer is either removed on a coin flip, or kept with 5 more
            // maxSoldiers and no soldiers. Officers are found by using their id as an index into
            // gameData.officers.
            for(int i = 0; i < attackers.size(); i++) {
                if (game.nextRandom(2) == 0)
                    game.gameData.removeOfficer(((Officer) attackers.elementAt(i)).id);
                else {    
                    ((Officer) game.gameData.officers.elementAt(((Officer) attackers.elementAt(i)).id)).maxSoldiers += 5;
                    ((Officer) game.gameData.officers.elementAt(((Officer) attackers.elementAt(i)).id)).soldiers = 0;
                }
            }
            ((City) game.gameData.cities.elementAt(positions[1])).defense -= 1;
            // The winning defenders each gain 10 maxSoldiers and take an equal share of the
            // surviving troops.
            for(int i = 0; i < defenders.size(); i++) {
                ((Officer) game.gameData.officers.elementAt(((Officer) defenders.elementAt(i)).id)).maxSoldiers += 10;
                share = troops[1]/defenders.size();
                ((Officer) game.gameData.officers.elementAt(( (Officer) defenders.elementAt(i)).id)).soldiers = troops[1]/defenders.size();
            }
            ((Officer) game.gameData.officers.elementAt(( (Officer) defenders.elementAt(0)).id)).soldiers += (troops[1] - ((defenders.size())*share));
        }
        // Defender's troops are gone.
        else if (outcome == 2) {
            ((Kingdom) game.gameData.kingdoms.elementAt(kingdoms[0])).gold = gold[0] + 1000;
            ((Kingdom) game.gameData.kingdoms.elementAt(kingdoms[1])).gold = gold[1] - 1000;
            // The winning attackers each gain 10 maxSoldiers and split their surviving troops the
            // same way.
            for(int i = 0; i < attackers.size(); i++) {
                ((Officer) game.gameData.officers.elementAt(((Officer) attackers.elementAt(i)).id)).maxSoldiers += 10;
                share = troops[0]/attackers.size();
                ((Officer) game.gameData.officers.elementAt(((Officer) attackers.elementAt(i)).id)).soldiers = troops[0]/attackers.size();
            }
            ((Officer) game.gameData.officers.elementAt(( (Officer) attackers.elementAt(0)).id)).soldiers += troops[0] - ((attackers.size())*share);
            ((City) game.gameData.cities.elementAt(positions[1])).defense -= 1;
            ((City) game.gameData.cities.elementAt(positions[1])).alignment = -1;
            for(int i = 0; i < defenders.size(); i++) {
                // Each losing defender is either removed on a coin flip, or kept with 5 more
                // maxSoldiers and no soldiers, and is moved to its kingdom's capital.
                if (game.nextRandom(2) == 0)
                    game.gameData.removeOfficer(((Officer) defenders.elementAt(i)).id);
                else {    
                    ((Officer) game.gameData.officers.elementAt(((Officer) defenders.elementAt(i)).id)).maxSoldiers += 5;
                    ((Officer) game.gameData.officers.elementAt(((Officer) defenders.elementAt(i)).id)).soldiers = 0;
                    ((Officer) game.gameData.officers.elementAt(( (Officer) defenders.elementAt(i)).id)).city = ( (Kingdom) game.gameData.kingdoms.elementAt(kingdoms[1])).capital;
                }
            }

        }
        // Attacker pays 1000 gold
        if (outcome == 3) {
            // On attacker fatigue, both sides' officers gain 5 maxSoldiers and split their own
            // side's remaining troops, remainder to the first officer.
            for(int i = 0; i < attackers.size(); i++) {
                ((Officer) game.gameData.officers.elementAt(( (Officer) attackers.elementAt(i)).id)).maxSoldiers += 5;
                share = troops[0]/attackers.size();
                ((Officer) game.gameData.officers.elementAt(( (Officer) attackers.elementAt(i)).id)).soldiers = troops[0]/attackers.size();
            }
            ((Officer) game.gameData.officers.elementAt(( (Officer) attackers.elementAt(0)).id)).soldiers += troops[0] - ((attackers.size())*share);
            for(int i = 0; i < defenders.size(); i++) {
                ((Officer) game.gameData.officers.elementAt((( (Officer) defenders.elementAt(i)).id))).maxSoldiers += 5;
                share = troops[1]/defenders.size();
                ((Officer) game.gameData.officers.elementAt(((Officer) defenders.elementAt(i)).id)).soldiers = troops[1]/defenders.size();
            }
            ((Officer) game.gameData.officers.elementAt(( (Officer) defenders.elementAt(0)).id)).soldiers += troops[1] - (defenders.size()*share);
            ((Kingdom) game.gameData.kingdoms.elementAt(kingdoms[0])).gold = gold[0] - 1000;
            ((Kingdom) game.gameData.kingdoms.elementAt(kingdoms[1])).gold = gold[1] + 1000;
        }
        // On defender fatigue, attackers gain 10 maxSoldiers and defenders gain 5. Both treasuries
        // get back the local gold values with no 1000 transfer.
        if (outcome == 4) {
            for(int i = 0; i < attackers.size(); i++) {
                ((Officer) game.gameData.officers.elementAt(( (Officer) attackers.elementAt(i)).id)).maxSoldiers += 10;
                share = troops[0]/attackers.size();
                ((Officer) game.gameData.officers.elementAt(( (Officer) attackers.elementAt(i)).id)).soldiers = troops[0]/attackers.size();
            }
            ((Officer) game.gameData.officers.elementAt(( (Officer) attackers.elementAt(0)).id)).soldiers += troops[0] - ((attackers.size())*share);
            for(int i = 0; i < defenders.size(); i++) {
                ((Officer) game.gameData.officers.elementAt(( (Officer) defenders.elementAt(i)).id)).maxSoldiers += 5;
                share = troops[1]/defenders.size();
                ((Officer) game.gameData.officers.elementAt(( (Officer) defenders.elementAt(i)).id)).soldiers = troops[1]/defenders.size();
            }
            ((Officer) game.gameData.officers.elementAt(( (Officer) defenders.elementAt(0)).id)).soldiers += troops[1] - (defenders.size()*share);
            ((Kingdom) game.gameData.kingdoms.elementAt(kingdoms[0])).gold = gold[0];
            ((Kingdom) game.gameData.kingdoms.elementAt(kingdoms[1])).gold = gold[1];
           
            // Defending city loses one defense and its owner
            ((City) game.gameData.cities.elementAt(positions[1])).defense -= 1;
            ((City) game.gameData.cities.elementAt(positions[1])).alignment = -1;
        }
        // Battle is closed after ten turns
        else if (outcome == 5) {
            // Soldiers are zeroed and then overwritten by the share in the same iteration, so each
            // officer ends with the share.
            for(int i = 0; i < attackers.size(); i++) {
                ((Officer) game.gameData.officers.elementAt(( (Officer) attackers.elementAt(i)).id)).maxSoldiers += 5;
                ((Officer) game.gameData.officers.elementAt(( (Officer) attackers.elementAt(i)).id)).soldiers = 0;
                share = troops[0]/attackers.size();
                ((Officer) game.gameData.officers.elementAt(( (Officer) attackers.elementAt(i)).id)).soldiers = troops[0]/attackers.size();
            }
            ((Officer) game.gameData.officers.elementAt(( (Officer) attackers.elementAt(0)).id)).soldiers += troops[0] - ((attackers.size())*share);
            // Both sides gain 5 maxSoldiers. The local gold written back below keeps any tactic
            // costs or gains made during the battle.
            for(int i = 0; i < defenders.size(); i++) {
                ((Officer) game.gameData.officers.elementAt(( (Officer) defenders.elementAt(i)).id)).maxSoldiers += 5;
                ((Officer) game.gameData.officers.elementAt(( (Officer) defenders.elementAt(i)).id)).soldiers = 0;
                share = troops[1]/defenders.size();
                ((Officer) game.gameData.officers.elementAt(( (Officer) defenders.elementAt(i)).id)).soldiers = troops[1]/defenders.size();
            }
            ((Officer) game.gameData.officers.elementAt(( (Officer) defenders.elementAt(0)).id)).soldiers += troops[1] - (defenders.size()*share);
            ((Kingdom) game.gameData.kingdoms.elementAt(kingdoms[0])).gold = gold[0];
            ((Kingdom) game.gameData.kingdoms.elementAt(kingdoms[1])).gold = gold[1];
        }

        // The map screen is told the outcome only after every write-back above.
        game.mapScreen.onBattleEnd(outcome);

        return "";
    }
        
    /**
     * The acting side's troops or gold change by fixed amounts, with no lower bound, so values can
     * go negative; chooseTactic's checkBattleEnd then resolves any side at zero or below.
     */
    public String applyTactic(int selection, int who) {
        
        String commName;

        if (who == 0)
            commName = names[0];
        else
            commName = names[1];

        String str = "";

        if (selection == 1) {
            troops[opposingSide(who)] -= 5;
            str = commName + ":夜袭计，杀敌5";
        }
        if (selection == 2) { 
            troops[opposingSide(who)] -= 10;
            troops[who] += 5;
            str = commName + ":埋伏计，杀敌10俘虏5";
        }
        if (selection == 3) { 
            troops[who] += 5;
            str = commName + ":鼓舞计，增兵5";
        }
        // Tactic 4 changes nothing, but the caller has already charged the 50 gold.
        if (selection == 4) {
            str = commName + ":用计失败！";
        }
        if (selection == 5)  {
            troops[opposingSide(who)] -= 15;
            str = commName + ":突袭计，杀敌15";
        }
        if (selection == 6) { 
            troops[who] += 10;
            troops[opposingSide(who)] -= 20;
            str = commName + ":伪令计，杀敌20俘虏10";
        }
        if (selection == 7) { 
            gold[opposingSide(who)] -= 500;
            str = commName + ":烧粮计，烧粮500";
        }
        if (selection == 8)  { 
            gold[who] += 500;
            gold[opposingSide(who)] -= 500;
            str = commName + ":劫粮计，劫粮500";
        }
        if (selection == 9)  { 
            troops[who] += 20;
            troops[opposingSide(who)] -= 40;
            str = commName + ":内杠计，杀敌40俘虏20";
        }
        // Tactics 10 and 12 have the same effect and message.
        if (selection == 10) { 
            troops[who] += 5;
            troops[opposingSide(who)] -= 10;
            str = commName + ":陷阱计，杀敌10俘虏5";
        }
        if (selection == 11) { 
            gold[who] += (800);
            str = commName + ":造谣计，得粮800";
        }
        if (selection == 12) {
            troops[who] += 5;
            troops[opposingSide(who)] -= 10;
            str = commName + ":陷阱计，杀敌10俘虏5";
        }
        if (selection == 13) { 
            troops[who] += 15;
            str = commName + ":离间计，增兵15";
        }
        if (selection == 14) {
            troops[who] += 30;
            troops[opposingSide(who)] -= 60;
            str = commName + ":火龙计，杀敌60俘虏30";
        }
        if (selection == 15) {
            troops[who] += 40;
            troops[opposingSide(who)] -= 80;
            str = commName + ":山洪计，杀敌80俘虏40";
        }
        if (selection == 16) {
            troops[who] += 50;
            troops[opposingSide(who)] -= 100;
            str = commName + ":天变计，杀敌100俘虏50";
        }
        
        return str;
    }

    /**
     * Gets the opposing faction.
     * @param who the first faction. 0 = attacker, 1 = defender
     * @return int opposing faction
     */
    public int opposingSide(int who) {
        // Any value other than 1 maps to 1, so 0 gives 1 and 1 gives 0.
        if (who == 1)
            return 0;
        else
            return 1;
    }
}
