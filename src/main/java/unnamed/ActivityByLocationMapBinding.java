/*
 * Binds the title header, the empty-state text and the map pager of a merge layout that is
 * inflated straight into a parent the caller supplies. inflate adds the layout's children to that
 * parent and then looks up each view by id, in the order title, empty text, pager. The first id it
 * cannot find throws a NullPointerException naming that resource. The parent becomes the binding's
 * root, because a merge layout has no root view of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import androidx.viewpager2.widget.ViewPager2;
import com.cydevex.designsystem.library.components.CardHeader;
import com.cydevex.designsystem.library.components.CompassTextView;

/** View binding for R.layout.view_activity_by_location_map: the header, map pager and empty text of an ActivityByLocationMapView. */
public final class ActivityByLocationMapBinding implements ViewBinding {
    public final View rootView;
    public final CardHeader chTitle;
    public final CompassTextView ctvEmpty;
    public final ViewPager2 vp2Map;

    public ActivityByLocationMapBinding(View rootView, CardHeader chTitle, CompassTextView ctvEmpty, ViewPager2 vp2Map) {
        this.rootView = rootView;
        this.chTitle = chTitle;
        this.ctvEmpty = ctvEmpty;
        this.vp2Map = vp2Map;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent (it is a merge) and binds its views from there. */
    public static ActivityByLocationMapBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout cannot be inflated without a parent, so null is rejected before any
        // inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_activity_by_location_map, parent);
        // id is reused for each lookup, so the error thrown for a missing view names exactly the
        // id that failed.
        int id;
        id = R.id.ch_title;
        CardHeader chTitle = ViewBindings.findChildViewById(parent, id);
        if (chTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctv_empty;
        CompassTextView ctvEmpty = ViewBindings.findChildViewById(parent, id);
        if (ctvEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.vp2_map;
        ViewPager2 vp2Map = ViewBindings.findChildViewById(parent, id);
        if (vp2Map == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        // getRoot therefore returns the caller's own ViewGroup, including any children it held
        // before this inflate.
        return new ActivityByLocationMapBinding(parent, chTitle, ctvEmpty, vp2Map);
    }
}
