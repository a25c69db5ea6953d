/*
 * Exposes the share sheet's views through an abstract binding whose subclass supplies the views
 * and the number of observed fields. Instances come from inflate, which makes a new view tree, or
 * from bind, which wraps a view already inflated from this layout. Both go through the default
 * binding component.
 */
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
 * Data binding class for R.layout.bottomsheet_fragment_share (ShareBottomSheetFragment): the close
 * icon, the copy-link, e-mail and more-apps rows, the title, and the learn-more subtitle and link.
 */
public abstract class BottomsheetFragmentShareBinding extends ViewDataBinding {
    public final AppCompatImageView btnClose;
    public final TextView btnCopyLink;
    public final TextView btnEmail;
    public final TextView btnNativeShare;
    public final TextView title;
    public final CompassTextView tvSubtitle;
    public final CompassTextLink tlLearnMore;

    /**
     * Each view is handed in ready-made and stored as given; the base constructor gets the root
     * and the count of observed fields.
     */
    protected BottomsheetFragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnClose, TextView btnCopyLink, TextView btnEmail, TextView btnNativeShare, TextView title, CompassTextView tvSubtitle, CompassTextLink tlLearnMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnCopyLink = btnCopyLink;
        this.btnEmail = btnEmail;
        this.btnNativeShare = btnNativeShare;
        this.title = title;
        this.tvSubtitle = tvSubtitle;
        this.tlLearnMore = tlLearnMore;
    }

    public static BottomsheetFragmentShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding made for the newly inflated layout; attachToRoot decides whether the
        // new view is added to root.
        return ViewDataBinding.<BottomsheetFragmentShareBinding>inflateInternal(inflater, R.layout.bottomsheet_fragment_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BottomsheetFragmentShareBinding bind(View view) {
        // The cast holds because the layout id selects this binding's concrete subclass.
        return (BottomsheetFragmentShareBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottomsheet_fragment_share);
    }
}
