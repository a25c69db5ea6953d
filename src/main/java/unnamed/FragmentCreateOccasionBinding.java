/*
 * Two-way binds the occasion form to an ImpOccasionViewModel. setViewModel ties the custom name
 * and date fields to their values through LiveTextBinding, and sends spinner picks to
 * occasionPosition. It mirrors occasionPosition back into the spinner with an observer that is
 * registered only while the root is attached to a window. setVariable routes the viewModel
 * variable into setViewModel; the other data binding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_create_occasion: the important-occasion form. Its viewModel
 * variable is bound both ways: the spinner's selected position to occasionPosition, the custom
 * name to customLabel and the date field to dateText.
 */
public class FragmentCreateOccasionBinding extends ViewDataBinding {
    public final LinearLayout occasionLayout;
    public final Spinner occasionSpinner;
    public final LinearLayout customOccasionLayout;
    public final EditText customOccasion;
    public final EditText dateField;
    /**
     * The current view model, kept with the position observer and attach listener registered for
     * it so the next setViewModel can unregister them.
     */
    private ImpOccasionViewModel mViewModel;
    private Observer<Integer> mPositionObserver;
    private View.OnAttachStateChangeListener mPositionAttachListener;

    public FragmentCreateOccasionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.occasionLayout = root.findViewById(R.id.occasion_layout);
        this.occasionSpinner = root.findViewById(R.id.occasion_spinner);
        this.customOccasionLayout = root.findViewById(R.id.custom_occasion_layout);
        this.customOccasion = root.findViewById(R.id.custom_occasion);
        this.dateField = root.findViewById(R.id.date_field);
    }

    public static FragmentCreateOccasionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_occasion, null, false);
    }

    public ImpOccasionViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(final ImpOccasionViewModel viewModel) {
        // Unregisters from the old view model before switching; otherwise it would keep driving
        // this spinner.
        if (mPositionObserver != null) {
            mViewModel.getOccasionPosition().removeObserver(mPositionObserver);
            getRoot().removeOnAttachStateChangeListener(mPositionAttachListener);
        }
        mViewModel = viewModel;
        LiveTextBinding.bind(customOccasion, viewModel.getCustomLabel());
        LiveTextBinding.bind(dateField, viewModel.getDateText());
        occasionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes only on a change: with a current value of 2 and a pick of 2, nothing is
                // set. A null current value is always replaced.
                Integer current = viewModel.getOccasionPosition().getValue();
                if (current == null || current != position) viewModel.getOccasionPosition().setValue(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        final Observer<Integer> positionObserver = position -> {
            // Moves the spinner only when it differs, so a value that came from the spinner itself
            // does not trigger a reselect.
            if (position != null && occasionSpinner.getSelectedItemPosition() != position) {
                occasionSpinner.setSelection(position);
            }
        };
        mPositionObserver = positionObserver;
        // Ties observeForever to the window: the observer is added on attach and removed on
        // detach, so it holds the spinner only while the spinner is shown.
        mPositionAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                viewModel.getOccasionPosition().observeForever(positionObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                viewModel.getOccasionPosition().removeObserver(positionObserver);
            }
        };
        getRoot().addOnAttachStateChangeListener(mPositionAttachListener);
        // An already attached root gets no attach callback, so observing starts here at once.
        if (getRoot().isAttachedToWindow()) viewModel.getOccasionPosition().observeForever(positionObserver);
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
        if (variableId != com.cydevex.compass.BR.viewModel) return false;
        setViewModel((ImpOccasionViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
