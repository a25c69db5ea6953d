package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import android.widget.TextView;
import com.cydevex.compass.views.listings.media.ToggleSwitchView;

/**
 * Binding for R.layout.media_map: the approximate-location note and the map/satellite toggle over
 * the map's nav host. The layout binds no variables.
 */
public class MediaMapBinding extends ViewDataBinding {
    public final TextView fallbackLocationView;
    public final ToggleSwitchView mapToggleButton;

    public MediaMapBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.fallbackLocationView = root.findViewById(R.id.fallback_location_view);
        this.mapToggleButton = root.findViewById(R.id.map_toggle_button);
    }

    public static MediaMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.media_map, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new MediaMapBinding(null, root);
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
