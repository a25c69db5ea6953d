/*
 * Abstract binding for the similar buildings section, holding the ItemView its layout shows; the
 * static methods inflate the section or bind an existing view, through the data binding library
 * with the default component unless one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Data binding class for R.layout.section_similar_buildings, with one field per view with an id.
 */
public abstract class BaseSimilarBuildingsSectionBinding extends ViewDataBinding {
    /**
     * Null until a subclass sets it; only subclasses can, as it is protected and has no setter
     * here.
     */
    protected ItemView mSimilarBuildings;

    protected BaseSimilarBuildingsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static BaseSimilarBuildingsSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseSimilarBuildingsSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BaseSimilarBuildingsSectionBinding>inflateInternal(inflater, R.layout.section_similar_buildings, root, attachToRoot, component);
    }

    public static BaseSimilarBuildingsSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when the section layout id maps to a subclass of this binding.
     */
    public static BaseSimilarBuildingsSectionBinding bind(View view, Object component) {
        return (BaseSimilarBuildingsSectionBinding) ViewDataBinding.bind(component, view, R.layout.section_similar_buildings);
    }
}
