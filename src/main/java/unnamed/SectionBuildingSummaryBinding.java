/*
 * Shows a building's name and address, and a save button whose label follows the saved id. The
 * constructor finds the three child views through VIEW_IDS and wires the button's click to
 * whichever view model is current at tap time. executeBindings binds the name and address when the
 * view model changes. It also re-registers the view model's saved-id ObservableField in slot 0, so
 * a later change to that field comes back through onFieldChange as bit 1 and only relabels the
 * button.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.section_building_summary: a BuildingSummaryViewModel's name and address
 * line, and its save button, which reads "Saved" while the building's saved id is set and runs
 * the view model's save-or-delete action when tapped.
 */
public class SectionBuildingSummaryBinding extends ViewDataBinding {
    /**
     * Maps each child's view id to its slot in the bindings array that mapBindings fills; slot 0
     * is the root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.building_summary_name, 1);
        VIEW_IDS.put(R.id.building_summary_address, 2);
        VIEW_IDS.put(R.id.building_summary_save, 3);
    }

    public final LinearLayout root;
    public final TextView name;
    public final TextView address;
    public final Button save;
    private BuildingSummaryViewModel mViewModel;
    // Bits: 1 = saved id changed, 2 = view model set, 4 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionBuildingSummaryBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, VIEW_IDS));
    }

    private SectionBuildingSummaryBinding(DataBindingComponent component, View view, Object[] bindings) {
        // One observable slot, used for the saved-id field.
        super(component, view, 1);
        root = (LinearLayout) bindings[0];
        name = (TextView) bindings[1];
        address = (TextView) bindings[2];
        save = (Button) bindings[3];
        root.setTag(null);
        // Reads mViewModel when tapped rather than when wired, so the listener follows later
        // setViewModel calls. A tap before any view model is set does nothing.
        save.setOnClickListener(v -> {
            BuildingSummaryViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getSaveOrDeleteAction().invoke();
            }
        });
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BuildingSummaryViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((BuildingSummaryViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        // Slot 0 is the only registered observable, so any change it reports sets bit 1 whatever
        // the fieldId.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuildingSummaryViewModel viewModel = mViewModel;
        ObservableField savedId = viewModel != null ? viewModel.getSavedBuildingIdField() : null;
        // Mask 6 (view model set or full rebind) is when the observed field itself may have
        // changed. updateRegistration moves the listener to the new field, or drops it when
        // savedId is null.
        if ((dirtyFlags & 6) != 0) {
            updateRegistration(0, savedId);
            name.setText(viewModel != null ? viewModel.getDisplayName() : null);
            address.setText(viewModel != null ? viewModel.getAddressLine() : null);
        }
        if ((dirtyFlags & 7) != 0) {
            Object id = savedId != null ? savedId.get() : null;
            // A null or empty id counts as not saved: an id of 42 shows the saved label, and null
            // shows the save label.
            boolean saved = id != null && !id.toString().isEmpty();
            save.setText(saved ? R.string.building_saved_label : R.string.building_save);
        }
    }
}
