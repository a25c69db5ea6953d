/*
 * Shows a building's contacts. setViewModel marks bit 1 and requests a rebind. executeBindings
 * then passes the view model's building contacts summary and address to setListingAgents, together
 * with the building detail screen's TAG. Nothing inside the view model is observed, so new
 * contacts appear only after the view model is set again or the binding is invalidated.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.buildings.activities.BuildingDetailActivity;
import com.cydevex.compass.listingsV2.views.ContactsSectionView;

import static com.cydevex.compass.listingsAndBuildings.adapters.contactInfo.ContactsSectionBindingAdapterKt.setListingAgents;

/**
 * Binding for R.layout.section_contacts: the building's contacts in its ContactsSectionView, as the
 * building contacts section (display type 4); a contact's sheet opens in the building's page.
 */
public class SectionContactsBinding extends ViewDataBinding {
    /**
     * The display type passed to setListingAgents for this section.
     */
    private static final int BUILDING_CONTACTS = 4;

    public final ContactsSectionView contactsSection;
    private BuildingContactsViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionContactsBinding(DataBindingComponent component, View view) {
        // A one-slot array: bindings[0] is the root ContactsSectionView.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private SectionContactsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        contactsSection = (ContactsSectionView) bindings[0];
        contactsSection.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BuildingContactsViewModel viewModel) {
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
        setViewModel((BuildingContactsViewModel) variable);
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
        BuildingContactsViewModel viewModel = mViewModel;
        // Mask 3 means either a new view model or a full invalidation rebuilds the list. A null
        // view model skips the call and leaves whatever was shown. A new ContactInfoFormatter and
        // AddressInfo are built from the current view model on each bind.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            setListingAgents(contactsSection, viewModel.getContacts().getBuildingContactsSummary(), BUILDING_CONTACTS,
                new ContactInfoFormatter(), true, null, new AddressInfo(viewModel.getAddress()), false, BuildingDetailActivity.Companion.getTAG());
        }
    }
}
