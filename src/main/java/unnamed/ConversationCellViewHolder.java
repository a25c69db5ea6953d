/*
 * Holds a ConversationCellView for a list cell and passes each ConversationCellState given to bind
 * straight to that view's l method, after ParameterChecks rejects a null view or state.
 */
package unnamed;

import zendesk.ui.android.conversations.cell.ConversationCellState;
import zendesk.ui.android.conversations.cell.ConversationCellView;

public final class ConversationCellViewHolder extends CellViewHolder {
    public final ConversationCellView conversationCellView;

    public ConversationCellViewHolder(ConversationCellView conversationCellView) {
        super(conversationCellView);
        ParameterChecks.checkNotNull(conversationCellView, "conversationCellView");
        this.conversationCellView = conversationCellView;
    }

    /**
     * The holder keeps no copy of the state; each call forwards only what it receives.
     */
    public final void bind(ConversationCellState conversationCellState) {
        ParameterChecks.checkNotNull(conversationCellState, "conversationCellState");
        this.conversationCellView.l(conversationCellState);
    }
}
