/*
 * Keeps four text fields of the compose screen in step with four MutableLiveData texts of the view
 * model, in both directions. mDirtyFlags records what changed: 1 for a new view model, 2 for a
 * full refresh, and 4 << i for text i. setViewModel, invalidateAll and onFieldChange set these
 * bits and ask for a rebind, and executeBindings reads and clears them. Each pass registers the
 * four LiveData under local ids 0 to 3 and copies changed values into their fields. After a new
 * view model it also swaps each field's TextWatcher, so that typing writes back to that model.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.cydevex.compass.BR;
import com.cydevex.compass.R;
import com.cydevex.compass.viewmodels.EmailComposeViewModel;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.StickyButton;

/**
 * Binding for fragment_email_compose. The recipients, subject, body and sender name fields are
 * bound both ways to the viewModel variable's texts (see executeBindings); the other views are only
 * looked up.
 */
public class FragmentEmailComposeBindingImpl extends FragmentEmailComposeBinding {
    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the 12 slots run 0 to 11 and the constructor casts slots 1 to 11 into the base class fields.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.send_button, 2);
        sViewsWithIds.put(R.id.recipients_input_layout, 3);
        sViewsWithIds.put(R.id.subject_input_layout, 4);
        sViewsWithIds.put(R.id.body_input_layout, 5);
        sViewsWithIds.put(R.id.sender_name_input_layout, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.listing_card_view, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.status_text, 11);
    }

    /**
     * Root LinearLayout from slot 0; its tag is cleared in the constructor.
     */
    public final LinearLayout mboundView0;
    /**
     * Pending-change bits: 1 new view model, 2 refresh everything, and 4, 8, 16, 32 for the
     * recipients, subject, body and sender name texts; outside the constructor it is touched only
     * inside synchronized (this).
     */
    public long mDirtyFlags;
    /**
     * One watcher per field, with the same index as texts and fields in executeBindings; kept so
     * the watcher for an old view model can be removed before a new one is added.
     */
    private final TextWatcher[] mTextWatchers = new TextWatcher[4];

    public FragmentEmailComposeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's tree and puts each view whose id is in sViewsWithIds into
        // its slot, 12 slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentEmailComposeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable fields, the four LiveData texts registered under ids
        // 0 to 3 in executeBindings.
        super(bindingComponent, root, 4, (ImageView) bindings[1], (StickyButton) bindings[2], (CompassTextInputLayout) bindings[3], (CompassTextInputLayout) bindings[4], (CompassTextInputLayout) bindings[5], (CompassTextInputLayout) bindings[6], (ScrollView) bindings[7], (TextView) bindings[8], (CardView) bindings[9], (CompassToolbar) bindings[10], (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 just set with 2 and schedules the first pass, which fills the fields
        // once a view model is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 makes the copy test in executeBindings pass for every field; the value is
            // assigned, not ORed, so any pending bits are replaced.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even one for a single text, means a pass is owed.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false; a value that is not an EmailComposeViewModel fails
        // the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((EmailComposeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(EmailComposeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 makes the next pass copy all four texts and rebuild all four watchers for the
            // new model.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** A text of the view model changed: its field shows it at the next rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is the index given to updateLiveDataRegistration, 0 to 3, so shifting 4
            // by it gives that text's own bit; the body (id 2) sets 16. Returning true tells the
            // base class to request a rebind.
            this.mDirtyFlags |= 4L << localFieldId;
        }
        return true;
    }

    /**
     * The recipients, subject, body and sender name fields and the view model's texts of the same
     * names, both ways: a text the view model sets shows in its field, and what is typed goes to
     * the view model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EmailComposeViewModel model = this.viewModel;
        // With no view model nothing is bound and the bits just cleared stay cleared, so the 1 set
        // by setViewModel is what brings the fields up.
        if (model == null) {
            return;
        }
        // The order must match fields and the local ids: index i of texts, fields and
        // mTextWatchers all refer to one input, and i is the id onFieldChange receives.
        MutableLiveData[] texts = {model.getRecipientsInput(), model.getSubject(), model.getBody(), model.getSenderName()};
        CompassTextInputLayout[] fields = {recipientsInputLayout, subjectInputLayout, bodyInputLayout, senderNameInputLayout};
        for (int i = 0; i < texts.length; i++) {
            // Registering on every pass follows the current model's LiveData, so a later change
            // calls onFieldChange with id i.
            updateLiveDataRegistration(i, texts[i]);
            Object value = texts[i].getValue();
            // Copies only when the model changed (1), everything was invalidated (2) or this text
            // changed (4 << i); for the subject, i = 1 and the mask is 3 | 8 = 11. A null value
            // leaves the field as it is, and equal content skips setText, so a value the watcher
            // just wrote back is not set again into the field it came from.
            if ((dirtyFlags & (3L | 4L << i)) != 0 && value != null && !value.toString().contentEquals(fields[i].getText())) {
                fields[i].setText(value.toString());
            }
            if ((dirtyFlags & 1L) != 0) {
                // Captured per iteration so each watcher writes to its own text.
                MutableLiveData text = texts[i];
                if (mTextWatchers[i] != null) {
                    // Removes the watcher tied to the previous model; otherwise typing would also
                    // go to the old model.
                    fields[i].getInputEditTextView().removeTextChangedListener(mTextWatchers[i]);
                }
                mTextWatchers[i] = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A setText from this binding also fires this callback; the equality test
                        // stops that same text from being written back, which would cause another
                        // onFieldChange and another pass.
                        if (!s.toString().equals(text.getValue())) {
                            // LiveData.setValue must run on the main thread, and TextWatcher
                            // callbacks are delivered there.
                            text.setValue(s.toString());
                        }
                    }
                };
                fields[i].getInputEditTextView().addTextChangedListener(mTextWatchers[i]);
            }
        }
    }
}
