package unnamed

import apiv3.gen.filterv2.filterconfig.Filter
import com.cydevex.designsystem.library.components.listitem.CheckboxSingleLineListItem

/**
 * One row of a [Dag]: its node, the node's parent (the root, id -1, for a top-level node), its
 * depth, and the check box that shows it once the sheet is built.
 */
class DagItem(val node: DagNode, val parent: DagNode, val level: Int) {
    var checkbox: CheckboxSingleLineListItem? = null
}

/**
 * The options of a multi-select filter as a tree laid out in rows, parents before their children.
 * Each node's id is its row's index in [items].
 */
class Dag(val items: List<DagItem>) {

    /** The ids of the rows whose value is one of [keys]; no keys give none. */
    fun selectedIds(keys: List<Any>?): Set<Any> {
        val wanted = keys?.map { it.toString() }?.toSet() ?: return emptySet()
        return items.filter { it.node.value in wanted }.map { it.node.id }.toSet()
    }

    companion object {
        /** The tree of [filter]'s sub-filters (display name and value), depth first. */
        fun fromFilter(filter: Filter): Dag {
            val items = mutableListOf<DagItem>()
            fun add(filters: List<Filter>?, parent: DagNode, level: Int): List<DagNode> =
                (filters ?: emptyList()).map { f ->
                    val node = DagNode(
                        id = items.size,
                        displayText = f.displayName ?: "",
                        value = f.value ?: "",
                        level = level,
                        parent = parent
                    )
                    items += DagItem(node, parent, level)
                    node.children = add(f.subFilters, node, level + 1)
                    node
                }
            val root = DagNode()
            root.children = add(filter.subFilters, root, 0)
            return Dag(items)
        }
    }
}
