package unnamed;

import android.view.View;

/**
 * The click listener a binding hands to its views: a click is passed on to the binding with the
 * source id the binding gave this listener, so one binding can tell its clickable views apart.
 */
public final class ClickHandler implements View.OnClickListener {

    /** The binding side of the callback. */
    public interface Listener {
        void onClick(int sourceId, View view);
    }

    private final Listener listener;
    private final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
