package unnamed

import java.io.Serializable

/**
 * The choices made in a location filter. flatSelections holds, per parent key, the set of values
 * chosen under it; nestedSelections holds, per parent key, the values chosen per child key.
 */
class FilterSelections(
    val flatSelections: MutableMap<String, MutableSet<String>> = mutableMapOf(),
    val nestedSelections: MutableMap<String, MutableMap<String, List<String>>> = mutableMapOf()
) : Serializable
