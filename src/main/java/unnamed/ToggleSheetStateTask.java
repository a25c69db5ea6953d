/*
 * Runnable that toggles the object returned by x.Q3. From state 4, which equals
 * BottomSheetBehavior.STATE_COLLAPSED, it sets the object from x.P3 to GONE and expands. From any
 * other state it collapses.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.view.reporting.x;

public class ToggleSheetStateTask implements Runnable{
    public final x reportingFragment;

    public ToggleSheetStateTask(x reportingFragment) {
        this.reportingFragment = reportingFragment;
    }

    @Override
    public void run() {
        // Does nothing unless the objects from both x.P3 and x.Q3 are non-null; each is fetched
        // again every time it is used below.
        if (x.P3(reportingFragment) == null || x.Q3(reportingFragment) == null) return;

        if (x.Q3(reportingFragment).getState() == 4) {
            x.P3(reportingFragment).setVisibility(View.GONE);
            x.Q3(reportingFragment).setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            x.Q3(reportingFragment).setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
