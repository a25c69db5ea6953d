/*
 * Keeps the collection name field and the view model's collectionName in step in both directions.
 * Setting a view model, a change of the observed LiveData, or invalidateAll sets bits in
 * dirtyFlags and requests a rebind. executeBindings then clears the flags under the lock,
 * registers on the current LiveData and writes its value into tvSearch. Edits flow back through
 * tvSearchTextChanged, which is installed on the first full rebind and hands the text to the view
 * model's setter.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydevex.compass.BR;
import com.cydevex.compass.R;
import com.cydevex.compass.clientDashboard.viewModels.ClientCreateCollectionViewModel;

/**
 * Binding for R.layout.fragment_client_create_collection: the name field (tvSearch) shows the view
 * model's collectionName, and each edit of it goes to the view model's collectionNameSetter.
 */
public class FragmentClientCreateCollectionBinding extends ClientCreateCollectionBinding {

    // 0x1 collectionName changed, 0x2 view model set, 0x4 full rebind
    private long dirtyFlags = -1L;

    /**
     * Reads mViewModel at each edit instead of capturing it, so a later view model swap is picked
     * up. With no view model the edit is dropped, and null text is passed on as null.
     */
    private final InverseBindingListener tvSearchTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ClientCreateCollectionViewModel viewModel = mViewModel;
            if (viewModel != null) {
                CharSequence text = tvSearch.getText();
                viewModel.getCollectionNameSetter().invoke(text == null ? null : text.toString());
            }
        }
    };

    public FragmentClientCreateCollectionBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the view model's collectionName (local field 0).
        super(bindingComponent, root, 1,
                root.findViewById(R.id.banner),
                root.findViewById(R.id.list_barrier),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_search),
                root.findViewById(R.id.ctv_select_transaction_text),
                CollectionTitleBinding.bind(root.findViewById(R.id.loading_layout)),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.button));
        setRootTag(root);
        // Sets only the full-rebind bit, so the first executeBindings both writes the text and
        // installs the text listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x4 alone already makes executeBindings run both
            // of its blocks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; a value of another type for it fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ClientCreateCollectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ClientCreateCollectionViewModel viewModel) {
        // The field is stored before the dirty bit is raised, so the rebind requested here reads
        // the new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 reporting a whole-value change (BR._all) marks the name dirty; other
        // ids return false and are ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing happen in one locked step. A change that arrives while the
            // views are being updated therefore sets fresh bits for the next pass instead of being
            // lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ClientCreateCollectionViewModel viewModel = mViewModel;
        // Any of the three bits re-reads the name. For example, after setViewModel the flags are
        // 0x2, and 0x2 & 0x7 = 0x2, so the new model's LiveData is registered and its value shown.
        if ((flags & 0x7L) != 0) {
            MutableLiveData<String> collectionName = viewModel != null ? viewModel.getCollectionName() : null;
            // Registering under local id 0 routes later value changes of this LiveData to
            // onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, collectionName);
            TextInputLayoutBindings.setText(this.tvSearch, collectionName != null ? collectionName.getValue() : null);
        }
        // The listener does not depend on the view model, so it is installed only on a full rebind
        // and not on every name change.
        if ((flags & 0x4L) != 0) {
            TextInputLayoutBindings.setTextChangedListener(this.tvSearch, tvSearchTextChanged);
        }
    }
}
