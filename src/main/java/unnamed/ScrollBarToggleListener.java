/*
 * Hides the list view's vertical scroll bar while an animation runs and shows it again when the
 * animation ends.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.ListView;

public class ScrollBarToggleListener implements Animation.AnimationListener {
    public final ListView listView;

    public ScrollBarToggleListener(com.instabug.library.invocation.invocationdialog.l owner, ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.listView.setVerticalScrollBarEnabled(true);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.listView.setVerticalScrollBarEnabled(false);
    }
}
