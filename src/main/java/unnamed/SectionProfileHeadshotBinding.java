/*
 * Fills a ProfileHeadshotView from a view model: background, avatar picture or initials, name,
 * title, company, an optional badge and a view-details link. setViewModel and invalidateAll set a
 * dirty bit and schedule a rebind. executeBindings takes and clears the bits under the lock and
 * applies the model only when one is set.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.agent.profile.views.ProfileHeadshotView;

/**
 * Binding for R.layout.section_profile_headshot: a ProfileHeadshotSectionViewModel on the
 * ProfileHeadshotView root (picture or initials, name, title, company, type badge).
 */
public class SectionProfileHeadshotBinding extends ViewDataBinding {
    public final ProfileHeadshotView phvHeadshot;
    private ProfileHeadshotSectionViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionProfileHeadshotBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The root view is the headshot view itself; any other type fails the cast.
        phvHeadshot = (ProfileHeadshotView) root;
        phvHeadshot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets made within one frame collapse into one pass that uses the last model.
     */
    public void setViewModel(ProfileHeadshotSectionViewModel viewModel) {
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
        setViewModel((ProfileHeadshotSectionViewModel) variable);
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
        ProfileHeadshotSectionViewModel viewModel = mViewModel;
        // Returning early with no model leaves every part of the view as last bound.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            return;
        }
        ProfileHeadshotView view = phvHeadshot;
        view.setHeadshotBackground(viewModel.getHeadshotBackground());
        // A picture when there is one, else the name's initials.
        if (!viewModel.getImageUrl().isEmpty()) {
            // Reached only for a non-empty URL; an empty string takes the initials branch, and a
            // null URL would throw at isEmpty.
            view.getAgentAvatar().setImageUrl(viewModel.getImageUrl());
        } else {
            view.getAgentAvatar().setUserInitial(ProfileSectionsKt.initials(viewModel.getName()));
        }
        view.getAgentName().setText(viewModel.getName());
        view.setAgentTitle(viewModel.getTitle());
        view.setAgentCompany(viewModel.getCompany());
        // A badge resource id of 0 or less skips the whole block, which leaves any badge from an
        // earlier bind in place rather than clearing it.
        if (viewModel.getBadgeTextRes() > 0) {
            // getString and getColor resolve the ids through the view's context; an id that is no
            // such resource throws Resources.NotFoundException.
            view.getAgentBadge().setBadgeText(view.getContext().getString(viewModel.getBadgeTextRes()));
            view.getAgentBadge().setBadgeTextColor(ContextCompat.getColor(view.getContext(), viewModel.getBadgeTextColor()));
            view.getAgentBadge().setBadgeBackgroundColor(ContextCompat.getColor(view.getContext(), viewModel.getBadgeBackground()));
            // Called last, once the text and both colors are in place.
            view.getAgentBadge().setupBadge();
        }
        // The view-details link opens the more details sheet; without a model it stays hidden.
        com.cydevex.compass.agent.profile.bindingAdapters.BindingAdaptersKtKt.bindViewDetailsLink(view, viewModel.getMoreDetails());
    }
}
