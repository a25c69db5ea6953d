/*
 * Binds a TeamMembersSectionViewModel's members to the TeamMembersView that is the whole layout.
 * setViewModel and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the flags under the lock, and when any bit is set and a
 * view model is present it passes the members to configureTeamMembers. No observable fields are
 * tracked, so changes inside the view model redraw nothing until setViewModel or invalidateAll
 * runs again.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.agent.profile.bindingAdapters.BindingAdaptersKtKt;
import com.cydevex.compass.agent.profile.views.TeamMembersView;

/**
 * Binding for R.layout.section_team_members_view: a TeamMembersSectionViewModel on the
 * TeamMembersView root: the member count, the first members (a tap opens the member's profile)
 * and "view all".
 */
public class SectionTeamMembersViewBinding extends ViewDataBinding {
    public final TeamMembersView teamMembers;
    private TeamMembersSectionViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionTeamMembersViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        teamMembers = (TeamMembersView) root;
        teamMembers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(TeamMembersSectionViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so a generic caller can tell this layout does not
        // take it; a value of another type fails on the cast.
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((TeamMembersSectionViewModel) variable);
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
        TeamMembersSectionViewModel viewModel = mViewModel;
        // Mask 3 covers both bits; with a null view model nothing is bound and the view keeps its
        // last content.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            BindingAdaptersKtKt.configureTeamMembers(teamMembers, viewModel.getMembers());
        }
    }
}
