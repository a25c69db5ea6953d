/*
 * Holds the edit-lead form's views, each looked up once in the constructor, and the
 * CreateLeadViewModel that drives them. setViewModel does all the wiring at once: it binds three
 * text fields to the model's values and makes Save call saveLead. setVariable sends BR.viewModel
 * to setViewModel, so the usual data binding entry point does the same wiring. executeBindings
 * stays empty, because nothing is deferred until the next frame.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydevex.compass.R;
import com.cydevex.compass.qualifiedLeads.viewModels.CreateLeadViewModel;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

/**
 * Binding for R.layout.activity_edit_lead: the edit lead form. Its viewModel variable is bound
 * both ways to the first name, last name and follow-up days fields, and Save runs its saveLead().
 */
public class ActivityEditLeadBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final View avatarLayout;
    public final ImageView myAvatar;
    public final TextView avatarHint;
    public final CompassTextInputLayout firstName;
    public final CompassTextInputLayout lastName;
    public final LinearLayout emailLayout;
    public final LinearLayout phoneLayout;
    public final LinearLayout socialLayout;
    public final LinearLayout contactAddress;
    public final LinearLayout contactWebsites;
    public final CompassTextInputLayout daysToFollowup;
    public final SingleLineListItem source;
    public final SingleLineListItem leadType;
    public final View preferredMethod;
    public final TextView preferredMethodValue;
    public final SingleLineListItem tags;
    public final SingleLineListItem groups;
    public final View birthday;
    public final TextView birthdayValue;
    public final Button contactSaveButton;
    /**
     * Null until setViewModel runs, so getViewModel returns null before then.
     */
    private CreateLeadViewModel mViewModel;

    public ActivityEditLeadBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.avatarLayout = root.findViewById(R.id.avatar_layout);
        this.myAvatar = root.findViewById(R.id.my_avatar);
        this.avatarHint = root.findViewById(R.id.avatar_hint);
        this.firstName = root.findViewById(R.id.first_name);
        this.lastName = root.findViewById(R.id.last_name);
        this.emailLayout = root.findViewById(R.id.emailLayout);
        this.phoneLayout = root.findViewById(R.id.phoneLayout);
        this.socialLayout = root.findViewById(R.id.social_layout);
        this.contactAddress = root.findViewById(R.id.contact_address);
        this.contactWebsites = root.findViewById(R.id.contact_websites);
        this.daysToFollowup = root.findViewById(R.id.days_to_followup);
        this.source = root.findViewById(R.id.source);
        this.leadType = root.findViewById(R.id.lead_type);
        this.preferredMethod = root.findViewById(R.id.preferred_method);
        this.preferredMethodValue = root.findViewById(R.id.preferred_method_value);
        this.tags = root.findViewById(R.id.tags);
        this.groups = root.findViewById(R.id.groups);
        this.birthday = root.findViewById(R.id.birthday);
        this.birthdayValue = root.findViewById(R.id.birthday_value);
        this.contactSaveButton = root.findViewById(R.id.contact_save_button);
    }

    public static ActivityEditLeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil chooses the binding class registered for this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_lead, parent, attachToParent);
    }

    public CreateLeadViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The model must be non-null: mViewModel is stored first, and then viewModel.getFirstName()
     * throws a NullPointerException. Each call binds the same three edit texts again to the new
     * model.
     */
    public void setViewModel(CreateLeadViewModel viewModel) {
        mViewModel = viewModel;
        // The binding targets the edit text inside each CompassTextInputLayout, not the layout
        // wrapper.
        LiveTextBinding.bind(firstName.getInputEditTextView(), viewModel.getFirstName());
        LiveTextBinding.bind(lastName.getInputEditTextView(), viewModel.getLastName());
        LiveTextBinding.bind(daysToFollowup.getInputEditTextView(), viewModel.getDaysToFollowup());
        // The lambda captures the viewModel parameter, not the field. A later setViewModel call
        // replaces this listener, so Save always uses the newest model.
        contactSaveButton.setOnClickListener(v -> viewModel.saveLead());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Example: setVariable(BR.viewModel, vm) wires vm and returns true; any other id returns
        // false and changes nothing.
        if (variableId != com.cydevex.compass.BR.viewModel) return false;
        // A value that is not a CreateLeadViewModel throws ClassCastException before anything is
        // stored.
        setViewModel((CreateLeadViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
}
