/*
 * The constructor looks up each view once and keeps it in a final field. The layout binds no
 * variables, so every binding hook does nothing, and callers set the image and texts on the fields
 * directly.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Binding of item_similar_building, the card of a similar building (its photo, name and address
 * line) that SimilarBuildingView inflates into itself. The layout binds no variables.
 */
public class ItemSimilarBuildingBinding extends ViewDataBinding {
    /**
     * A field is null when the root has no view with the matching id, since findViewById returns
     * null then.
     */
    public final AppCompatImageView image;
    public final CompassTextView name;
    public final CompassTextView address;

    public ItemSimilarBuildingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.iv_similar_building_image);
        this.name = root.findViewById(R.id.ctv_similar_building_name);
        this.address = root.findViewById(R.id.ctv_similar_building_address);
        // Tags the root so data binding can find this binding again from the view.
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
