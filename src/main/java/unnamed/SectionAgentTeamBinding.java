/*
 * Fills a team card from its view model whenever the view model is set or everything is
 * invalidated. It also sets the card's tap to open the team's profile through the navigation
 * controller. No observable is registered. Changes inside the view model after it is set reach the
 * view only when setViewModel or invalidateAll runs again.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import apiv3.gen.soup.models.EntityType;
import com.cydevex.compass.agent.profile.fragments.ProfileFragmentDirections;
import com.cydevex.compass.agent.profile.models.EntityInfo;

import com.cydevex.compass.agent.profile.views.AgentTeamView;

/**
 * Binding for R.layout.section_agent_team: an AgentTeamInfoSectionViewModel on the AgentTeamView
 * root: the team's avatar (or initials), name and counts; a tap opens the team's profile.
 */
public class SectionAgentTeamBinding extends ViewDataBinding {
    public final AgentTeamView agentTeam;
    private AgentTeamInfoSectionViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionAgentTeamBinding(DataBindingComponent component, View root) {
        // Zero local field slots means nothing is observed, so onFieldChange below has no change
        // to handle.
        super(component, root, 0);
        agentTeam = (AgentTeamView) root;
        agentTeam.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(AgentTeamInfoSectionViewModel viewModel) {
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
        setViewModel((AgentTeamInfoSectionViewModel) variable);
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
        AgentTeamInfoSectionViewModel viewModel = mViewModel;
        // Mask 3 covers bit 1 (view model set) and bit 2 (invalidate all). A null view model
        // leaves the view as it was, including any listener set by an earlier bind.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            String avatarUrl = viewModel.getAvatarUrl();
            // A null or empty avatar URL falls back to initials made from the team name; any other
            // value loads the image from the URL.
            if (avatarUrl == null || avatarUrl.isEmpty()) {
                agentTeam.getTeamAvatar().setUserInitial(ProfileSectionsKt.initials(viewModel.getTeamName()));
            } else {
                agentTeam.getTeamAvatar().setImageUrl(avatarUrl);
            }
            agentTeam.getTeamTitle().setText(viewModel.getTeamName());
            agentTeam.getTeamBasicInfo().setText(viewModel.basicInfo(agentTeam.getContext()));
            // The id is read here, at bind time, and captured by the listener. A tap uses the id
            // from the last bind, not a value read at tap time.
            final String teamId = viewModel.getTeamId();
            agentTeam.setOnClickListener(v -> {
                // A team with a null or empty id gives a card whose taps do nothing.
                if (teamId == null || teamId.isEmpty()) return;
                // The destination is the profile screen for this id, with entity type
                // COMPASS_TEAM.
                NavigateSafelyKt.navigateSafely(Navigation.findNavController(v),
                        ProfileFragmentDirections.INSTANCE.forEntity(new EntityInfo(teamId, EntityType.COMPASS_TEAM)));
            });
        }
    }
}
