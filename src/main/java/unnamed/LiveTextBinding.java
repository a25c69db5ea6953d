package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

/**
 * Two-way binding of a text field to a LiveData, as the hand-written binding classes of the lead
 * forms use it (the generated ones do it for android:text="@={...}"): what is typed is set on the
 * LiveData, and a value set on the LiveData is shown in the field. Equal texts are not set again,
 * so neither side loops.
 */
public final class LiveTextBinding {
    private LiveTextBinding() {
    }

    public static void bind(final EditText field, final MutableLiveData<String> data) {
        if (field == null || data == null) return;
        show(field, data.getValue());
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!text.equals(data.getValue() == null ? "" : data.getValue())) data.setValue(text);
            }
        });
        // Observed from the start, as the form sets its values before the field is shown; a
        // field taken off the window lets go of the LiveData until it is shown again.
        LiveDataObservers.observeWhileShown(field, data, value -> show(field, value));
    }

    private static void show(TextView field, String value) {
        String text = value == null ? "" : value;
        if (!text.contentEquals(field.getText())) field.setText(text);
    }
}
