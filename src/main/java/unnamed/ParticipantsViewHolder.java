/*
 * Holds the conversation participants TextView, looked up once in the constructor, and sets its
 * text to the given joined names string.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ParticipantsViewHolder {
    public final TextView participantsView;

    public ParticipantsViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(ConversationResourceIds.conversation_participants);
        // Fails at once if the layout has no view with this id; the cast below throws if that view
        // is not a TextView.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.z…onversation_participants)");
        this.participantsView = (TextView) findViewById;
    }

    public final void setParticipants(String participantsNames) {
        Intrinsics.checkNotNullParameter(participantsNames, "participantsNames");
        this.participantsView.setText(participantsNames);
    }
}
