/*
 * Inflates fragment_media_photos through the data binding library and exposes its gallery and its
 * list/grid toggle as fields that the constructor sets once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.listingsAndBuildings.views.MediaGalleryWidget;
import com.cydevex.compass.views.listings.media.ToggleSwitchView;

/**
 * Abstract binding for R.layout.fragment_media_photos: the photo or floor-plan gallery and its
 * list/grid toggle. The mapper builds FragmentMediaPhotosBinding for it.
 */
public abstract class MediaPhotosFloorPlanBinding extends ViewDataBinding {
    public final MediaGalleryWidget mediaGalleryWidget;
    public final ToggleSwitchView listGridToggleButton;

    protected MediaPhotosFloorPlanBinding(Object bindingComponent, View root, int localFieldCount,
            MediaGalleryWidget mediaGalleryWidget, ToggleSwitchView listGridToggleButton) {
        // localFieldCount tells ViewDataBinding how many observable fields the concrete binding
        // watches, and this class passes it through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.mediaGalleryWidget = mediaGalleryWidget;
        this.listGridToggleButton = listGridToggleButton;
    }

    public static MediaPhotosFloorPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal looks the layout up in the default component's mapper and returns the
        // binding that mapper builds, so the result is the concrete subclass.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_photos, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
