/*
 * Puts a BuildingFactsViewModel's title and facts into one DetailsSectionView. setViewModel marks
 * a dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * same lock, then calls the setBuildingFacts adapter with FACTS_TYPE, which turns category names
 * into tracking keys.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.buildings.adapters.BuildingFactsBindingAdapterKt;
import com.cydevex.compass.buildings.viewModels.BuildingFactsViewModel;
import com.cydevex.compass.listingsAndBuildings.views.DetailsSectionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding for R.layout.building_section_building_facts: a BuildingFactsViewModel's facts in the
 * section's DetailsSectionView, through the setBuildingFacts binding adapter (a category tracks as
 * its name in lower case, words joined by "_").
 */
public class BuildingSectionBuildingFactsBinding extends ViewDataBinding {
    public final DetailsSectionView buildingFactsView;
    private BuildingFactsViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    /**
     * Locale.US keeps the lowercasing from depending on the device locale. Each single space
     * becomes "_", so " Pet Policy " gives "pet_policy" and a double space gives two underscores.
     */
    private static final Function1<String, String> FACTS_TYPE =
            name -> name.trim().toLowerCase(java.util.Locale.US).replace(' ', '_');

    public BuildingSectionBuildingFactsBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    /**
     * mapBindings was asked for one slot, and bindings[0] holds the DetailsSectionView. The
     * closing invalidateAll sets the flags to 2, so the first pass binds even before a view model
     * is set.
     */
    private BuildingSectionBuildingFactsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        buildingFactsView = (DetailsSectionView) bindings[0];
        buildingFactsView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BuildingFactsViewModel viewModel) {
        mViewModel = viewModel;
        // Sets the bit under the lock that executeBindings holds while it takes and clears the
        // flags.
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
        setViewModel((BuildingFactsViewModel) variable);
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
        // Copies and zeroes the flags under the lock, so a view model set during this pass marks a
        // fresh bit and gets another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuildingFactsViewModel viewModel = mViewModel;
        // Mask 3 covers both the view-model bit and the invalidate-all bit. With a null view model
        // nothing is set, and the view keeps what it last showed.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            BuildingFactsBindingAdapterKt.setBuildingFacts(buildingFactsView, viewModel.getTitle(), viewModel.getBuildingFacts(), FACTS_TYPE);
        }
    }
}
