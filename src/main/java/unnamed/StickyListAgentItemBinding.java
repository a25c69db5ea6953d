/*
 * Setting the view model or calling invalidateAll marks bits in the dirty flags and asks for a
 * rebind. The later executeBindings pass reads and clears those flags under the lock, then writes
 * the name, area, avatar and click listener from the current model. Nothing is written while the
 * model is null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.agent.profile.models.AgentInfoItemModel;
import com.cydevex.designsystem.library.components.UserAvatar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding for R.layout.sticky_list_agent_item: an AgentInfoItemModel row of a sales manager's sticky
 * list of agents: the avatar (image, else initials), name and area; a tap on the row opens the agent.
 */
public class StickyListAgentItemBinding extends ViewDataBinding {
    public final UserAvatar stickyAgentAvatar;
    public final TextView stickyAgentName;
    public final TextView stickyAgentArea;
    private AgentInfoItemModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    /**
     * Finds the three views by id and tags the root with this binding. The closing invalidateAll
     * call schedules a first pass.
     */
    public StickyListAgentItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        stickyAgentAvatar = root.findViewById(R.id.sticky_agent_avatar);
        stickyAgentName = root.findViewById(R.id.sticky_agent_name);
        stickyAgentArea = root.findViewById(R.id.sticky_agent_area);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(AgentInfoItemModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so callers know this layout does not take it. A
        // value of the wrong type fails at the cast.
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((AgentInfoItemModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing it drops a pending 1 bit, which is harmless because
            // executeBindings tests both bits together.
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
        // Copying then zeroing under the lock means a setViewModel call made during binding leaves
        // new flags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgentInfoItemModel viewModel = mViewModel;
        // After construction the flags are 2, and 2 & 3 is nonzero. With no model yet, that pass
        // only clears the flags, and setViewModel later sets bit 1.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            stickyAgentName.setText(viewModel.getName());
            stickyAgentArea.setText(viewModel.getArea());
            // The image when there is one, else the initials.
            if (!viewModel.getAvatarUrl().isEmpty()) {
                stickyAgentAvatar.setImage(viewModel.getAvatarUrl(), null);
            } else {
                stickyAgentAvatar.setInitials(viewModel.getInitials());
            }
            // The listener keeps the model's function from this pass. A new model rebinds and
            // replaces it.
            Function1<View, Unit> onItemClick = viewModel.getOnItemClick();
            getRoot().setOnClickListener(v -> onItemClick.invoke(v));
        }
    }
}
