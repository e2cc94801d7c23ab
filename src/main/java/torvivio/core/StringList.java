/*
 * A string ArrayList that can copy its elements, in list order, into a new org.json JSONArray.
 */
package torvivio.core;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

public class StringList extends ArrayList<String> {
    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        Iterator<String> iterator = iterator();
        while (iterator.hasNext()) {
            array.put(iterator.next());
        }
        return array;
    }
}
