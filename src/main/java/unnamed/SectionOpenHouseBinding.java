/*
 * Declares the abstract binding type for R.layout.section_open_house and its static entry points.
 * These hand inflating or binding to the data binding library, with either a given component or
 * the default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Data binding class for R.layout.section_open_house, with one field per view with an id.
 */
public abstract class SectionOpenHouseBinding extends ViewDataBinding {
    protected DealListingView mView;

    protected SectionOpenHouseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SectionOpenHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SectionOpenHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
        return ViewDataBinding.<SectionOpenHouseBinding>inflateInternal(inflater, R.layout.section_open_house, root, attachToRoot, component);
    }

    public static SectionOpenHouseBinding bind(View view) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SectionOpenHouseBinding bind(View view, Object component) {
        return (SectionOpenHouseBinding) ViewDataBinding.bind(component, view, R.layout.section_open_house);
    }
}
