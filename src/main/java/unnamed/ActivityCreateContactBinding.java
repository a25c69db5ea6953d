/*
 * Declares one public field for each view with an id in the create-contact layout, forty-four in
 * all, plus a protected viewModel. The class is abstract: a concrete subclass supplies
 * setViewModel and passes in the views it found. inflate and bind delegate to ViewDataBinding,
 * giving it R.layout.activity_create_contact, and cast the result to this type. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.viewmodels.contacts.CreateContactsViewModel;
import com.cydevex.compass.views.contacts.AddMoreView;
import com.cydevex.compass.views.contacts.InfoItemView;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.HeaderComponent;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data binding class for R.layout.activity_create_contact, with one field per view with an id.
 */
public abstract class ActivityCreateContactBinding extends ViewDataBinding {
    public final AddMoreView addMoreView;
    public final CompassTextView addPhoto;
    public final HeaderComponent additionalInformation;
    public final InfoItemView address;
    public final InfoItemView birthday;
    public final View blankView;
    public final LinearLayout bottomLayout;
    public final HeaderComponent contactInfoTitle;
    public final CompassMaterialButton saveButton;
    public final InfoItemView contactTags;
    public final CompassToolbar contactTitleBar;
    public final AppBarLayout contactTitleBarContainer;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final LinearLayout emailLayout;
    public final CompassTextInputLayout firstInput;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once;
     * fullGroup and notesGroup work the same way.
     */
    public final Group fixedViewGroup;
    public final Group fullGroup;
    public final CompassTextInputLayout fifthInput;
    public final InfoItemView groups;
    public final ImageView imageUpload;
    public final RelativeLayout imageView;
    public final DoubleLineListItem importContactView;
    public final LinearLayout infoItemsLayout;
    public final CompassTextInputLayout secondInput;
    public final ConstraintLayout mainLayout;
    public final ImageView myAvatar;
    public final TextInputLayout notes;
    /**
     * Unlike the other numbered inputs, which are CompassTextInputLayout wrappers, this one is the
     * TextInputEditText itself.
     */
    public final TextInputEditText sixthInput;
    public final Group notesGroup;
    public final LinearLayout notesLayout;
    public final TextView notesTitle;
    public final InfoItemView occasion;
    public final CompassTextInputLayout thirdInput;
    public final LinearLayout phoneLayout;
    public final InfoItemView profile;
    public final TextView required;
    public final ScrollView scrollView;
    public final InfoItemView source;
    public final CompassTextInputLayout fourthInput;
    public final CompassMaterialButton viewMore;
    public final LinearLayout viewMoreLayout;
    public final InfoItemView websites;
    /**
     * Null until a subclass stores a model in setViewModel; it is protected so that only
     * subclasses write it.
     */
    protected CreateContactsViewModel viewModel;

    /**
     * Each argument goes to the field of the same position. Several arguments share a type, such
     * as the three dividers, the five CompassTextInputLayout inputs and the many InfoItemViews, so
     * swapping two of them still compiles but binds the wrong view.
     */
    protected ActivityCreateContactBinding(Object _bindingComponent, View _root, int _localFieldCount, AddMoreView addMoreView, CompassTextView addPhoto, HeaderComponent additionalInformation, InfoItemView address, InfoItemView birthday, View blankView, LinearLayout bottomLayout, HeaderComponent contactInfoTitle, CompassMaterialButton saveButton, InfoItemView contactTags, CompassToolbar contactTitleBar, AppBarLayout contactTitleBarContainer, View divider1, View divider2, View divider3, LinearLayout emailLayout, CompassTextInputLayout firstInput, Group fixedViewGroup, Group fullGroup, CompassTextInputLayout fifthInput, InfoItemView groups, ImageView imageUpload, RelativeLayout imageView, DoubleLineListItem importContactView, LinearLayout infoItemsLayout, CompassTextInputLayout secondInput, ConstraintLayout mainLayout, ImageView myAvatar, TextInputLayout notes, TextInputEditText sixthInput, Group notesGroup, LinearLayout notesLayout, TextView notesTitle, InfoItemView occasion, CompassTextInputLayout thirdInput, LinearLayout phoneLayout, InfoItemView profile, TextView required, ScrollView scrollView, InfoItemView source, CompassTextInputLayout fourthInput, CompassMaterialButton viewMore, LinearLayout viewMoreLayout, InfoItemView websites) {
        // _localFieldCount sets how many observable slots the base class tracks for change
        // notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.addMoreView = addMoreView;
        this.addPhoto = addPhoto;
        this.additionalInformation = additionalInformation;
        this.address = address;
        this.birthday = birthday;
        this.blankView = blankView;
        this.bottomLayout = bottomLayout;
        this.contactInfoTitle = contactInfoTitle;
        this.saveButton = saveButton;
        this.contactTags = contactTags;
        this.contactTitleBar = contactTitleBar;
        this.contactTitleBarContainer = contactTitleBarContainer;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.emailLayout = emailLayout;
        this.firstInput = firstInput;
        this.fixedViewGroup = fixedViewGroup;
        this.fullGroup = fullGroup;
        this.fifthInput = fifthInput;
        this.groups = groups;
        this.imageUpload = imageUpload;
        this.imageView = imageView;
        this.importContactView = importContactView;
        this.infoItemsLayout = infoItemsLayout;
        this.secondInput = secondInput;
        this.mainLayout = mainLayout;
        this.myAvatar = myAvatar;
        this.notes = notes;
        this.sixthInput = sixthInput;
        this.notesGroup = notesGroup;
        this.notesLayout = notesLayout;
        this.notesTitle = notesTitle;
        this.occasion = occasion;
        this.thirdInput = thirdInput;
        this.phoneLayout = phoneLayout;
        this.profile = profile;
        this.required = required;
        this.scrollView = scrollView;
        this.source = source;
        this.fourthInput = fourthInput;
        this.viewMore = viewMore;
        this.viewMoreLayout = viewMoreLayout;
        this.websites = websites;
    }

    /**
     * Only the signature is fixed here; how the model reaches the views is up to each concrete
     * subclass.
     */
    public abstract void setViewModel(CreateContactsViewModel viewModel);

    /**
     * Same as the four-argument overload, using the default binding component.
     */
    public static ActivityCreateContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout under root. If attachToRoot is true, root must be
        // non-null, as LayoutInflater requires.
        return ViewDataBinding.<ActivityCreateContactBinding>inflateInternal(inflater, R.layout.activity_create_contact, root, attachToRoot, component);
    }

    public static ActivityCreateContactBinding bind(View view) {
        // Binds a view tree that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateContactBinding bind(View view, Object component) {
        // The cast assumes the binding found for view belongs to this layout.
        return (ActivityCreateContactBinding) ViewDataBinding.bind(component, view, R.layout.activity_create_contact);
    }
}
