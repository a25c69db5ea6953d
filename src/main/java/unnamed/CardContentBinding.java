/*
 * Abstract data-binding class holding a card's two text views and the layout that contains them.
 * The constructor hands the binding component, root and local field count to ViewDataBinding and
 * keeps the three views as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassTextView;

public abstract class CardContentBinding extends ViewDataBinding {
    public final CompassTextView primaryText;
    public final CompassTextView secondaryText;
    public final LinearLayout contentLayout;
    public CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CompassTextView primaryText, CompassTextView secondaryText, LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.contentLayout = contentLayout;
    }
}
