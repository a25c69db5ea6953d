package com.cydevex.uilibrary.views.filter.tree

/**
 * id, parent and expanded are overwritten by FilterTree.linkNodes when the tree is built.
 */
data class TreeNode (
    var id: String = "",
    val displayName: String = "",
    val associatedColor: Int? = null,
    val value: String = "",
    var parent: TreeNode? = null,
    var children: List<TreeNode> = emptyList(),
    var selectionState: CheckBoxTriStates.Companion.SelectionState = CheckBoxTriStates.Companion.SelectionState.UnChecked,
    var visible: Boolean = false,
    var expanded: Boolean = false,
    var d: Int = 0
) {

}
