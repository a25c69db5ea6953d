/*
 * Holds the conversation date TextView, looked up once in the constructor, and sets its text from
 * a date string that is already formatted.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ConversationDateViewHolder {
    public final TextView timestampView;

    public ConversationDateViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(ConversationResourceIds.conversation_date_timestamp);
        // Fails at once if the layout has no view with this id; the cast below throws if that view
        // is not a TextView.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.z…versation_date_timestamp)");
        this.timestampView = (TextView) findViewById;
    }

    public final void setDate(String formattedDate) {
        Intrinsics.checkNotNullParameter(formattedDate, "formattedDate");
        this.timestampView.setText(formattedDate);
    }
}
