/*
 * Concatenates an array of arrays into one ArrayList, keeping their order. The inner lengths are
 * summed first so the list is sized once before each inner array is copied in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayFlattener extends CollectionsBase {
    public static final List flatten(Object[][] arrays) {
        ParameterChecks.checkNotNull(arrays, "<this>");
        int totalSize = 0;
        for (Object[] array : arrays) {
            totalSize += array.length;
        }
        ArrayList arrayList = new ArrayList(totalSize);
        for (Object[] array : arrays) {
            CollectionAdditions.addAll(arrayList, array);
        }
        return arrayList;
    }
}
