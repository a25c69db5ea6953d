/*
 * Concrete binding for the photos layout: it looks up the gallery widget and the list/grid toggle
 * by id and hands both to MediaPhotosFloorPlanBinding, which holds them. The data binding
 * overrides do nothing, as nothing is bound.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_media_photos (MediaPhotosFloorPlanBinding); the layout binds no
 * variables.
 */
public class FragmentMediaPhotosBinding extends MediaPhotosFloorPlanBinding {

    public FragmentMediaPhotosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.media_gallery_widget),
                root.findViewById(R.id.list_grid_toggle_button));
        // Tagging the root lets data binding later find this binding from the root view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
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
