/*
 * Abstract binding for a list of like units: a primary and a secondary text above a RecyclerView
 * and an action button. Subclasses pass the four views in; the static methods inflate the list
 * layout or bind an existing view, with the default or a given data binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Data binding class for R.layout.view_homogeneous_units_list, with one field per view with an id.
 */
public abstract class BaseItemLayoutBinding extends ViewDataBinding {
    public final CompassTextView primaryText;
    public final CompassTextView secondaryText;
    public final RecyclerView recyclerView;
    public final CompassMaterialButton actionButton;

    /**
     * Arguments must come in the order primary text, secondary text, list, button; the fields are
     * set from them one for one.
     */
    protected BaseItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CompassTextView primaryText, CompassTextView secondaryText, RecyclerView recyclerView, CompassMaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    public static BaseItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot the inflated view is added to root; the binding returned is for the layout
     * either way.
     */
    public static BaseItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BaseItemLayoutBinding>inflateInternal(inflater, R.layout.view_homogeneous_units_list, root, attachToRoot, component);
    }

    public static BaseItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseItemLayoutBinding bind(View view, Object component) {
        return (BaseItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.view_homogeneous_units_list);
    }
}
