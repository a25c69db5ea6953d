/*
 * A data binding for a layout that declares no variables, so apart from finding its header it does
 * no binding work: each override reports nothing pending and nothing handled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Binding of view_open_house, the first child of OpenHouseView (the section's header; the view
 * adds its open house rows after it). The layout binds no variables.
 */
public class ViewOpenHouseBinding extends ViewDataBinding {
    public final TextView openHouseHeader;

    public ViewOpenHouseBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The trailing 0 is the count of observed local fields; with none, onFieldChange never has
        // anything to react to.
        super(bindingComponent, roots[0], 0);
        this.openHouseHeader = RootViews.find(roots, R.id.open_house_header);
        // Clears the first root's plain tag before setRootTag stores this binding on each root
        // view.
        roots[0].setTag(null);
        setRootTag(roots);
    }

    public static ViewOpenHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_open_house, root, attachToRoot);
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
        // False tells the data binding framework that the variable id is not one this layout uses.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
