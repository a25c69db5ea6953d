/*
 * Abstract binding for the share sheet layout that exposes its content frame; the static methods
 * inflate the layout or bind an existing view through the data binding library, with the default
 * component unless one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Data binding class for R.layout.activity_mc_share_sheet, with one field per view with an id.
 */
public abstract class BaseContentBinding extends ViewDataBinding {
    public final FrameLayout content;

    protected BaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    /**
     * Passes DataBindingUtil's default component, which is null unless the app has set one.
     */
    public static BaseContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BaseContentBinding>inflateInternal(inflater, R.layout.activity_mc_share_sheet, root, attachToRoot, component);
    }

    public static BaseContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseContentBinding bind(View view, Object component) {
        // The cast holds only when the layout id maps to a subclass of this binding.
        return (BaseContentBinding) ViewDataBinding.bind(component, view, R.layout.activity_mc_share_sheet);
    }
}
