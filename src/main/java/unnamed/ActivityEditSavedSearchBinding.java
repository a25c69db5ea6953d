/*
 * Keeps the edit-saved-search screen's views, each found once by id in the constructor under a
 * root the caller has already inflated. A missing id leaves its field null. The data binding
 * overrides are inert, because the layout binds nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.UserAvatar;

/**
 * Binding for R.layout.activity_edit_saved_search: the toolbar, the saved search's name, its
 * collection row, the notification settings row (avatar, title, subtitle), Delete and the loading
 * spinner. The layout binds no variables.
 */
public class ActivityEditSavedSearchBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final EditText saveSearchInputEntry;
    public final View collectionRow;
    public final TextView collectionNameView;
    public final UserAvatar userAvatar;
    public final TextView settingsRowTitle;
    public final TextView settingsRowSubtitle;
    public final Button deleteButton;
    public final ProgressBar progressLoader;

    public ActivityEditSavedSearchBinding(Object bindingComponent, View root) {
        // Zero local fields, so the base class tracks no observables.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.saveSearchInputEntry = root.findViewById(R.id.save_search_input_entry);
        this.collectionRow = root.findViewById(R.id.collection_row);
        this.collectionNameView = root.findViewById(R.id.collection_name_view);
        // The field name differs from its id, settings_row_avatar; it sits in the same row as
        // settingsRowTitle and settingsRowSubtitle.
        this.userAvatar = root.findViewById(R.id.settings_row_avatar);
        this.settingsRowTitle = root.findViewById(R.id.settings_row_title);
        this.settingsRowSubtitle = root.findViewById(R.id.settings_row_subtitle);
        this.deleteButton = root.findViewById(R.id.delete_button);
        this.progressLoader = root.findViewById(R.id.progress_loader);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so pending-binding checks pass at once.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
