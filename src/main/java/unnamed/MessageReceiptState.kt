/*
 * Immutable state for a message receipt, with a builder for making changed versions. Each setter
 * swaps the builder's state for a copy with one field changed and returns the builder for
 * chaining. toBuilder starts from an existing state, and build returns the current snapshot.
 */
package unnamed

import zendesk.ui.android.conversation.receipt.MessageReceiptPosition

data class MessageReceiptState(
    val label: String = "",
    val messageReceiptPosition: MessageReceiptPosition = MessageReceiptPosition.NONE,
    val showIcon: Boolean = true,
    val labelColor: Int? = null,
    val iconColor: Int? = null,
    val shouldAnimateReceipt: Boolean = false
) {
    fun toBuilder() = Builder(this)

    class Builder {
        private var state = MessageReceiptState()

        constructor()
        constructor(state: MessageReceiptState) {
            this.state = state
        }

        fun setLabel(label: String) = apply {
            state = state.copy(label = label)
        }

        fun setMessageReceiptPosition(messageReceiptPosition: MessageReceiptPosition) = apply {
            state = state.copy(messageReceiptPosition = messageReceiptPosition)
        }

        fun setShowIcon(showIcon: Boolean) = apply {
            state = state.copy(showIcon = showIcon)
        }

        // Only a non-null Int is accepted, so the builder cannot set a color back to null.
        fun setLabelColor(labelColor: Int) = apply {
            state = state.copy(labelColor = labelColor)
        }

        fun setIconColor(iconColor: Int) = apply {
            state = state.copy(iconColor = iconColor)
        }

        fun setShouldAnimateReceipt(shouldAnimateReceipt: Boolean) = apply {
            state = state.copy(shouldAnimateReceipt = shouldAnimateReceipt)
        }
        // The returned state is immutable, and later setter calls make new copies, so a state that
        // has already been built never changes.
        fun build(): MessageReceiptState = state
    }
}
