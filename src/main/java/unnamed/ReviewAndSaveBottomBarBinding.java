/*
 * Ties the three views of the review bar's merge layout to fields by searching every root the
 * layout produced. The layout has no variables, so each binding step is empty and every variable
 * or field change is reported as unhandled.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;

/**
 * Binding of review_and_save_bottom_bar, a merge layout (the review bar's comment and its two
 * buttons) that ReviewAndSaveBottomBar inflates into itself. The layout binds no variables.
 */
public class ReviewAndSaveBottomBarBinding extends ViewDataBinding {
    public final EditText comment;
    public final CompassMaterialButton dontSaveButton;
    public final CompassMaterialButton saveButton;

    public ReviewAndSaveBottomBarBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The first root stands as the binding's root. A merge layout can yield several roots, so
        // the lookups below search all of them.
        super(bindingComponent, roots[0], 0);
        this.comment = RootViews.find(roots, R.id.comment);
        this.dontSaveButton = RootViews.find(roots, R.id.dont_save_button);
        this.saveButton = RootViews.find(roots, R.id.save_button);
        // Tags the roots with this binding so it can be found again from its views.
        setRootTag(roots);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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
