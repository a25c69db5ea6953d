/*
 * Shows a pending invitation and lets the client accept it. Setting the view model, or a new value
 * in its dealLiveData, raises dirty bits and requests a rebind. executeBindings then registers on
 * dealData again and fills the title, deal name and accept button from the current deal. The click
 * listener is set once in the constructor and calls acceptInvite on whichever view model is set
 * when the button is tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydevex.compass.R;
import com.cydevex.compass.clientDashboard.data.entities.ClientDeal;
import com.cydevex.compass.clientDashboard.viewModels.ClientInvitationViewModel;

/**
 * Binding for R.layout.fragment_client_invitation: the invitation to the selected deal. Variable
 * viewModel (BR 30): the title names the deal's agent and the deal, and accept calls acceptInvite.
 * Observed field 0: the view model's dealLiveData.
 */
public class FragmentClientInvitationBinding extends ViewDataBinding {
    public final TextView invitationTitle;
    public final TextView dealName;
    public final Button btnAccept;

    protected ClientInvitationViewModel viewModel;
    /**
     * Every bit is set until the constructor's invalidateAll runs. The bits are 0x1 for the deal
     * value, 0x2 for the view model and 0x4 for a full rebind.
     */
    private long dirtyFlags = -1L;

    public FragmentClientInvitationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.invitationTitle = root.findViewById(R.id.invitation_title);
        this.dealName = root.findViewById(R.id.deal_name);
        this.btnAccept = root.findViewById(R.id.btn_accept);
        setRootTag(root);
        // Reads the field at click time, so no listener swap is needed when the view model
        // changes; a tap with no view model does nothing.
        btnAccept.setOnClickListener(v -> {
            if (viewModel != null) viewModel.acceptInvite();
        });
        invalidateAll();
    }

    public static FragmentClientInvitationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_client_invitation, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentClientInvitationBinding(null, root);
    }

    public ClientInvitationViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ClientInvitationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 30 is the viewModel id given in the class comment, so observers of this binding hear
        // that the variable changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false; a value of the wrong type for id 30 throws
        // ClassCastException.
        if (variableId != 30) return false;
        setViewModel((ClientInvitationViewModel) value);
        return true;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of local field 0, the deal LiveData, marks 0x1.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Returns when no bit is set; otherwise any bit leads to the same full update.
        if ((dirty & 0x7L) == 0L) return;
        LiveData<ClientDeal> dealData = viewModel != null ? viewModel.getDealLiveData() : null;
        // Registering under local id 0 sends each new deal back through onFieldChange.
        updateLiveDataRegistration(0, dealData);
        ClientDeal deal = dealData != null ? dealData.getValue() : null;
        // With a deal, the title is the string resource formatted with the owner's full name; with
        // none, both texts become empty.
        invitationTitle.setText(deal == null ? "" : getRoot().getContext().getString(
            R.string.client_invitation_title, deal.getOwner().getFullName()));
        dealName.setText(deal == null ? "" : deal.getName());
        // Accept is enabled only while a deal is loaded, so the button cannot be tapped when there
        // is no deal.
        btnAccept.setEnabled(deal != null);
    }
}
