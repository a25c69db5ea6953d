package unnamed

import apiv3.gen.filterv2.filterconfig.Filter

/** Reads the shape of a filter config: its options' query keys and its nesting. */
object FilterUtils {

    /** Each option's (query key, sub-map key). */
    fun optionPairs(filter: Filter): List<Pair<String?, String?>> =
        filter.subFilters.orEmpty().map { Pair(it.searchQueryKey, it.subMapKey) }

    /** Levels of options below the filter: 0 without options, 2 for rows that hold options. */
    fun depth(filter: Filter): Int {
        val children = filter.subFilters.orEmpty()
        if (children.isEmpty()) return 0
        return 1 + children.maxOf { depth(it) }
    }

    /**
     * The (query key, sub-map key) pairs a location filter writes, in order, each once; the
     * sub-map key is empty for keys that take a plain list of values.
     */
    fun locationKeys(filter: Filter): List<Pair<String, String>> {
        val keys = LinkedHashSet<Pair<String, String>>()
        fun visit(node: Filter) {
            node.subFilters.orEmpty().forEach { child ->
                child.searchQueryKey?.let { keys += Pair(it, child.subMapKey.orEmpty()) }
                visit(child)
            }
        }
        visit(filter)
        return keys.toList()
    }
}
