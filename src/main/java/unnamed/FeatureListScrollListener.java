/*
 * Calls loadNextPage on the presenter once the list scrolls to its last item, gated by a flag read
 * through h.v2 and set through h.w2.
 */
package unnamed;

import android.widget.AbsListView;

import com.instabug.featuresrequest.ui.base.featureslist.h;

public class FeatureListScrollListener implements AbsListView.OnScrollListener {
    public final h fragment;

    public FeatureListScrollListener(h fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first 10 plus visible 5 equals total 15, so this fires; a total of 0 never
        // does, and onScrollStateChanged is empty.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && !h.v2(this.fragment)) {
            h.w2(this.fragment, true);
            if (h.x2(this.fragment) != null) {
                ((FeaturesListPresenter) h.y2(this.fragment)).loadNextPage();
            }
        }
    }
}
