package unnamed

import com.cydevex.uilibrary.views.filter.tree.FilterTree
import com.cydevex.uilibrary.views.filter.tree.TreeNode

/**
 * Lists a filter tree's nodes in display order (each node followed by its subtree).
 */
object TreeFlattener {
    /**
     * Returns every node of [tree], parents before their children, and records each under its id
     * in [index].
     */
    @JvmStatic
    fun flatten(tree: FilterTree, index: MutableMap<Any?, Any?>): List<TreeNode> {
        val nodes = mutableListOf<TreeNode>()
        fun visit(node: TreeNode) {
            nodes += node
            index[node.id] = node
            node.children.forEach { visit(it) }
        }
        tree.roots.forEach { visit(it) }
        return nodes
    }
}
