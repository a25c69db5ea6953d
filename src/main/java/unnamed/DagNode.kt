/*
 * Models a tree of checkable nodes in which checking a node cascades down to its descendants and
 * then up to its ancestors. setChecked writes the new state to the whole subtree and then has
 * updateParentState recompute every ancestor from its children. The parent and children links are
 * mutable and must be kept consistent by the caller.
 */
package unnamed

data class DagNode(
    var id: Int = -1,
    val displayText: CharSequence = "",
    val value: String = "",
    var state: Int = UNCHECK,
    var children: List<DagNode> = listOf(),
    var level: Int = 0,
    var parent: DagNode? = null,
    var isVisible: Boolean = false
) {
    /**
     * Only descendants are hidden; the receiver's own isVisible is left unchanged.
     */
    fun hideChildren() {
        children.forEach { child ->
            child.isVisible = false
            child.hideChildren()
        }
    }

    /**
     * This skips the receiver itself, starting at its parent and walking up to the root.
     */
    fun applyToAncestors(action: (DagNode) -> Unit) {
        parent?.let { ancestor ->
            applyToSelfAndAncestors(action, ancestor)
        }
    }

    fun setChecked(isChecked: Boolean) {
        if (isChecked) {
            // The subtree is written first so that the ancestor pass sees the final child states.
            setStateRecursive(CHECK)
        } else {
            setStateRecursive(UNCHECK)
        }

        updateParentState()
    }

    fun setStateRecursive(newState: Int) {
        state = newState
        children.forEach { it.setStateRecursive(newState) }
    }

    // Derives each ancestor's state from its children, up to the root
    fun updateParentState() {
        parent?.let { parentNode ->
            parentNode.state = when {
                // Example: a parent whose children are CHECK and UNCHECK matches neither all()
                // test and becomes PARTIAL_CHECK.
                parentNode.children.all { it.state == CHECK } -> CHECK
                parentNode.children.all { it.state == UNCHECK } -> UNCHECK
                else -> PARTIAL_CHECK
            }
            parentNode.updateParentState()
        }
    }

    override fun toString(): String {
        val parentId = parent?.id?.toString() ?: "None"
        val stateString = when (state) {
            CHECK -> "Checked"
            UNCHECK -> "Unchecked"
            else -> "Partial"
        }
        return "DAGNode(id=$id, displayText=$displayText, value=$value, " +
                "state=$stateString, level=$level," +
                " parentId=$parentId, isVisible=$isVisible)"
    }

    companion object {

        @JvmStatic
        fun applyToSelfAndAncestors(action: (DagNode) -> Unit, node: DagNode) {
            val n = node
            action(n)
            n.parent?.let { ancestor -> applyToSelfAndAncestors(action, ancestor) }
        }

        /**
         * The values are 0, 1 and 2. toString reports any state other than CHECK or UNCHECK as
         * Partial.
         */
        const val CHECK = 0
        const val UNCHECK = 1 shl 0
        const val PARTIAL_CHECK = 1 shl 1
    }

}
