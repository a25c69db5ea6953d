/*
 * Binds the quick links section layout to a BuildingQuickLinksViewModel. Callers get an instance
 * from inflate or bind, and both find the concrete binding for that layout through the data
 * binding runtime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Data binding class for R.layout.section_building_quick_links, with one field per view with an id.
 */
public abstract class BuildingQuickLinksViewBindingBase extends ViewDataBinding {
    /**
     * The links to show; it is protected, so only subclasses or same-package code set it.
     */
    protected BuildingQuickLinksViewModel viewModel;

    protected BuildingQuickLinksViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default binding component; see the four-argument overload.
     */
    public static BuildingQuickLinksViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BuildingQuickLinksViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BuildingQuickLinksViewBindingBase>inflateInternal(inflater, R.layout.section_building_quick_links, root, attachToRoot, component);
    }

    public static BuildingQuickLinksViewBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding by the quick links layout id and casts it to this base type.
     */
    public static BuildingQuickLinksViewBindingBase bind(View view, Object component) {
        return (BuildingQuickLinksViewBindingBase) ViewDataBinding.bind(component, view, R.layout.section_building_quick_links);
    }
}
