/*
 * Abstract binding for the building description section, holding the DescriptionModel its layout
 * reads; the static methods inflate the section or bind an existing view, with the default data
 * binding component or a given one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Data binding class for R.layout.section_building_description, with one field per view with an id.
 */
public abstract class BaseDescriptionBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass assigns it; nothing in this class reads or sets it.
     */
    protected DescriptionModel descriptionModel;

    protected BaseDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static BaseDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BaseDescriptionBinding>inflateInternal(inflater, R.layout.section_building_description, root, attachToRoot, component);
    }

    public static BaseDescriptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when the section layout id maps to a subclass of this binding.
     */
    public static BaseDescriptionBinding bind(View view, Object component) {
        return (BaseDescriptionBinding) ViewDataBinding.bind(component, view, R.layout.section_building_description);
    }
}
