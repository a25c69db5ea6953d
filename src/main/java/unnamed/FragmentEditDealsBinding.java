/*
 * Exposes six views of the deal editor, looked up by id in the constructor and marked non-null.
 * inflate delegates to inflateInternal with the default DataBindingComponent. The library then
 * inflates the layout, handles attaching to root and creates the binding. The layout binds no
 * variables, so every binding hook is a no-op or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_edit_deals: the deal editor's toolbar, name and budget fields,
 * confidence group, save button and progress. The layout binds no variables.
 */
public class FragmentEditDealsBinding extends ViewDataBinding {
    /**
     * NonNull is only an annotation: findViewById still yields null if the id is missing from the
     * layout.
     */
    @NonNull
    public final Toolbar editDealToolbar;

    @NonNull
    public final EditText editDealName;

    @NonNull
    public final EditText editDealBudget;

    @NonNull
    public final RadioGroup editDealConfidence;

    @NonNull
    public final Button editDealSave;

    @NonNull
    public final ProgressBar editDealProgress;

    public FragmentEditDealsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.editDealToolbar = root.findViewById(R.id.edit_deal_toolbar);
        this.editDealName = root.findViewById(R.id.edit_deal_name);
        this.editDealBudget = root.findViewById(R.id.edit_deal_budget);
        this.editDealConfidence = root.findViewById(R.id.edit_deal_confidence);
        this.editDealSave = root.findViewById(R.id.edit_deal_save);
        this.editDealProgress = root.findViewById(R.id.edit_deal_progress);
        // Registers this binding on the root view so the library can look it up from the view.
        setRootTag(root);
    }

    @NonNull
    public static FragmentEditDealsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Here root is the parent container, not the binding's root view; the library resolves the
        // attached case itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_deals, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
