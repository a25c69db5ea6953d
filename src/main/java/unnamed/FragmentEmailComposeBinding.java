/*
 * Typed data-binding holder for the email compose screen. It keeps final references to the
 * toolbar, scroll view, title and status text, listing card with its image, the recipients,
 * subject, body and sender-name inputs, and the send button. The constructor sets each of these
 * once, passing the binding component, root view and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.viewmodels.EmailComposeViewModel;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.StickyButton;

public abstract class FragmentEmailComposeBinding extends ViewDataBinding {

    public final CompassTextInputLayout bodyInputLayout;
    public final StickyButton sendButton;
    public final CompassTextInputLayout senderNameInputLayout;
    public final CompassTextInputLayout recipientsInputLayout;
    public final ImageView imageView;
    public final CardView listingCardView;
    public final ScrollView scrollView;
    public final TextView statusText;
    public final CompassToolbar toolbar;
    public final TextView titleText;
    public final CompassTextInputLayout subjectInputLayout;
    /**
     * This is the only non-final field, and the constructor never sets it, so it stays null until
     * a view model is assigned from elsewhere.
     */
    public EmailComposeViewModel viewModel;

    /**
     * The parameter order differs from the field order; each view is stored under its matching
     * name, so callers must follow this signature.
     */
    public FragmentEmailComposeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, StickyButton sendButton, CompassTextInputLayout recipientsInputLayout, CompassTextInputLayout subjectInputLayout, CompassTextInputLayout bodyInputLayout, CompassTextInputLayout senderNameInputLayout, ScrollView scrollView, TextView titleText, CardView listingCardView, CompassToolbar toolbar, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.sendButton = sendButton;
        this.recipientsInputLayout = recipientsInputLayout;
        this.subjectInputLayout = subjectInputLayout;
        this.bodyInputLayout = bodyInputLayout;
        this.senderNameInputLayout = senderNameInputLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.listingCardView = listingCardView;
        this.toolbar = toolbar;
        this.statusText = statusText;
    }
}
