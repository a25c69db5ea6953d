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

}
