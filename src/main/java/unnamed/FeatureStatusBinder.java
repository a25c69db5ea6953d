/*
 * Sets the text and color of a feature request status label. Each handled status maps to a string
 * resource and a color resource. A color string supplied by the caller replaces the resource
 * color.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

public abstract class FeatureStatusBinder {
    public static void bindStatus(com.instabug.featuresrequest.models.b status, String str, TextView textView, Context context) {
        // A missing view is skipped before the status is read.
        if (textView == null) {
            return;
        }
        // A null status throws NullPointerException here, as any switch on an enum does.
        switch (status) {
            case Completed:
                textView.setText(R.string.ib_feature_rq_status_completed);
                applyStatusColor(str, textView, context, R.color.ib_fr_color_completed);
                break;
            case InProgress:
                textView.setText(R.string.ib_feature_rq_status_inprogress);
                applyStatusColor(str, textView, context, R.color.ib_fr_color_in_progress);
                break;
            case Planned:
                textView.setText(R.string.ib_feature_rq_status_planned);
                applyStatusColor(str, textView, context, R.color.ib_fr_color_planned);
                break;
            case Open:
                textView.setText(R.string.ib_feature_rq_status_open);
                applyStatusColor(str, textView, context, R.color.ib_fr_color_planned);
                break;
            case MaybeLater:
                textView.setText(R.string.ib_feature_rq_status_maybe_later);
                applyStatusColor(str, textView, context, R.color.ib_fr_color_maybe_later);
                break;
            // Any other status leaves the label's text and color unchanged.
            default:
                return;
        }
    }

    public static void applyStatusColor(String str, TextView textView, Context context, int i) {
        // Example: str "#FF0000" is parsed and used whatever the status is, while null falls back
        // to the resource color. A string Color.parseColor cannot read makes it throw
        // IllegalArgumentException.
        ViewColorUtils.applyColor(textView, str != null ? Color.parseColor(str) : ContextCompat.getColor(context, i));
    }
}
