/*
 * Wires the map section's three buttons to a BaseMapSectionViewModel's handlers. The constructor
 * finds the buttons through VIEW_IDS, and setViewModel and invalidateAll set the dirty bits.
 * executeBindings installs a click listener on each button that forwards the clicked view to the
 * view model's matching handler. Handlers are read once per bind, so a handler replaced inside the
 * view model takes effect only after the next rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.listingsAndBuildings.viewModels.BaseMapSectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding for R.layout.section_listing_map: the map section's three buttons, each calling its
 * BaseMapSectionViewModel click handler (map, satellite map, street view).
 */
public class SectionListingMapBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 3 of the four-slot bindings array; slot 0 is the root LinearLayout.
        VIEW_IDS.put(R.id.section_map_button, 1);
        VIEW_IDS.put(R.id.section_satellite_button, 2);
        VIEW_IDS.put(R.id.section_street_view_button, 3);
    }

    public final LinearLayout root;
    public final Button mapButton;
    public final Button satelliteButton;
    public final Button streetViewButton;
    private BaseMapSectionViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionListingMapBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, VIEW_IDS));
    }

    private SectionListingMapBinding(DataBindingComponent component, View view, Object[] bindings) {
        // No observable slots; only the view model variable triggers rebinds.
        super(component, view, 0);
        root = (LinearLayout) bindings[0];
        mapButton = (Button) bindings[1];
        satelliteButton = (Button) bindings[2];
        streetViewButton = (Button) bindings[3];
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BaseMapSectionViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((BaseMapSectionViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseMapSectionViewModel viewModel = mViewModel;
        // A null view model leaves the listeners from the last bind in place, or no listeners
        // before the first bind.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            onClick(mapButton, viewModel.getMapClickHandler());
            onClick(satelliteButton, viewModel.getSatelliteClickHandler());
            onClick(streetViewButton, viewModel.getStreetViewClickHandler());
        }
    }

    private static void onClick(View button, Function1<View, Unit> handler) {
        // Adapts a Kotlin (View) -> Unit handler to an OnClickListener and drops the Unit result.
        // Each call replaces the button's earlier listener, so rebinding never stacks handlers.
        button.setOnClickListener(handler::invoke);
    }
}
