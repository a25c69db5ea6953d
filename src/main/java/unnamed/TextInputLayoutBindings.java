package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydevex.designsystem.library.components.CompassTextInputLayout;

/**
 * Binding adapters for the text of the design system's text field: the bound text goes into the
 * field's edit text, and edits there are reported back to a two-way binding.
 */
public final class TextInputLayoutBindings {

    private TextInputLayoutBindings() {
    }

    /** Sets the field's text; text equal to what the field shows is left alone (keeps the cursor). */
    public static void setText(CompassTextInputLayout layout, String text) {
        TextViewBindingAdapter.setText(layout.getInputEditTextView(), text);
    }

    /** Calls listener.onChange after each edit of the field's text. */
    public static void setTextChangedListener(CompassTextInputLayout layout, InverseBindingListener listener) {
        TextViewBindingAdapter.setTextWatcher(layout.getInputEditTextView(), null, null, null, listener);
    }
}
