/*
 * Declares the abstract binding for the past photos screen. Its fields hold the no-photos layout,
 * the coordinator, the list/grid toggle, the included past sale info binding, the gallery, a
 * progress bar and the past transactions spinner. A concrete subclass finds these views and passes
 * them up through the protected constructor. Callers obtain an instance either by inflating the
 * layout or by binding an already inflated view. Each one-argument-shorter overload forwards
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.listingsAndBuildings.views.MediaGalleryWidget;
import com.cydevex.compass.views.listings.media.ToggleSwitchView;

/**
 * Data binding class for R.layout.fragment_media_past_photos, with one field per view with an id.
 */
public abstract class FragmentMediaPastPhotosBinding extends ViewDataBinding {
    public final LinearLayout layoutNoPastPhotos;
    public final CoordinatorLayout coordinatorLayout;
    public final ToggleSwitchView listGridToggleButton;
    public final ListingPastSaleInfoBinding pastSaleInfo;
    public final MediaGalleryWidget photoGalleryRecycler;
    public final ProgressBar progressbarPastPhotos;
    public final Spinner spinnerPastTransactions;

    /**
     * The subclass supplies every view. This constructor only stores them, and the local field
     * count is passed through unchanged.
     */
    protected FragmentMediaPastPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutNoPastPhotos, CoordinatorLayout coordinatorLayout, ToggleSwitchView listGridToggleButton, ListingPastSaleInfoBinding pastSaleInfo, MediaGalleryWidget photoGalleryRecycler, ProgressBar progressbarPastPhotos, Spinner spinnerPastTransactions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoPastPhotos = layoutNoPastPhotos;
        this.coordinatorLayout = coordinatorLayout;
        this.listGridToggleButton = listGridToggleButton;
        // This is the binding of an included layout, not a view, so its own fields expose the
        // views inside that include.
        this.pastSaleInfo = pastSaleInfo;
        this.photoGalleryRecycler = photoGalleryRecycler;
        this.progressbarPastPhotos = progressbarPastPhotos;
        this.spinnerPastTransactions = spinnerPastTransactions;
    }

    public static FragmentMediaPastPhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMediaPastPhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding that the data binding mapper
        // creates for this layout id, typed here as FragmentMediaPastPhotosBinding.
        return ViewDataBinding.<FragmentMediaPastPhotosBinding>inflateInternal(inflater, R.layout.fragment_media_past_photos, root, attachToRoot, component);
    }

    public static FragmentMediaPastPhotosBinding bind(View view) {
        // Use this when the layout is already inflated, for example a view created elsewhere and
        // passed in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMediaPastPhotosBinding bind(View view, Object component) {
        // The lookup is keyed on the layout id, and the result is cast to this abstract type.
        return (FragmentMediaPastPhotosBinding) ViewDataBinding.bind(component, view, R.layout.fragment_media_past_photos);
    }
}
