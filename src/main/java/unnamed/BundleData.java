/*
 * Mutable holder for a name, two raw lists and two raw maps, plus a nested callback interface that
 * receives a BundleData instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BundleData {

    public String name;

    public ArrayList list = new ArrayList();

    public ArrayList list2 = new ArrayList();

    public HashMap map = new HashMap();

    public HashMap map2 = new HashMap();

    public interface BundleCallback {
        void onBundle(BundleData data);
    }

    /**
     * The accessors are crossed: getList and getMap return list2 and map2, while getList2 and
     * getMap2 return list and map.
     */
    public ArrayList getList() {
        return list2;
    }

    public HashMap getMap() {
        return map2;
    }

    public List getList2() {
        return list;
    }

    public HashMap getMap2() {
        return map;
    }

    public String getName() {
        return name;
    }
}
