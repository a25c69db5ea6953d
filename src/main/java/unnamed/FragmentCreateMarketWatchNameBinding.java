/*
 * Typed data-binding holder for the layout that asks for a market watch name. It keeps final
 * references to the toolbar, the name input, the content frame, the divider, the container and the
 * next button, each assigned once by the constructor. Callers get instances through the static
 * inflate methods, which inflate the layout resource through ViewDataBinding and cast the
 * resulting binding to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.StickyButton;

public abstract class FragmentCreateMarketWatchNameBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final View divider;
    public final StickyButton nextButton;
    public final CompassTextInputLayout nameInputLayout;
    public final ConstraintLayout container;
    public final CompassToolbar toolbar;

    /**
     * The views are passed in a different order from the field declarations; each is stored under
     * its matching name, so callers must follow the parameter order, not the field order.
     */
    public FragmentCreateMarketWatchNameBinding(Object _bindingComponent, View _root, int _localFieldCount, StickyButton nextButton, ConstraintLayout container, View divider, FrameLayout contentFrame, CompassTextInputLayout nameInputLayout, CompassToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.container = container;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.nameInputLayout = nameInputLayout;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with DataBindingUtil.getDefaultComponent() as the binding component. The
     * four-argument form skips that check.
     */
    public static FragmentCreateMarketWatchNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreateMarketWatchNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds only if the binding that data binding creates for this layout resource is
        // a subclass of this type; otherwise it fails with ClassCastException.
        return (FragmentCreateMarketWatchNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_market_watch_name, root, attachToRoot, _bindingComponent);
    }
}
