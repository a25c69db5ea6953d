package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.sticky_list_agents_header: the header row of a sales manager's sticky list
 * of agents, an IntValue shown on the TextView root as the agent count ("Agents (n)").
 */
public class StickyListAgentsHeaderBinding extends ViewDataBinding {
    public final TextView stickyAgentsHeader;
    private IntValue mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public StickyListAgentsHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        stickyAgentsHeader = (TextView) root;
        stickyAgentsHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(IntValue viewModel) {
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
        setViewModel((IntValue) variable);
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
        IntValue viewModel = mViewModel;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            stickyAgentsHeader.setText(stickyAgentsHeader.getContext().getString(
                    com.cydevex.compass.R.string.sales_manager_agents, viewModel.getText()));
        }
    }
}
