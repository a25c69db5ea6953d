/*
 * Data binding for the profile screen that maps seventeen view slots, owns an included
 * profile-actions binding, and shows or hides that include from the view model's profile-bar
 * LiveData. Changes are recorded as bits in mDirtyFlags under the object's lock: 0x1 for the
 * included binding, 0x2 for the LiveData, 0x4 for a new model and 0x8 for invalidateAll.
 * executeBindings takes and clears those bits, recomputes visibility when any of 0x2, 0x4 or 0x8
 * is set, and then runs the included binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cydevex.compass.agent.profile.viewModels.MyProfileViewModel;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

public class MyProfileFragmentBinding extends ViewDataBindingBase {

    /**
     * Slot 1, the root layout, holds one include of layout_profile_actions, whose binding goes
     * into slot 2; the constructor casts bindings[2] to ProfileActionsBinding to match.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(
            1,
            new String[]{"layout_profile_actions"},
            new int[]{2},
            new int[]{com.cydevex.compass.R.layout.layout_profile_actions}
        );
        // Maps each plain view id to its slot 3 to 16, and the constructor's casts must follow
        // these indexes; for example agent_name at 5 becomes the second CompassTextView argument.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.cydevex.compass.R.id.compass_banner, 3);
        VIEW_IDS.put(com.cydevex.compass.R.id.contact_agent_avatar, 4);
        VIEW_IDS.put(com.cydevex.compass.R.id.agent_name, 5);
        VIEW_IDS.put(com.cydevex.compass.R.id.agent_email, 6);
        VIEW_IDS.put(com.cydevex.compass.R.id.v_banner_anchor, 7);
        VIEW_IDS.put(com.cydevex.compass.R.id.task_sharing, 8);
        VIEW_IDS.put(com.cydevex.compass.R.id.marketing_center, 9);
        VIEW_IDS.put(com.cydevex.compass.R.id.market_watch, 10);
        VIEW_IDS.put(com.cydevex.compass.R.id.unshared_collections, 11);
        VIEW_IDS.put(com.cydevex.compass.R.id.saved_searches, 12);
        VIEW_IDS.put(com.cydevex.compass.R.id.saved_buildings, 13);
        VIEW_IDS.put(com.cydevex.compass.R.id.training_support, 14);
        VIEW_IDS.put(com.cydevex.compass.R.id.settings, 15);
        VIEW_IDS.put(com.cydevex.compass.R.id.share, 16);
    }

    // views
    @Nullable
    public final NestedScrollView scrollView;
    @Nullable
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public MyProfileFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }

    public MyProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange: 0
        // for the included binding and 1 for the profile-bar LiveData.
        super(
            bindingComponent,
            root,
            2,
            (CompassTextView) bindings[6],
            (CompassTextView) bindings[5],
            (AppCompatImageView) bindings[3],
            (AppCompatImageView) bindings[4],
            (ProfileActionsBinding) bindings[2],
            (DoubleLineListItem) bindings[10],
            (DoubleLineListItem) bindings[9],
            (DoubleLineListItem) bindings[13],
            (DoubleLineListItem) bindings[12],
            (DoubleLineListItem) bindings[15],
            (DoubleLineListItem) bindings[16],
            (DoubleLineListItem) bindings[8],
            (DoubleLineListItem) bindings[14],
            (DoubleLineListItem) bindings[11],
            (View) bindings[7]
        );
        // Links the included binding to this one as its container before any rebind is requested.
        setContainedBinding(profileActions);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first executeBindings computes visibility; with no model
        // yet, the bar resolves to hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already falls inside the 0xe mask that
            // recomputes everything.
            mDirtyFlags = 8;
        }
        profileActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // clear.
        if (profileActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfileState((ProfileActionsBinding) object, fieldId);
            case 1:
                return onChangeViewModelData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeProfileState(ProfileActionsBinding ProfileState, int fieldId) {
        // 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelData(LiveData<Boolean> ViewModelData, int fieldId) {
        // 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData in the included layout is observed with the same
        // lifecycle.
        profileActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only variable id 18 is taken, as the model; any other id returns false to tell the
        // caller it was not set.
        if (18 == variableId) {
            setModel((MyProfileViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MyProfileViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean profileBarVisible = null;
        MyProfileViewModel model = this.model;
        boolean profileBarVisibleVar0 = false;
        // 0xe covers 0x2, 0x4 and 0x8 but not 0x1, so a change from the included binding alone
        // skips this block. For example, setModel leaves 0x4, 0x4 & 0xe is 0x4, and the block
        // runs.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> profileBarVisibleLaterNonAu0 = null;
            if (model != null) {
                profileBarVisibleLaterNonAu0 = model.isProfileBarVisible();
            }
            // Re-registers slot 1 on each pass, so a different LiveData from isProfileBarVisible
            // replaces the observed one; a null model registers null.
            updateLiveDataRegistration(1, profileBarVisibleLaterNonAu0);

            if (profileBarVisibleLaterNonAu0 != null) {
                profileBarVisible = profileBarVisibleLaterNonAu0.getValue();
            }
            // safeUnbox turns null into false, whether the model, the LiveData or its value is
            // missing, so the bar is hidden.
            profileBarVisibleVar0 = safeUnbox(profileBarVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtensionsKt.setVisible(profileActions.getRoot(), profileBarVisibleVar0);
        }
        // Runs on every pass whatever the dirty bits, so the included layout applies its own
        // pending changes.
        ViewDataBinding.executeBindingsOn(profileActions);
    }

}
