package unnamed

import android.content.res.Resources

/** Reads structured values out of the app's resources. */
class ResourceReader(private val resources: Resources) {

    /**
     * A string array whose items are "key|value" pairs, as a map in the array's order
     * (an item without "|" maps to itself).
     */
    fun getStringMap(arrayId: Int): Map<String, String> =
        resources.getStringArray(arrayId).associateTo(LinkedHashMap()) { item ->
            item.substringBefore('|') to item.substringAfter('|')
        }
}
