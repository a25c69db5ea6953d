package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;

/**
 * <p>ViewHolder for an extra field item.</p>
 * <p>Keeps the input, error text and divider views found among the children of a {@link LinearLayout} item view.</p>
 */
public class ExtraFieldViewHolder extends RecyclerView.ViewHolder {

    /**
     * <p>Input field of the item.</p>
     */
    public EditText input;

    /**
     * <p>View for holding the error Text.</p>
     */
    public TextView errorText;

    /**
     * <p>Divider whose color shows whether the field is in error.</p>
     */
    public View divider;

    /**
     * <p>Accepts {@link View} item view and extracts the input, error and divider views.</p>
     *
     * @param itemView the item view holding the field's views
     */
    public ExtraFieldViewHolder(final View itemView) {
        super(itemView);
        // Children are matched by type, not id. EditText is tested before TextView because
        // EditText extends TextView. Any other child becomes the divider, and when several
        // children match, the last one wins. If the item view is not a LinearLayout, all three
        // fields stay null.
        if (itemView instanceof LinearLayout) {
            for (int i = 0; i < ((LinearLayout) itemView).getChildCount(); i++) {
                View child = ((LinearLayout) itemView).getChildAt(i);
                if (child instanceof EditText) {
                    input = (EditText) child;
                } else if (child instanceof TextView) {
                    errorText = (TextView) child;
                } else {
                    divider = child;
                }
            }
        }
    }

    /**
     * <p>Returns the {@link EditText} input field.</p>
     *
     * @return the {@link EditText} input field.
     */
    public EditText getInput() {
        return input;
    }

    /**
     * <p>Show the error text and update the divider color.</p>
     *
     * @param error the error message that will be displayed
     */
    public void showError(final String error) {
        TextView errorText = this.errorText;
        // Needs both errorText and divider. If either is missing, neither the text nor the colour
        // changes.
        if (errorText != null && divider != null) {
            errorText.setText(error);
            divider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.instabug_extrafield_error));
        }
    }

    /**
     * <p>Clears the error message and updates the divider color to default.</p>
     */
    public void clearError() {
        TextView errorText = this.errorText;
        // Same rule as showError: without both views nothing is cleared.
        if (errorText != null && divider != null) {
            errorText.setText(null);
            divider.setBackgroundColor(ThemeColor.resolveColor(itemView.getContext(), R.attr.ibg_bug_vus_separator_color));
        }
    }
}
