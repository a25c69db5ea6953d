/*
 * Abstract data binding base for the public record section layout, holding its view model for
 * subclasses. Each inflate and bind overload without a component falls back to DataBindingUtil's
 * default component, then hands off to ViewDataBinding's own inflate or bind for that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.listingsV2.viewModels.PublicRecordViewModel;

/**
 * Data binding class for R.layout.section_public_record, with one field per view with an id.
 */
public abstract class PublicRecordBindingBase extends ViewDataBinding {
    /**
     * Nothing in this class sets it; subclasses use it.
     */
    protected PublicRecordViewModel viewModel;

    protected PublicRecordBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PublicRecordBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PublicRecordBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding created for it.
        return ViewDataBinding.<PublicRecordBindingBase>inflateInternal(inflater, R.layout.section_public_record, root, attachToRoot, component);
    }

    public static PublicRecordBindingBase bind(View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PublicRecordBindingBase bind(View view, Object component) {
        // The view should be the root of a section_public_record layout for the cast to hold.
        return (PublicRecordBindingBase) ViewDataBinding.bind(component, view, R.layout.section_public_record);
    }
}
