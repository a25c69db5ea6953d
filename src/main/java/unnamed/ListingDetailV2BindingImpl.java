/*
 * Builds the detail screen's binding from an inflated root. The constructor looks up each view by
 * id and passes them to the parent binding, with the included layout wrapped in its own
 * IncludedLayoutBinding. The overrides keep the binding inert: nothing is ever pending, no
 * variable is accepted and no field change triggers a rebind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.R;

/**
 * Binding for fragment_listing_detail_v2. The layout has no binding expressions, so the views are
 * only looked up; the included layout gets its own binding.
 */
public class ListingDetailV2BindingImpl extends ListingDetailV2Binding {

    public ListingDetailV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed local fields, so onFieldChange has nothing to watch.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.back_button),
                root.findViewById(R.id.save_button),
                root.findViewById(R.id.toolbar),
                new IncludedLayoutBinding(bindingComponent, root.findViewById(R.id.included_layout)),
                root.findViewById(R.id.coordinator_layout),
                root.findViewById(R.id.bottom_bar),
                root.findViewById(R.id.footer_view),
                root.findViewById(R.id.recycler_view));
        // setRootTag ties the root view to this binding, so a later bind on the same view can find
        // it.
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
