package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.add_collaborator: the three fields are bound both ways to the view model's
 * firstName, lastName and email (its values are read on the next rebind, edits go straight back),
 * and the add button asks the view model to add.
 */
public class AddCollaboratorBinding extends ViewDataBinding {
    public final CompassToolbar addCollaboratorToolbar;
    public final LinearLayout contentContainer;
    public final CompassTextInputLayout firstNameInputLayout;
    public final CompassTextInputLayout lastNameInputLayout;
    public final CompassTextInputLayout emailInputLayout;
    public final Button addButton;
    private AddCollaboratorViewModel viewModel;

    public AddCollaboratorBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.addCollaboratorToolbar = root.findViewById(R.id.add_collaborator_toolbar);
        this.contentContainer = root.findViewById(R.id.content_container);
        this.firstNameInputLayout = root.findViewById(R.id.first_name_input_layout);
        this.lastNameInputLayout = root.findViewById(R.id.last_name_input_layout);
        this.emailInputLayout = root.findViewById(R.id.email_input_layout);
        this.addButton = root.findViewById(R.id.add_button);
        watch(firstNameInputLayout, 0);
        watch(lastNameInputLayout, 1);
        watch(emailInputLayout, 2);
        this.addButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.requestAdd();
        });
    }

    public static AddCollaboratorBinding inflate(LayoutInflater inflater) {
        return new AddCollaboratorBinding(null, inflater.inflate(R.layout.add_collaborator, null, false));
    }

    public void setViewModel(AddCollaboratorViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    private MutableLiveData<String> field(int index) {
        if (viewModel == null) return null;
        return index == 0 ? viewModel.getFirstName() : index == 1 ? viewModel.getLastName() : viewModel.getEmail();
    }

    /** Typed text goes into the field's value. */
    private void watch(CompassTextInputLayout layout, int index) {
        layout.getInputEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MutableLiveData<String> value = field(index);
                if (value != null && !s.toString().equals(value.getValue())) value.setValue(s.toString());
            }
        });
    }

    @Override
    protected void executeBindings() {
        CompassTextInputLayout[] layouts = {firstNameInputLayout, lastNameInputLayout, emailInputLayout};
        for (int i = 0; i < layouts.length; i++) {
            MutableLiveData<String> value = field(i);
            EditText editText = layouts[i].getInputEditTextView();
            String text = value == null || value.getValue() == null ? "" : value.getValue();
            if (!text.equals(editText.getText().toString())) editText.setText(text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
