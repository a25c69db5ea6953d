/*
 * Drives the dashboard header from a ClientHeaderViewModel set through setHeaderViewModel. Each of
 * the three LiveData the header reads is registered under its own local field id. A change to one
 * of them sets the matching low dirty bit through a shift, while setting the view model or calling
 * invalidateAll sets the higher bits. executeBindings clears the flags and then reruns the header
 * setup, the tooltip toggle, or both, depending on which bits were set. The banner, loading
 * include and sections list are exposed for the caller and are not bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.compass.clientDashboard.bindingAdapters.BindingAdaptersKt;
import com.cydevex.compass.clientDashboard.viewModels.ClientHeaderViewModel;
import com.cydevex.compass.clientDashboard.views.ClientHeaderView;
import com.cydevex.designsystem.library.components.banner.Banner;

/**
 * Binding for R.layout.fragment_client_dashboard: the header shows headerViewModel's agent avatar,
 * date, greeting and first name, and its tooltip when shouldShowTooltip is true. Bits in
 * dirtyFlags: 0x1 avatarUrl, 0x2 userName, 0x4 shouldShowTooltip, 0x8 view model, 0x10 full rebind.
 */
public class FragmentClientDashboardBinding extends ViewDataBinding {
    public final ClientHeaderView clientHeader;
    public final Banner bnrInviteError;
    public final ClientDashboardLoadingBinding iLoading;
    public final RecyclerView rvSections;

    protected ClientHeaderViewModel mHeaderViewModel;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    public FragmentClientDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed fields: avatarUrl (0), userName (1), shouldShowTooltip (2).
        super(bindingComponent, root, 3);
        this.clientHeader = root.findViewById(R.id.client_header);
        this.bnrInviteError = root.findViewById(R.id.bnr_invite_error);
        // The included loading layout gets its own binding, built from the view with id i_loading.
        this.iLoading = ClientDashboardLoadingBinding.bind(root.findViewById(R.id.i_loading));
        this.rvSections = root.findViewById(R.id.rv_sections);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates through the base class using the app-wide default binding component.
     */
    public static FragmentClientDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentClientDashboardBinding>inflateInternal(inflater, R.layout.fragment_client_dashboard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ClientHeaderViewModel getHeaderViewModel() {
        return mHeaderViewModel;
    }

    /**
     * Raises only the view model bit 0x8, which both masks in executeBindings include, so a new
     * model redraws the whole header; no property change is notified.
     */
    public void setHeaderViewModel(ClientHeaderViewModel headerViewModel) {
        this.mHeaderViewModel = headerViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since 0x10 alone is part of both masks in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the binding dirty.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Maps local ids onto the low bits: avatarUrl 0 gives 1 << 0 = 0x1, userName 1 gives
            // 0x2, and shouldShowTooltip 2 gives 0x4.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Read and cleared together under the lock, so changes that land during binding set
            // bits for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        ClientHeaderViewModel viewModel = mHeaderViewModel;
        // With no view model nothing is drawn and the cleared bits are not restored. A later
        // setHeaderViewModel raises 0x8, which both masks include.
        if (viewModel == null) {
            return;
        }
        // 0x1b: avatar, name, view model or full rebind.
        if ((dirty & 0x1bL) != 0L) {
            // Example: a userName change alone leaves dirty at 0x2. Since 0x2 & 0x1b = 0x2, this
            // block runs, while 0x2 & 0x1c = 0 skips the tooltip block.
            LiveData<String> avatarUrl = viewModel.getAvatarUrl();
            LiveData<String> userName = viewModel.getUserName();
            updateLiveDataRegistration(0, avatarUrl);
            updateLiveDataRegistration(1, userName);
            // A missing name reaches the header as the empty string, while the avatar URL is
            // passed as it is and may be null.
            String name = userName.getValue();
            BindingAdaptersKt.setup(clientHeader, avatarUrl.getValue(), viewModel.getDate(),
                    viewModel.getGreetingResId(), name == null ? "" : name);
        }
        // 0x1c: tooltip flag, view model or full rebind.
        if ((dirty & 0x1cL) != 0L) {
            LiveData<Boolean> showTooltip = viewModel.getShouldShowTooltip();
            updateLiveDataRegistration(2, showTooltip);
            // safeUnbox turns a null Boolean into false, so showClientHeader receives false until
            // the LiveData holds a value.
            BindingAdaptersKt.showClientHeader(clientHeader, ViewDataBinding.safeUnbox(showTooltip.getValue()));
        }
    }
}
