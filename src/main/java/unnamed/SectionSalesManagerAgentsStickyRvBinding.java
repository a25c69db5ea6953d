/*
 * Hands an agents view model's items to a StickyHeaderRecyclerView through the setStickyAgents
 * binding adapter. setViewModel and invalidateAll set a dirty bit and schedule a rebind.
 * executeBindings clears the bits under the lock and passes the items only when a model is set, so
 * a null model leaves the list as it was.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.agent.profile.bindingAdapters.BindingAdaptersKtKt;
import com.cydevex.designsystem.library.components.list.StickyHeaderRecyclerView;

/**
 * Binding for R.layout.section_sales_manager_agents_sticky_rv: an AgentsSectionViewModel's items
 * (the agent count header, then one row per agent) on the StickyHeaderRecyclerView root.
 */
public class SectionSalesManagerAgentsStickyRvBinding extends ViewDataBinding {
    public final StickyHeaderRecyclerView rvSalesManagerAgents;
    private AgentsSectionViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionSalesManagerAgentsStickyRvBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The layout's root is the recycler view itself; any other type fails the cast.
        rvSalesManagerAgents = (StickyHeaderRecyclerView) root;
        rvSalesManagerAgents.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(AgentsSectionViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // OR-ing merges repeated sets before a rebind into one pass with the last model.
            mDirtyFlags |= 1;
        }
        // Tells observers of this binding, which is itself observable, that its viewModel variable
        // changed.
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((AgentsSectionViewModel) variable);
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
        // No LiveData or observable fields are registered, so item changes need setViewModel or
        // invalidateAll to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgentsSectionViewModel viewModel = mViewModel;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            BindingAdaptersKtKt.setStickyAgents(rvSalesManagerAgents, viewModel.getItems());
        }
    }
}
