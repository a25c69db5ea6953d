package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.listingsAndBuildings.views.MediaGalleryWidget;
import com.cydevex.compass.views.listings.media.ToggleSwitchView;

/**
 * Binding for R.layout.fragment_media_photos: the photo or floor-plan gallery and its list/grid
 * toggle. The layout binds no variables.
 */
public class MediaPhotosFloorPlanBinding extends ViewDataBinding {
    public final MediaGalleryWidget mediaGalleryWidget;
    public final ToggleSwitchView listGridToggleButton;

    public MediaPhotosFloorPlanBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mediaGalleryWidget = root.findViewById(R.id.media_gallery_widget);
        this.listGridToggleButton = root.findViewById(R.id.list_grid_toggle_button);
    }

    public static MediaPhotosFloorPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_media_photos, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new MediaPhotosFloorPlanBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
