/*
 * An abstract data binding for the listings carousel section, holding the section view model and a
 * recycled view pool for a subclass to bind. The inflate and bind entry points go through
 * ViewDataBinding with this layout's id and cast the binding they get back to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.compass.clientDashboard.viewModels.BaseCarouselSectionViewModel;

/**
 * Data binding class for R.layout.section_listings_carousel, with one field per view with an id.
 */
public abstract class ListingsCarouselBindingBase extends ViewDataBinding {
    protected BaseCarouselSectionViewModel viewModel;
    /**
     * A RecycledViewPool lets several RecyclerViews reuse each other's row views, and this field
     * carries one into the binding.
     */
    protected RecyclerView.RecycledViewPool recycledViewPool;

    protected ListingsCarouselBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ListingsCarouselBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component, which is set
        // app-wide with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListingsCarouselBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ListingsCarouselBindingBase>inflateInternal(inflater, R.layout.section_listings_carousel, root, attachToRoot, component);
    }

    public static ListingsCarouselBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListingsCarouselBindingBase bind(View view, Object component) {
        return (ListingsCarouselBindingBase) ViewDataBinding.bind(component, view, R.layout.section_listings_carousel);
    }
}
