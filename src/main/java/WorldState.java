/*
 * Holds the changing game world: kingdoms, cities and officers in three Vectors, each looked up by
 * position, plus the year and the current battle. Cities and officers record their owner in an
 * alignment field that matches a kingdom position, with -1 meaning no owner. Query methods filter
 * these vectors into new Vectors, and action methods change gold, troops, relations and ownership
 * in place. The constructor builds the starting data through initData. saveGame and loadGame write
 * and read the changing fields of every entry in one fixed order, so loading needs the same vector
 * sizes and order as at save time.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

public class WorldState
{
    /**
     * Set to 19 by initData.
     */
    public int year;

    /**
     * Positions 0 to 2 are the owner values stored in the alignment fields of cities and officers,
     * and they index each kingdom's relations array.
     */
    public Vector kingdoms;

    /**
     * Every lookup uses a city's position as its id, and the neighbour lists hold these positions.
     */
    public Vector cities;

    /**
     * Looked up by position everywhere, and removeOfficer keeps removed officers in place so that
     * positions never shift.
     */
    public Vector officers;

    /**
     * Replaced by every call to startBattle.
     */
    public Battle battle;

    /**
     * Source of the random amounts used by seekWealth, payTribute and sowDiscord.
     */
    sanguo game;

    public String getKingdomName(int id)
    {
        return ((Kingdom)kingdoms.elementAt(id)).getName();
    }

    public int getGold(int id)
    {
        return ((Kingdom)kingdoms.elementAt(id)).getGold();
    }

    /**
     * Sums the soldiers of every officer whose alignment equals id, so an id that owns nothing
     * gives 0.
     */
    public int totalTroopsByOwner(int id)
    {
        int i = 0;
        for (int i1 = 0; i1 < officers.size(); i1++)
            if (((Officer)officers.elementAt(i1)).alignment == id)
                i += ((Officer)officers.elementAt(i1)).soldiers;
        return i;
    }

    /**
     * The result is a new Vector that refers to the same City objects, so changing an element
     * changes the world. An owner with no cities gives an empty Vector.
     */
    public Vector citiesOwnedBy(int id)
    {
        Vector vector = new Vector();
        for (int j = 0; j < cities.size(); j++)
            if (((City)cities.elementAt(j)).alignment == id)
                vector.addElement(cities.elementAt(j));
        return vector;
    }

    public Vector officersOwnedBy(int id)
    {
        Vector vector = new Vector();
        for (int j = 0; j < officers.size(); j++)
            if (((Officer)officers.elementAt(j)).alignment == id)
                vector.addElement(officers.elementAt(j));
        return vector;
    }

    /**
     * The scouted flag is not tied to any kingdom, so a scouted city is included whatever id is
     * passed.
     */
    public Vector citiesOwnedOrScouted(int id)
    {
        Vector vector = new Vector();
        for (int j = 0; j < cities.size(); j++)
            if (((City)cities.elementAt(j)).alignment == id || ((City)cities.elementAt(j)).scouted)
                vector.addElement(cities.elementAt(j));
        return vector;
    }

    public Vector officersOwnedOrScouted(int id)
    {
        Vector vector = new Vector();
        for (int j = 0; j < officers.size(); j++)
            if (((Officer)officers.elementAt(j)).alignment == id || ((Officer)officers.elementAt(j)).scouted)
                vector.addElement(officers.elementAt(j));
        return vector;
    }

    public int[] getRelations(int id)
    {
        return ((Kingdom)kingdoms.elementAt(id)).relations;
    }

    /**
     * which is a city position and is compared with each officer's city field.
     */
    public Vector officersAtCity(int which)
    {
        Vector vector = new Vector();
        for (int i = 0; i < officers.size(); i++)
            if (((Officer)officers.elementAt(i)).city == which)
                vector.addElement(officers.elementAt(i));
        return vector;
    }

    /**
     * Builds the officer list again for each term. Two officers with 30 and 20 soldiers in the
     * city give 50.
     */
    public int troopsAtCity(int id)
    {
        int i = 0;
        for (int j = 0; j < officersAtCity(id).size(); j++)
            i += ((Officer)officersAtCity(id).elementAt(j)).soldiers;
        return i;
    }

    /**
     * officer is a position in officers. A neighbour qualifies when it has room for one more
     * officer (maxOfficers >= current count + 1) and is owned by the officer's side or by nobody
     * (-1). A neighbour with maxOfficers 3 that already holds 3 officers is left out.
     */
    public Vector reachableCities(int officer)
    {
        Vector vector = new Vector();
        Vector neighbors = ((City)cities.elementAt(((Officer)officers.elementAt(officer)).city)).neighbors;
        for (int i = 0; i < neighbors.size(); i++)
            if (((City)cities.elementAt((Integer)neighbors.elementAt(i))).maxOfficers >= officersAtCity((Integer)neighbors.elementAt(i)).size() + 1 && (((City)cities.elementAt(((Integer)neighbors.elementAt(i)).intValue())).alignment == ((Officer)officers.elementAt(officer)).alignment || ((City)cities.elementAt(((Integer)neighbors.elementAt(i)).intValue())).alignment == -1))
                vector.addElement(cities.elementAt((Integer)neighbors.elementAt(i)));

        return vector;
    }

    /**
     * Lists neighbours owned by a kingdom other than this city's owner and skips unowned (-1)
     * neighbours. If the given city is itself unowned, every owned neighbour is listed.
     */
    public Vector enemyNeighborCities(int city)
    {
        Vector vector = new Vector();
        Vector neighbors = ((City)cities.elementAt(city)).neighbors;
        for (int i = 0; i < neighbors.size(); i++)
            if (((City)cities.elementAt((Integer)neighbors.elementAt(i))).alignment != ((City)cities.elementAt(city)).alignment && ((City)cities.elementAt((Integer)neighbors.elementAt(i))).alignment != -1)
                vector.addElement(cities.elementAt((Integer)neighbors.elementAt(i)));

        return vector;
    }

    /**
     * A city qualifies only when id owns it, at least one neighbour is enemy-owned, and at least
     * one officer is stationed there. The lookups go through City.id, which initData sets equal to
     * the city's position.
     */
    public Vector citiesThatCanAttack(int id)
    {
        Vector vector = new Vector();
        for (int i = 0; i < cities.size(); i++)
            if (((City)cities.elementAt(i)).alignment == id && enemyNeighborCities(((City)cities.elementAt(i)).id).size() != 0 && officersAtCity(((City)cities.elementAt(i)).id).size() != 0)
                vector.addElement(cities.elementAt(i));

        return vector;
    }

    /**
     * Only owned cities with at least one officer pay. For two owned cities taxed 500 and 300
     * where only the first is staffed, the kingdom's gold rises by 500 and the returned text ends
     * with 500.
     */
    public String collectTax(int which)
    {
        int i = 0;
        for (int j = 0; j < cities.size(); j++)
            if (((City)cities.elementAt(j)).alignment == which && officersAtCity(((City)cities.elementAt(j)).id).size() != 0)
            {
                ((Kingdom)kingdoms.elementAt(which)).gold += ((City)cities.elementAt(j)).tax;
                i += ((City)cities.elementAt(j)).tax;
            }

        return (new StringBuffer()).append("\u6536\u7A0E\u91D1\u989D:").append(Integer.toString(i)).toString();
    }

    /**
     * The officer's city is changed before the emptiness check, so the moving officer no longer
     * counts toward fromCity. An emptied fromCity loses its owner, and an unowned toCity is taken
     * by the officer's side.
     */
    public void reassignOfficer(int id, int fromCity, int toCity)
    {
        ((Officer)officers.elementAt(id)).city = toCity;
        if (officersAtCity(fromCity).size() == 0)
            ((City)cities.elementAt(fromCity)).alignment = -1;
        if (((City)cities.elementAt(toCity)).alignment == -1)
            ((City)cities.elementAt(toCity)).alignment = ((Officer)officers.elementAt(id)).alignment;
    }

    /**
     * The target's relation toward the asker drops first, whether or not the demand works. The
     * demand succeeds only when the asker's getKind exceeds the target's by more than 100. With
     * values 250 and 140 it succeeds, but with 240 and 140 it fails because the comparison is
     * strict. On success, the same random amount is taken from the target's gold and added to the
     * asker's.
     */
    public boolean seekWealth(int asker, int target)
    {
        ((Kingdom)kingdoms.elementAt(target)).relations[asker] -= game.nextRandom(50);
        if (((Kingdom)kingdoms.elementAt(asker)).getKind() > ((Kingdom)kingdoms.elementAt(target)).getKind() + 100)
        {
            int i = game.nextRandom(3000);
            ((Kingdom)kingdoms.elementAt(asker)).gold += i;
            ((Kingdom)kingdoms.elementAt(target)).gold -= i;
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Always returns true. The payer's gold is not checked first, so it can fall below zero. The
     * receiver's relation toward the payer rises by a random amount.
     */
    public boolean payTribute(int payer, int receiver)
    {
        ((Kingdom)kingdoms.elementAt(payer)).gold -= 100;
        ((Kingdom)kingdoms.elementAt(receiver)).relations[payer] += game.nextRandom(10);
        return true;
    }

    /**
     * The payer spends 100 gold, and each direction of the relation between first and second drops
     * by its own random draw.
     */
    public boolean sowDiscord(int first, int second, int payer)
    {
        ((Kingdom)kingdoms.elementAt(payer)).gold -= 100;
        ((Kingdom)kingdoms.elementAt(first)).relations[second] -= game.nextRandom(10);
        ((Kingdom)kingdoms.elementAt(second)).relations[first] -= game.nextRandom(10);
        return true;
    }

    /**
     * Each soldier costs 10 gold, charged to the kingdom that owns the officer, so 25 soldiers
     * cost 250. The officer's alignment must be a valid kingdom position, and no upper limit on
     * soldiers is applied here.
     */
    public boolean addOfficerTroops(int officer, int count)
    {
        ((Kingdom)kingdoms.elementAt(((Officer)officers.elementAt(officer)).alignment)).gold -= count * 10;
        ((Officer)officers.elementAt(officer)).soldiers += count;
        return true;
    }

    /**
     * Charges the city owner's kingdom 500 gold and raises defense by one. The city must be owned,
     * because an alignment of -1 cannot index kingdoms.
     */
    public boolean buildInCity(int id)
    {
        ((Kingdom)kingdoms.elementAt(((City)cities.elementAt(id)).alignment)).gold -= 500;
        ((City)cities.elementAt(id)).defense++;
        return true;
    }

    /**
     * No lower limit is applied, so soldiers can go negative, and the method always returns true.
     */
    public boolean reduceOfficerTroops(int id, int count)
    {
        ((Officer)officers.elementAt(id)).soldiers -= count;
        return true;
    }

    // A fallen officer leaves the game: no side, no city, no troops. He keeps his place, so every
    // other officer stays under his own id.
    public void removeOfficer(int id)
    {
        ((Officer)officers.elementAt(id)).alignment = -1;
        ((Officer)officers.elementAt(id)).city = 0;
        ((Officer)officers.elementAt(id)).soldiers = 0;
    }

    // 保存：把游戏中会变化的数值写入手机的记录库
    public boolean saveGame(int player)
    {
        // Record layout: the player value, then for each kingdom its gold followed by its relation
        // to every kingdom, then for each city alignment, defense and scouted, then for each
        // officer city, alignment, soldiers, maxSoldiers and scouted. loadGame reads in exactly
        // this order, so a field added here must be added there at the same place.
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(player);
            for (int i = 0; i < kingdoms.size(); i++)
            {
                out.writeInt(((Kingdom)kingdoms.elementAt(i)).gold);
                // Writes one relation per kingdom, so each relations array needs at least
                // kingdoms.size() entries.
                for (int j = 0; j < kingdoms.size(); j++)
                    out.writeInt(((Kingdom)kingdoms.elementAt(i)).relations[j]);
            }
            for (int i = 0; i < cities.size(); i++)
            {
                out.writeInt(((City)cities.elementAt(i)).alignment);
                out.writeInt(((City)cities.elementAt(i)).defense);
                out.writeBoolean(((City)cities.elementAt(i)).scouted);
            }
            for (int i = 0; i < officers.size(); i++)
            {
                out.writeInt(((Officer)officers.elementAt(i)).city);
                out.writeInt(((Officer)officers.elementAt(i)).alignment);
                out.writeInt(((Officer)officers.elementAt(i)).soldiers);
                out.writeInt(((Officer)officers.elementAt(i)).maxSoldiers);
                out.writeBoolean(((Officer)officers.elementAt(i)).scouted);
            }
            // With the starting data (3 kingdoms, 25 cities, 37 officers) the record is 4 + 48 +
            // 225 + 629 = 906 bytes.
            byte[] data = bytes.toByteArray();
            // Passing true creates the store if it is missing. The first addRecord in an empty
            // store gets record id 1, which every later save overwrites and loadGame reads.
            RecordStore store = RecordStore.openRecordStore("sanguo", true);
            if (store.getNumRecords() == 0)
                store.addRecord(data, 0, data.length);
            else
                store.setRecord(1, data, 0, data.length);
            store.closeRecordStore();
            return true;
        }
        catch (Exception ex)
        {
            // Any record store or stream failure is reported as false.
            return false;
        }
    }

    // 读取：返回存档中玩家的国家，没有存档时返回-1
    public int loadGame()
    {
        try
        {
            // Opening with create set to true means a first load makes an empty store and reports
            // -1.
            RecordStore store = RecordStore.openRecordStore("sanguo", true);
            if (store.getNumRecords() == 0)
            {
                store.closeRecordStore();
                return -1;
            }
            // The whole record is copied into memory, so reading can continue after the store is
            // closed.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
            store.closeRecordStore();
            // Values are written into the existing objects. A record shorter than the current data
            // throws, the catch returns -1, and the fields read before the failure keep their new
            // values.
            int player = in.readInt();
            for (int i = 0; i < kingdoms.size(); i++)
            {
                ((Kingdom)kingdoms.elementAt(i)).gold = in.readInt();
                for (int j = 0; j < kingdoms.size(); j++)
                    ((Kingdom)kingdoms.elementAt(i)).relations[j] = in.readInt();
            }
            for (int i = 0; i < cities.size(); i++)
            {
                ((City)cities.elementAt(i)).alignment = in.readInt();
                ((City)cities.elementAt(i)).defense = in.readInt();
                ((City)cities.elementAt(i)).scouted = in.readBoolean();
            }
            for (int i = 0; i < officers.size(); i++)
            {
                ((Officer)officers.elementAt(i)).city = in.readInt();
                ((Officer)officers.elementAt(i)).alignment = in.readInt();
                ((Officer)officers.elementAt(i)).soldiers = in.readInt();
                ((Officer)officers.elementAt(i)).maxSoldiers = in.readInt();
                ((Officer)officers.elementAt(i)).scouted = in.readBoolean();
            }
            // The player value from the record's first int.
            return player;
        }
        catch (Exception ex)
        {
            return -1;
        }
    }

    public void startBattle(sanguo game_, int attackerCity, int defenderCity, int kind)
    {
        // game_ is passed to Battle separately from the game field.
        battle = new Battle(game_, attackerCity, defenderCity, kind);
    }

    // Starting officers, cities with their neighbour lists, and kingdoms.
    private void initData()
    {
        // The starting value of year.
        year = 19;
        // The entry at position 0 has an empty name and zero values. Each officer's first argument
        // equals its position, which the position-based lookups rely on.
        officers.addElement(new Officer(0, "", 0, 0, 0, 0, -1, 0, 0));
        officers.addElement(new Officer(1, "\u66F9\u64CD  ", 30, 10, 80, -1, 0, 3, 40));
        officers.addElement(new Officer(2, "\u66F9\u4EC1  ", 28, 8, 80, 100, 0, 1, 30));
        officers.addElement(new Officer(3, "\u590F\u4FAF\u6E0A", 24, 4, 60, 100, 0, 1, 30));
        officers.addElement(new Officer(4, "\u590F\u4FAF\u60C7", 24, 4, 60, 100, 0, 6, 30));
        officers.addElement(new Officer(5, "\u5178\u97E6  ", 24, 0, 50, 99, 0, 3, 20));
        officers.addElement(new Officer(6, "\u8BB8\u891A  ", 24, 0, 50, 99, 0, 3, 20));
        officers.addElement(new Officer(7, "\u5F90\u6643  ", 22, 6, 50, 95, 0, 2, 20));
        officers.addElement(new Officer(8, "\u5F20\u8FBD  ", 28, 8, 60, 94, 0, 4, 30));
        officers.addElement(new Officer(9, "\u4E50\u8FDB  ", 20, 8, 50, 92, 0, 4, 20));
        officers.addElement(new Officer(10, "\u674E\u5178  ", 20, 8, 50, 92, 0, 4, 20));
        officers.addElement(new Officer(11, "\u8340\u6538  ", 10, 12, 40, 94, 0, 5, 10));
        officers.addElement(new Officer(12, "\u7A0B\u6631  ", 10, 13, 40, 95, 0, 3, 10));
        officers.addElement(new Officer(13, "\u5218\u5907  ", 20, 5, 80, -1, 1, 7, 40));
        officers.addElement(new Officer(14, "\u5173\u7FBD  ", 29, 8, 80, 100, 1, 9, 30));
        officers.addElement(new Officer(15, "\u5F20\u98DE  ", 28, 6, 70, 100, 1, 8, 20));
        officers.addElement(new Officer(16, "\u8D75\u4E91  ", 30, 11, 80, 100, 1, 7, 30));
        officers.addElement(new Officer(17, "\u9A6C\u8D85  ", 30, 5, 70, 90, 1, 10, 20));
        officers.addElement(new Officer(18, "\u9EC4\u5FE0  ", 28, 6, 70, 95, 1, 8, 20));
        officers.addElement(new Officer(19, "\u8BF8\u845B\u4EAE", 32, 16, 80, 100, 1, 7, 30));
        officers.addElement(new Officer(20, "\u6CD5\u6B63  ", 24, 12, 60, 94, 1, 8, 15));
        officers.addElement(new Officer(21, "\u9B4F\u5EF6  ", 27, 7, 40, 85, 1, 7, 20));
        officers.addElement(new Officer(22, "\u5ED6\u5316  ", 20, 0, 40, 92, 1, 11, 10));
        officers.addElement(new Officer(23, "\u5173\u5E73  ", 21, 4, 40, 96, 1, 9, 10));
        officers.addElement(new Officer(24, "\u5468\u4ED3  ", 20, 0, 50, 96, 1, 9, 10));
        officers.addElement(new Officer(25, "\u5B59\u6743  ", 20, 6, 80, -1, 2, 12, 40));
        officers.addElement(new Officer(26, "\u7518\u5B81  ", 28, 8, 60, 98, 2, 12, 30));
        officers.addElement(new Officer(27, "\u592A\u53F2\u6148", 28, 7, 70, 98, 2, 15, 30));
        officers.addElement(new Officer(28, "\u5468\u745C  ", 30, 14, 70, 100, 2, 13, 30));
        officers.addElement(new Officer(29, "\u9C81\u8083  ", 12, 11, 50, 99, 2, 13, 20));
        officers.addElement(new Officer(30, "\u5F20\u662D  ", 8, 12, 30, 98, 2, 12, 10));
        officers.addElement(new Officer(31, "\u9646\u900A  ", 31, 13, 70, 99, 2, 16, 20));
        officers.addElement(new Officer(32, "\u9EC4\u76D6  ", 24, 4, 50, 95, 2, 16, 20));
        officers.addElement(new Officer(33, "\u7A0B\u666E  ", 26, 3, 60, 95, 2, 12, 20));
        officers.addElement(new Officer(34, "\u51CC\u7EDF  ", 26, 0, 40, 92, 2, 14, 15));
        officers.addElement(new Officer(35, "\u97E9\u5F53  ", 20, 0, 40, 92, 2, 15, 10));
        officers.addElement(new Officer(36, "\u5468\u6CF0  ", 20, 0, 40, 92, 2, 14, 10));

        // This one Vector is passed to every City constructor and is emptied after each city
        // before the next city's neighbours are added.
        Vector vector = new Vector();
        // Position 0 holds an unnamed city with null neighbours. Each city's first argument equals
        // its position, as collectTax and citiesThatCanAttack need.
        cities.addElement(new City(0, "", 0, 0, null, 0, 0, 0, 0, -1));
        // Neighbours are city positions wrapped as Integer, and reachableCities and
        // enemyNeighborCities read them back.
        vector.addElement(new Integer(17));
        vector.addElement(new Integer(6));
        vector.addElement(new Integer(20));
        cities.addElement(new City(1, "\u957F\u5B89", 500, 5, vector, 3, 4, -1, -1, 0));
        vector.removeAllElements();
        vector.addElement(new Integer(20));
        vector.addElement(new Integer(3));
        vector.addElement(new Integer(5));
        cities.addElement(new City(2, "\u6D1B\u9633", 500, 5, vector, 10, 6, 0, 6, 0));
        vector.removeAllElements();
        vector.addElement(new Integer(24));
        vector.addElement(new Integer(2));
        vector.addElement(new Integer(5));
        vector.addElement(new Integer(21));
        cities.addElement(new City(3, "\u8BB8\u660C", 400, 4, vector, 4, 7, -1, -1, 0));
        vector.removeAllElements();
        vector.addElement(new Integer(4));
        vector.addElement(new Integer(22));
        cities.addElement(new City(4, "\u5408\u6DDD", 300, 3, vector, 4, 10, 4, 0, 0));
        vector.removeAllElements();
        vector.addElement(new Integer(2));
        vector.addElement(new Integer(3));
        vector.addElement(new Integer(21));
        cities.addElement(new City(5, "\u5F90\u5DDE", 300, 4, vector, 7, 3, -1, -1, 0));
        vector.removeAllElements();
        vector.addElement(new Integer(1));
        vector.addElement(new Integer(9));
        cities.addElement(new City(6, "\u5B9B\u57CE", 200, 3, vector, 3, 7, -1, -1, 0));
        vector.removeAllElements();
        vector.addElement(new Integer(18));
        vector.addElement(new Integer(19));
        vector.addElement(new Integer(11));
        cities.addElement(new City(7, "\u6210\u90FD", 500, 5, vector, 5, 4, -1, -1, 1));
        vector.removeAllElements();
        vector.addElement(new Integer(17));
        vector.addElement(new Integer(18));
        cities.addElement(new City(8, "\u6C49\u4E2D", 400, 4, vector, 8, 7, -1, -1, 1));
        vector.removeAllElements();
        vector.addElement(new Integer(6));
        vector.addElement(new Integer(19));
        vector.addElement(new Integer(23));
        vector.addElement(new Integer(24));
        cities.addElement(new City(9, "\u8944\u9633", 400, 4, vector, 3, 10, 3, 0, 1));
        vector.removeAllElements();
        vector.addElement(new Integer(17));
        vector.addElement(new Integer(18));
        cities.addElement(new City(10, "\u5929\u6C34", 300, 3, vector, 4, 7, -1, -1, 1));
        vector.removeAllElements();
        vector.addElement(new Integer(7));
        cities.addElement(new City(11, "\u5EFA\u5B81", 200, 3, vector, 2, 8, -1, -1, 1));
        vector.removeAllElements();
        vector.addElement(new Integer(22));
        vector.addElement(new Integer(14));
        vector.addElement(new Integer(15));
        cities.addElement(new City(12, "\u5EFA\u4E1A", 500, 5, vector, 4, 7, -1, -1, 2));
        vector.removeAllElements();
        vector.addElement(new Integer(19));
        vector.addElement(new Integer(16));
        vector.addElement(new Integer(23));
        cities.addElement(new City(13, "\u67F4\u6851", 300, 4, vector, 4, 4, -1, -1, 2));
        vector.removeAllElements();
        vector.addElement(new Integer(16));
        vector.addElement(new Integer(15));
        vector.addElement(new Integer(12));
        cities.addElement(new City(14, "\u5434\u90E1", 400, 4, vector, 8, 8, -1, -1, 2));
        vector.removeAllElements();
        vector.addElement(new Integer(16));
        vector.addElement(new Integer(12));
        vector.addElement(new Integer(14));
        cities.addElement(new City(15, "\u4F1A\u7A3D", 400, 3, vector, 10, 4, 0, 4, 2));
        vector.removeAllElements();
        vector.addElement(new Integer(14));
        vector.addElement(new Integer(15));
        vector.addElement(new Integer(13));
        vector.addElement(new Integer(19));
        cities.addElement(new City(16, "\u957F\u6C99", 300, 4, vector, 5, 8, -1, -1, 2));
        vector.removeAllElements();
        vector.addElement(new Integer(1));
        vector.addElement(new Integer(8));
        vector.addElement(new Integer(10));
        // Cities 17 to 24 take -1 as their last argument, as the entry at position 0 does, while
        // cities 1 to 16 take 0, 1 or 2.
        cities.addElement(new City(17, "\u8857\u4EAD", 0, 4, vector, 10, 4, 0, 4, -1));
        vector.removeAllElements();
        vector.addElement(new Integer(10));
        vector.addElement(new Integer(8));
        vector.addElement(new Integer(7));
        cities.addElement(new City(18, "\u5251\u9601", 0, 5, vector, 5, 10, 5, 0, -1));
        vector.removeAllElements();
        vector.addElement(new Integer(9));
        vector.addElement(new Integer(13));
        vector.addElement(new Integer(16));
        vector.addElement(new Integer(7));
        cities.addElement(new City(19, "\u4E0A\u5EB8", 100, 3, vector, 10, 3, 0, 3, -1));
        vector.removeAllElements();
        vector.addElement(new Integer(1));
        vector.addElement(new Integer(24));
        vector.addElement(new Integer(2));
        cities.addElement(new City(20, "\u6F7C\u5173", 0, 5, vector, 7, 7, -1, -1, -1));
        vector.removeAllElements();
        vector.addElement(new Integer(5));
        vector.addElement(new Integer(4));
        vector.addElement(new Integer(3));
        cities.addElement(new City(21, "\u4E0B\u90B3", 100, 3, vector, 7, 7, -1, -1, -1));
        vector.removeAllElements();
        vector.addElement(new Integer(4));
        vector.addElement(new Integer(12));
        cities.addElement(new City(22, "\u6FE1\u987B\u53E3", 0, 3, vector, 5, 3, -1, -1, -1));
        vector.removeAllElements();
        vector.addElement(new Integer(9));
        vector.addElement(new Integer(24));
        vector.addElement(new Integer(13));
        cities.addElement(new City(23, "\u8D64\u58C1", 0, 4, vector, 7, 3, -1, -1, -1));
        vector.removeAllElements();
        vector.addElement(new Integer(9));
        vector.addElement(new Integer(20));
        vector.addElement(new Integer(3));
        vector.addElement(new Integer(23));
        cities.addElement(new City(24, "\u65B0\u91CE", 100, 3, vector, 7, 10, 7, 0, -1));
        vector.removeAllElements();
        // The kingdoms Vector is replaced here. Each kingdom's first argument matches its position
        // 0, 1 or 2.
        kingdoms = new Vector();
        kingdoms.addElement(new Kingdom(0, "\u9B4F", 100, 1000, 3, 1));
        kingdoms.addElement(new Kingdom(1, "\u8700", 90, 1000, 7, 13));
        kingdoms.addElement(new Kingdom(2, "\u5434", 95, 1000, 12, 25));
    }

    public WorldState(sanguo s)
    {
        game = s;
        kingdoms = new Vector();
        cities = new Vector();
        officers = new Vector();
        // initData appends to officers and cities, so the vectors must be created before this
        // call.
        initData();
    }
}
