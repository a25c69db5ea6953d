/*
 * Holds the two views of the map layout, found by id when the binding is built, and offers inflate
 * through the data binding library. No variable is bound, so each binding hook is a no-op or
 * returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_map: the container of the Google map and the listing preview.
 * The layout binds no variables.
 */
public class FragmentMapBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mapFragmentGoogleMap;

    @NonNull
    public final TextView mapFragmentListingPreview;

    public FragmentMapBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields: nothing observable is registered.
        super(bindingComponent, root, 0);
        // Each field is null if its id is missing from the inflated tree.
        this.mapFragmentGoogleMap = root.findViewById(R.id.map_fragment_google_map);
        this.mapFragmentListingPreview = root.findViewById(R.id.map_fragment_listing_preview);
        // setRootTag stores this binding on the root, so DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; with attachToRoot true the layout is also added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // Returns false for every id, so callers learn that no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
