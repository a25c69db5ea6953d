/*
 * Looks up the bottom sheet's four views by id under one root view; inflate builds the binding
 * straight from the inflated layout instead of going through DataBindingUtil, and the empty hooks
 * leave nothing to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.update_collaborator_bottom_sheet: the person, and the editor / no access choice. The layout binds no variables.
 */
public class UpdateCollaboratorBottomSheetBinding extends ViewDataBinding {
    public final SingleLineListItem itemView;
    public final RadioGroup accessGroup;
    public final RadioButton editorCheckBox;
    public final RadioButton removeButton;

    public UpdateCollaboratorBottomSheetBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById searches the root and its descendants; an id the layout lacks leaves its
        // field null.
        this.itemView = root.findViewById(R.id.update_collaborator_item);
        this.accessGroup = root.findViewById(R.id.update_collaborator_access);
        this.editorCheckBox = root.findViewById(R.id.editor);
        this.removeButton = root.findViewById(R.id.update_collaborator_remove);
    }

    public static UpdateCollaboratorBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must not be null, or the next line throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.update_collaborator_bottom_sheet, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // A null binding component, since nothing in this binding uses one.
        return new UpdateCollaboratorBottomSheetBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables there is never anything waiting to be bound.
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
