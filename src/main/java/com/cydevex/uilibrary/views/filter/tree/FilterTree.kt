/*
 * Turns a filter and its nested subfilters into TreeNode objects and links them into a tree. build
 * drops a leading DISPLAY_TEXT subfilter and keeps its name as displayText. toNode converts the
 * rest recursively. The constructor's init then runs linkNodes over each root, which sets ids,
 * parents and depths and marks every node collapsed.
 */
package com.cydevex.uilibrary.views.filter.tree

import apiv3.gen.filterv2.filterconfig.Filter
import apiv3.gen.filterv2.filterconfig.ValueType
import unnamed.associatedColor

class FilterTree(val roots: List<TreeNode>) {
    private val rootNode = TreeNode(id = "root")
    /**
     * More than 10 roots always count as expandable; otherwise the tree is expandable only if some
     * root has children, so 3 leaf roots give false and 12 leaf roots give true.
     */
    val isExpandable = if (roots.size <= 10) {
        roots.any{it.children.isNotEmpty()}
    } else true
    var displayText: String? = null

    init {
        // Each root gets the private rootNode as its parent, but rootNode's own children list
        // stays empty.
        roots.forEach { linkNodes(0, rootNode, it, false)}
    }

    companion object {
        fun build(filter: Filter): FilterTree {
            val filters = filter.subFilters ?: emptyList()
            val hasDisplay = filters.firstOrNull()?.valueType == ValueType.DISPLAY_TEXT
            val displayText = if (hasDisplay) filters[0].displayName else null
            // subList gives a view over filters that starts after the display-text entry.
            val actualFilters = if (hasDisplay) filters.subList(1, filters.size) else filters
            val roots = actualFilters.map{ toNode(it) }
            return FilterTree(roots).also{it.displayText = displayText}
        }

        private fun toNode(filter: Filter): TreeNode {
            val children = (filter.subFilters ?: emptyList()).map{toNode(it)}
            return TreeNode(
                displayName = filter.displayName ?: "",
                associatedColor = filter.associatedColor(),
                value = filter.value ?: "",
                children = children
            )

        }

        fun linkNodes(
            depth: Int,
            parentNode: TreeNode,
            meNode: TreeNode,
            visibility: Boolean
        ) {
            // Two nodes with the same name, value and child count, such as "Red-r-0", get the same
            // id.
            meNode.id = "${meNode.displayName}-${meNode.value}-${meNode.children.size}"
            meNode.parent = parentNode
            meNode.depth = depth
            // The visibility argument is written to expanded, not to visible.
            meNode.expanded = visibility

            if(meNode.children.isEmpty()) {
                return
            }
            meNode.children.forEach{
                linkNodes(depth + 1, meNode, it, visibility)
            }
        }
    }
}
