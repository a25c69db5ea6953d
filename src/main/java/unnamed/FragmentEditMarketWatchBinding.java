/*
 * Looks up the market watch editor's views by id, once, from the root it is given, and keeps them
 * in final fields. When inflate attaches the layout to a parent, it takes the parent's last child
 * as that root. That keeps lookups within this layout. Nothing is bound, so every binding hook is
 * empty or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.StickyButton;

/**
 * Binding for R.layout.fragment_edit_market_watch: a market watch's name, its filters, save and
 * delete. The layout binds no variables.
 */
public class FragmentEditMarketWatchBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final CompassTextInputLayout nameInputLayout;
    public final TextView filtersSummary;
    public final Button editFilters;
    public final Button deleteButton;
    public final StickyButton saveButton;

    /**
     * Views are looked up below root only; any id the layout lacks leaves its field null.
     */
    public FragmentEditMarketWatchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.edit_market_watch_toolbar);
        this.progressBar = root.findViewById(R.id.edit_market_watch_progress_bar);
        this.errorText = root.findViewById(R.id.edit_market_watch_error);
        this.nameInputLayout = root.findViewById(R.id.edit_market_watch_name_input);
        this.filtersSummary = root.findViewById(R.id.edit_market_watch_filters_summary);
        this.editFilters = root.findViewById(R.id.edit_market_watch_filters);
        this.deleteButton = root.findViewById(R.id.edit_market_watch_delete);
        this.saveButton = root.findViewById(R.id.edit_market_watch_save);
    }

    /**
     * With attachToParent true, parent must be non-null and the inflated layout must end up as its
     * last child.
     */
    public static FragmentEditMarketWatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_market_watch, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // Passed a null component, as nothing is bound.
        return new FragmentEditMarketWatchBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never reports pending work.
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
