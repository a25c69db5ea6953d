/*
 * Abstract data binding base for the empty search results view. Its static methods inflate or bind
 * the layout through ViewDataBinding and cast the result to this type. The two-argument forms pass
 * DataBindingUtil's default component. The object returned is whichever binding the data binding
 * library maps this layout to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;

/**
 * Data binding class for R.layout.search_results_empty_view, with one field per view with an id.
 */
public abstract class SearchResultsEmptyViewBindingBase extends ViewDataBinding {
    public final CompassMaterialButton searchResultsEmptyViewEditFiltersBtn;

    /**
     * ViewDataBinding uses _localFieldCount to size its slots for observed fields. The button
     * field is set once here and is final.
     */
    protected SearchResultsEmptyViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CompassMaterialButton searchResultsEmptyViewEditFiltersBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchResultsEmptyViewEditFiltersBtn = searchResultsEmptyViewEditFiltersBtn;
    }

    /**
     * attachToRoot behaves as in LayoutInflater: when true, the inflated view is added to root;
     * when false, root only supplies layout params.
     */
    public static SearchResultsEmptyViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchResultsEmptyViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SearchResultsEmptyViewBindingBase>inflateInternal(inflater, R.layout.search_results_empty_view, root, attachToRoot, component);
    }

    public static SearchResultsEmptyViewBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchResultsEmptyViewBindingBase bind(View view, Object component) {
        // The layout id tells the data binding mapper which binding class to build for the view.
        return (SearchResultsEmptyViewBindingBase) ViewDataBinding.bind(component, view, R.layout.search_results_empty_view);
    }
}
