/*
 * Holds one node of a filter tree: its label, value and color, links to its parent and children,
 * and its check, visibility and expansion state. Equality, hashing and printing are written by
 * hand so that none of them follows parent.
 */
package com.cydevex.uilibrary.views.filter.tree

/**
 * id, parent, expanded and depth are overwritten by FilterTree.linkNodes when the tree is built.
 */
data class TreeNode (
    var id: String = "",
    val displayName: String = "",
    val associatedColor: Int? = null,
    val value: String = "",
    var parent: TreeNode? = null,
    var children: List<TreeNode> = emptyList(),
    var selectionState: CheckBoxTriStates.Companion.SelectionState = CheckBoxTriStates.Companion.SelectionState.UnChecked,
    @get:JvmName("isVisible") var visible: Boolean = false,
    @get:JvmName("isExpanded") var expanded: Boolean = false,
    var depth: Int = 0
) {

    /**
     * parent is left out because comparing it would compare the parent's children, which include
     * this node, and so recurse without end; children are still compared deeply.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TreeNode) return false
        return id == other.id && displayName == other.displayName && associatedColor == other.associatedColor &&
            value == other.value && children == other.children && selectionState == other.selectionState &&
            visible == other.visible && expanded == other.expanded && depth == other.depth
    }

    /**
     * The hash covers mutable state, so changing selectionState, visible or expanded on a node
     * kept in a HashSet or used as a map key makes it unfindable.
     */
    override fun hashCode(): Int =
        listOf(id, displayName, associatedColor, value, children, selectionState, visible, expanded, depth).hashCode()

    /**
     * Only the parent's id is printed, which keeps the output from looping back through the
     * parent.
     */
    override fun toString(): String =
        "TreeNode(id=$id, displayName=$displayName, associatedColor=$associatedColor, value=$value, " +
            "parent=${parent?.id}, children=$children, selectionState=$selectionState, visible=$visible, " +
            "expanded=$expanded, depth=$depth)"
}
