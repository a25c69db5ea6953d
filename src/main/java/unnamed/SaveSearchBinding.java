/*
 * Inflates the save-search layout without a parent and looks up its views once by id, so the
 * screen showing it must add the root to a container itself. The frequency choices are exposed
 * both as their group and as each separate button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem;

/**
 * View binding for R.layout.save_search: a saved search's name, its push and email switches, the
 * email frequency choices and the save button.
 */
public final class SaveSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Each field is looked up by id under the root. An id missing from the layout leaves its field
     * null, as findViewById returns.
     */
    public final ProgressBar progressBar;
    public final CompassTextInputLayout searchNameInput;
    public final SwitchListLineItem pushFilterSwitchView;
    public final SwitchListLineItem emailFilterSwitchView;
    public final RadioGroup radioGroup;
    public final RadioButton radioButtonImmediate;
    public final RadioButton radioButtonHourly;
    public final RadioButton radioButtonDaily;
    public final RadioButton radioButtonWeekly;
    public final RadioButton radioButtonMonthly;
    public final Button saveButton;

    /**
     * Private, so a binding is made only through inflate.
     */
    private SaveSearchBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.progressBar = rootView.findViewById(R.id.save_search_progress_bar);
        this.searchNameInput = rootView.findViewById(R.id.save_search_name_input);
        this.pushFilterSwitchView = rootView.findViewById(R.id.save_search_push_switch);
        this.emailFilterSwitchView = rootView.findViewById(R.id.save_search_email_switch);
        this.radioGroup = rootView.findViewById(R.id.save_search_email_frequency);
        this.radioButtonImmediate = rootView.findViewById(R.id.radioButtonImmediate);
        this.radioButtonHourly = rootView.findViewById(R.id.radioButtonHourly);
        this.radioButtonDaily = rootView.findViewById(R.id.radioButtonDaily);
        this.radioButtonWeekly = rootView.findViewById(R.id.radioButtonWeekly);
        this.radioButtonMonthly = rootView.findViewById(R.id.radioButtonMonthly);
        this.saveButton = rootView.findViewById(R.id.save_search_save_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attaching, the root's layout params are not resolved against any
     * parent and nothing is attached. A root that is not a LinearLayout makes the cast throw
     * ClassCastException.
     */
    public static SaveSearchBinding inflate(LayoutInflater inflater) {
        return new SaveSearchBinding((LinearLayout) inflater.inflate(R.layout.save_search, null, false));
    }
}
