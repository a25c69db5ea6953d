/*
 * Holds the views of one website row and ties its link and custom-label edit texts to a
 * LinkFieldModel. The constructor finds each view by id once. setModel, called directly or through
 * setVariable, does all the binding at once by handing those two edit texts to LiveTextBinding.
 * The rebind methods therefore have nothing to do and report no pending work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydevex.compass.R;
import com.cydevex.compass.qualifiedLeads.viewModels.LinkFieldModel;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.IconTextView;

/**
 * Binding for R.layout.add_contact_website: one website row of the lead form (AddWebsiteView). Its model
 * variable is bound both ways: the typed link to value(), the custom label to customLabel().
 */
public class AddContactWebsiteBinding extends ViewDataBinding {
    public final LinearLayout labelContainer;
    public final View labelSelector;
    /**
     * labelValue is the spinner_text view. It, the selectors and the add and delete views get no
     * model value here.
     */
    public final TextView labelValue;
    public final CompassTextInputLayout customBox;
    public final CompassTextInputLayout box;
    public final TextView addMoreText;
    public final IconTextView deleteImage;
    private LinkFieldModel mModel;

    public AddContactWebsiteBinding(Object bindingComponent, View root) {
        // A local field count of 0 means nothing is observed through onFieldChange.
        super(bindingComponent, root, 0);
        this.labelContainer = root.findViewById(R.id.label_container);
        this.labelSelector = root.findViewById(R.id.label_selector);
        this.labelValue = root.findViewById(R.id.spinner_text);
        this.customBox = root.findViewById(R.id.custom_box);
        this.box = root.findViewById(R.id.box);
        this.addMoreText = root.findViewById(R.id.add_more_text);
        this.deleteImage = root.findViewById(R.id.delete_image);
    }

    public static AddContactWebsiteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.add_contact_website, parent, attachToParent);
    }

    public LinkFieldModel getModel() {
        return mModel;
    }

    public void setModel(LinkFieldModel model) {
        mModel = model;
        // model must not be null, because both bind calls read from it. Setting a new model binds
        // the same two edit texts to its values.
        LiveTextBinding.bind(box.getInputEditTextView(), model.value());
        LiveTextBinding.bind(customBox.getInputEditTextView(), model.customLabel());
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
        // Only the model variable is taken, and other ids return false. A value that is not a
        // LinkFieldModel fails the cast.
        if (variableId != com.cydevex.compass.BR.model) return false;
        setModel((LinkFieldModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
