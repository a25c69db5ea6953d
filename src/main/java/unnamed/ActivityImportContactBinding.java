/*
 * Gathers the import-contacts screen's views from a root the caller has already inflated, with one
 * lookup per view in the constructor. A missing id leaves its field null. Each field is cast to
 * its declared type when assigned, so a mismatched view under an id throws ClassCastException
 * here. The data binding overrides do nothing, because no variables or observables exist.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.views.contacts.ContactResultsEmptyView;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.activity_import_contact: the import-contacts screen's toolbar, list, empty
 * and loading views, the "view selected" banner and the import button. The layout binds no
 * variables.
 */
public class ActivityImportContactBinding extends ViewDataBinding {
    public final CompassToolbar compassToolbar;
    public final LinearLayout headerLayout;
    public final TextView selectionHeader;
    public final RecyclerView contactsList;
    public final ProgressBar loadingView;
    public final ContactResultsEmptyView emptyView;
    public final LinearLayout importBottomBanner;
    public final TextView viewSelectedText;
    public final CompassMaterialButton importButton;

    public ActivityImportContactBinding(Object bindingComponent, View root) {
        // Zero local fields: no observables to track.
        super(bindingComponent, root, 0);
        // The field name differs from its id, import_title.
        this.compassToolbar = root.findViewById(R.id.import_title);
        this.headerLayout = root.findViewById(R.id.header_layout);
        this.selectionHeader = root.findViewById(R.id.selection_header);
        this.contactsList = root.findViewById(R.id.contacts_list);
        this.loadingView = root.findViewById(R.id.loading_view);
        // A custom ContactResultsEmptyView, so callers can use its own API rather than a plain
        // View's.
        this.emptyView = root.findViewById(R.id.empty_view);
        this.importBottomBanner = root.findViewById(R.id.import_bottom_banner);
        this.viewSelectedText = root.findViewById(R.id.view_selected_text);
        this.importButton = root.findViewById(R.id.import_button);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending for executePendingBindings.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
