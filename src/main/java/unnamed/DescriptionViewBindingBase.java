/*
 * Inflates or binds the section_description layout through the data-binding library and returns
 * the generated binding for it, typed as this abstract class. The overloads without a component
 * pass DataBindingUtil's default component, so callers that set none get the app-wide one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.listingsV2.viewModels.DescriptionViewModel;

/**
 * Data binding class for R.layout.section_description, with one field per view with an id.
 */
public abstract class DescriptionViewBindingBase extends ViewDataBinding {
    /**
     * Read by the layout's binding expressions; nothing in this class assigns it.
     */
    protected DescriptionViewModel mViewModel;

    protected DescriptionViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DescriptionViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DescriptionViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DescriptionViewBindingBase>inflateInternal(inflater, R.layout.section_description, root, attachToRoot, component);
    }

    public static DescriptionViewBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DescriptionViewBindingBase bind(View view, Object component) {
        // The layout id tells the data-binding library which generated binding to build for the
        // view, and the result is cast to this type.
        return (DescriptionViewBindingBase) ViewDataBinding.bind(component, view, R.layout.section_description);
    }
}
