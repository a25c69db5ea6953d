/*
 * Configures a ClientMoreView from a view model whose section visibility arrives as LiveData.
 * executeBindings re-registers that LiveData as local field 0 on each pass, so a new value comes
 * back through onFieldChange, sets bit 0x1 and schedules another pass. setViewModel and
 * invalidateAll set their own bits the same way. Nothing is configured until both a view model and
 * a visibility value exist.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydevex.compass.BR;
import com.cydevex.compass.clientDashboard.bindingAdapters.BindingAdaptersKt;
import com.cydevex.compass.clientDashboard.models.SectionVisibility;
import com.cydevex.compass.clientDashboard.viewModels.MoreSectionViewModel;
import com.cydevex.compass.clientDashboard.views.ClientMoreView;

/**
 * Binding for R.layout.section_more: the ClientMoreView shows the rows the view model's
 * sectionVisibility allows, for its client id. Bits in dirtyFlags: 0x1 sectionVisibility, 0x2 view
 * model, 0x4 full rebind.
 */
public class SectionMoreBinding extends ViewDataBinding {
    public final ClientMoreView clientMore;

    protected MoreSectionViewModel mViewModel;

    private long dirtyFlags = -1L;

    public SectionMoreBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the view model's sectionVisibility (local field 0).
        super(bindingComponent, root, 1);
        // The layout's root is itself the ClientMoreView; any other root type fails with a
        // ClassCastException.
        this.clientMore = (ClientMoreView) root;
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(MoreSectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // ViewDataBinding is observable, so this tells anyone watching this binding that its
        // viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((MoreSectionViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the whole-object change the library reports for LiveData; other ids are
        // ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        MoreSectionViewModel viewModel = mViewModel;
        LiveData<SectionVisibility> visibilityData = viewModel != null ? viewModel.getSectionVisibility() : null;
        // Runs before any check, so swapping or clearing the view model moves or drops the
        // observation; passing null stops observing.
        updateLiveDataRegistration(0, visibilityData);
        SectionVisibility visibility = visibilityData != null ? visibilityData.getValue() : null;
        // A LiveData still holding null skips configuring, and its first value re-enters through
        // bit 0x1.
        if ((dirty & 0x7L) != 0L && viewModel != null && visibility != null) {
            // A client's dashboard tracks its rows as the client home, anyone else's as the
            // consumer home.
            String dealId = viewModel.getDealId();
            // Example: a dealId of null or "" gives consumer_dashboard_home, and "42" gives
            // client_dashboard_home.
            String trackSource = dealId == null || dealId.isEmpty() ? "consumer_dashboard_home" : "client_dashboard_home";
            BindingAdaptersKt.configure(clientMore, visibility, dealId, trackSource);
        }
    }
}
