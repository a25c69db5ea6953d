package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextLink;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Data binding class for R.layout.bottomsheet_fragment_share, with one field per view with an id.
 */
public abstract class ShareActionBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final TextView primaryText;
    public final TextView title;
    public final CompassTextLink tlLearnMore;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final CompassTextView tvSubtitle;
    protected ShareActionViewModel model;

    protected ShareActionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, TextView primaryText, TextView title, CompassTextLink tlLearnMore, TextView secondaryText, TextView tertiaryText, CompassTextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.primaryText = primaryText;
        this.title = title;
        this.tlLearnMore = tlLearnMore;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.tvSubtitle = tvSubtitle;
    }

    public static ShareActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShareActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ShareActionBinding>inflateInternal(inflater, R.layout.bottomsheet_fragment_share, root, attachToRoot, component);
    }

    public static ShareActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShareActionBinding bind(View view, Object component) {
        return (ShareActionBinding) ViewDataBinding.bind(component, view, R.layout.bottomsheet_fragment_share);
    }
}
