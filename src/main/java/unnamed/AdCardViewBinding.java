/*
 * Data-binding class for the ad card layout. It holds typed references to the card's title text,
 * call-to-action button and image, and inflates the layout through the data-binding runtime so
 * callers get those views already resolved.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;

public abstract class AdCardViewBinding extends ViewDataBinding {
    public final CompassTextView titleView;
    public final CompassMaterialButton ctaButton;
    public final ImageView imageView;

    /**
     * The three views are supplied by the data-binding runtime when it creates the binding. The
     * root, component and local field count are handed unchanged to ViewDataBinding.
     */
    public AdCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassTextView titleView,
      CompassMaterialButton ctaButton, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.ctaButton = ctaButton;
        this.imageView = imageView;
    }

    /**
     * The three-argument form passes the default binding component.
     */
    public static AdCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.ad_card_view with the given binding component. attachToRoot keeps its
     * usual LayoutInflater meaning: when true, the inflated view is added to root.
     */
    public static AdCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AdCardViewBinding>inflateInternal(inflater, R.layout.ad_card_view, root, attachToRoot, component);
    }
}
