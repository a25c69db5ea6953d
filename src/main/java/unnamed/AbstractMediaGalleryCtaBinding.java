/*
 * Gives typed access to the item_media_cta layout. The static inflate and bind methods create a
 * binding or attach one to an existing view through the data binding library. Subclasses supply
 * the concrete binding, and the viewModel field is left for them to set.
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
 * Data binding class for R.layout.item_media_cta, with one field per view with an id.
 */
public abstract class AbstractMediaGalleryCtaBinding extends ViewDataBinding {
    public final CompassMaterialButton ctaButton;
    protected MediaGalleryCtaViewModel viewModel;

    protected AbstractMediaGalleryCtaBinding(Object _bindingComponent, View _root, int _localFieldCount, CompassMaterialButton ctaButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // ctaButton is fixed at construction and is the only view this binding exposes.
        this.ctaButton = ctaButton;
    }

    /**
     * The overloads without a component use DataBindingUtil's default component, so each pair
     * differs only in that argument.
     */
    public static AbstractMediaGalleryCtaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractMediaGalleryCtaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AbstractMediaGalleryCtaBinding>inflateInternal(inflater, R.layout.item_media_cta, root, attachToRoot, component);
    }

    public static AbstractMediaGalleryCtaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractMediaGalleryCtaBinding bind(View view, Object component) {
        // ViewDataBinding.bind is given the item_media_cta layout id for this view, and its result
        // is cast to this type.
        return (AbstractMediaGalleryCtaBinding) ViewDataBinding.bind(component, view, R.layout.item_media_cta);
    }
}
