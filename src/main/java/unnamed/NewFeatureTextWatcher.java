/*
 * After each edit, and only when g.g3 returns non-null for the fragment, this watcher may call
 * g.Z2 with a flag, shows or hides the view from g.j3, and then passes descriptionInput to g.U2.
 * All state lives in the fragment and in the two inputs given at construction.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.instabug.featuresrequest.ui.newfeature.g;

public class NewFeatureTextWatcher extends SimpleTextWatcher
{
    public final TextInputEditText descriptionInput;
    public final g fragment;
    public final TextInputEditText titleInput;
    
    public NewFeatureTextWatcher(final g fragment, final TextInputEditText titleInput, final TextInputEditText descriptionInput) {
        this.fragment = fragment;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
    }
    
    @Override
    public void afterTextChanged(final Editable editable) {
        if (g.g3(this.fragment) == null) {
            return;
        }
        // g.Z2 is only reached while SortPreferences is enabled and the text differs from the
        // draft's saved text. With S0() non-null it gets true only for a non-blank trimmed title,
        // and with S0() null it gets false.
        if (SortPreferences.getInstance().isEnabled() && !editable.toString().equals(((FeatureDraft)g.i3(this.fragment)).getSavedText())) {
            if (this.fragment.S0() != null) {
                if (this.titleInput != null && this.titleInput.getText() != null && !this.titleInput.getText().toString().trim().isEmpty()) {
                    g.Z2(this.fragment, true);
                }
            }
            else {
                g.Z2(this.fragment, false);
            }
        }
        if (g.j3(this.fragment) != null) {
            // 8 and 0 are View.GONE and View.VISIBLE, so the view shows only while the edited text
            // is empty.
            if (!TextUtils.isEmpty(editable.toString())) {
                g.j3(this.fragment).setVisibility(8);
            }
            else {
                g.j3(this.fragment).setVisibility(0);
            }
        }
        g.U2(this.fragment, this.descriptionInput);
    }
}
