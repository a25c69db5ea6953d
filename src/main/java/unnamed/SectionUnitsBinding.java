/*
 * Binds a BuildingUnitsViewModel to a column holding a title and a ViewPager2. The constructor
 * maps the layout's views into three slots by id. Each rebind requested by setViewModel or
 * invalidateAll runs executeBindings, which sets the title text and installs a UnitsPageAdapter
 * built from the view model's units, building id and summarized info. Nothing is bound while the
 * view model is null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cydevex.compass.R;
import com.cydevex.compass.buildings.adapters.units.UnitsPageAdapter;

/**
 * Binding for R.layout.section_units: a BuildingUnitsViewModel's units, paged by UnitsPageAdapter
 * (units on the market, past sales, past rentals), under the section's title.
 */
public class SectionUnitsBinding extends ViewDataBinding {
    /**
     * Maps the two inner view ids to their slots in the bindings array; slot 0 is left for the
     * root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.building_units_title, 1);
        VIEW_IDS.put(R.id.building_units_pager, 2);
    }

    public final LinearLayout root;
    public final TextView title;
    public final ViewPager2 pager;
    private BuildingUnitsViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionUnitsBinding(DataBindingComponent component, View view) {
        // Three slots hold the root, the title and the pager, as VIEW_IDS assigns them.
        this(component, view, mapBindings(component, view, 3, null, VIEW_IDS));
    }

    private SectionUnitsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        root = (LinearLayout) bindings[0];
        title = (TextView) bindings[1];
        pager = (ViewPager2) bindings[2];
        // Only the root's tag is cleared; the title and pager are found by id.
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BuildingUnitsViewModel viewModel) {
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
        setViewModel((BuildingUnitsViewModel) variable);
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
        BuildingUnitsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            title.setText(R.string.building_units);
            // Each pass makes a new adapter, so the pager's pages are rebuilt from the current
            // view model rather than updated in place.
            pager.setAdapter(new UnitsPageAdapter(viewModel.getUnits(), viewModel.getBuildingId(), viewModel.getSummarizedInfo()));
        }
    }
}
