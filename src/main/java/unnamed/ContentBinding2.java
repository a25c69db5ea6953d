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
public abstract class ContentBinding2 extends ViewDataBinding {
    protected DealListingView mView;

    protected ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ContentBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContentBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ContentBinding2>inflateInternal(inflater, R.layout.section_open_house, root, attachToRoot, component);
    }

    public static ContentBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentBinding2 bind(View view, Object component) {
        return (ContentBinding2) ViewDataBinding.bind(component, view, R.layout.section_open_house);
    }
}
