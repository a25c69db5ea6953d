/*
 * Binds the create-contact screen's input views to a CreateContactsViewModel in both directions.
 * The view model exposes LiveData fields. executeBindings reads them into the inputs and registers
 * an observer on each; that observer's change callback (onFieldChange) sets a dirty bit, which
 * schedules another pass. The InverseBindingListener fields go the other way, copying typed text
 * back into the matching MutableLiveData. A click on the save button reaches onClick through a
 * ClickHandler and calls saveContact. All dirty bits live in one long guarded by synchronizing on
 * the binding, and listeners are attached only on the full rebind that the constructor requests.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
 * Implements ClickHandler.Listener so the single ClickHandler built in the constructor can route
 * save-button clicks back to onClick.
 */
public class CreateContactsBinding extends ActivityCreateContactBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Inverse binding for the first input: on each text change it copies the current text into
     * getFirstField(). Nothing happens while no view model is set or the getter returns null, and
     * a null CharSequence is stored as null rather than converted to a string.
     */
    public InverseBindingListener firstinputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence text = CreateContactsBinding.this.firstInput.getText();
            CreateContactsViewModel createContactsViewModel = CreateContactsBinding.this.viewModel;
            if (createContactsViewModel != null) {
                MutableLiveData contactField = createContactsViewModel.getFirstField();
                if (contactField != null) {
                    contactField.setValue(text == null ? null : text.toString());
                }
            }
        }
    };
    /**
     * Same pattern as the first listener, writing into getSecondField().
     */
    public InverseBindingListener secondinputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence text = CreateContactsBinding.this.secondInput.getText();
            CreateContactsViewModel createContactsViewModel = CreateContactsBinding.this.viewModel;
            if (createContactsViewModel != null) {
                MutableLiveData contactField = createContactsViewModel.getSecondField();
                if (contactField != null) {
                    contactField.setValue(text == null ? null : text.toString());
                }
            }
        }
    };
    /**
     * Same pattern, writing into getThirdField().
     */
    public InverseBindingListener thirdinputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence text = CreateContactsBinding.this.thirdInput.getText();
            CreateContactsViewModel createContactsViewModel = CreateContactsBinding.this.viewModel;
            if (createContactsViewModel != null) {
                MutableLiveData contactField = createContactsViewModel.getThirdField();
                if (contactField != null) {
                    contactField.setValue(text == null ? null : text.toString());
                }
            }
        }
    };
    /**
     * Same pattern, but it writes into getSecondField(), so the fourth input and the second input
     * both update the same LiveData; executeBindings likewise fills the fourth input from the
     * second field's value.
     */
    public InverseBindingListener fourthInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence text = CreateContactsBinding.this.fourthInput.getText();
            CreateContactsViewModel createContactsViewModel = CreateContactsBinding.this.viewModel;
            if (createContactsViewModel != null) {
                MutableLiveData contactField = createContactsViewModel.getSecondField();
                if (contactField != null) {
                    contactField.setValue(text == null ? null : text.toString());
                }
            }
        }
    };
    /**
     * Same pattern, writing into getFifthField().
     */
    public InverseBindingListener fifthinputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence text = CreateContactsBinding.this.fifthInput.getText();
            CreateContactsViewModel createContactsViewModel = CreateContactsBinding.this.viewModel;
            if (createContactsViewModel != null) {
                MutableLiveData contactField = createContactsViewModel.getFifthField();
                if (contactField != null) {
                    contactField.setValue(text == null ? null : text.toString());
                }
            }
        }
    };
    /**
     * Same pattern, writing into getSixthField().
     */
    public InverseBindingListener sixthinputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence text = CreateContactsBinding.this.sixthInput.getText();
            CreateContactsViewModel createContactsViewModel = CreateContactsBinding.this.viewModel;
            if (createContactsViewModel != null) {
                MutableLiveData contactField = createContactsViewModel.getSixthField();
                if (contactField != null) {
                    contactField.setValue(text == null ? null : text.toString());
                }
            }
        }
    };
    // One bit per observed field, 0x20 for the view model, 0x40 for a full rebind
    public long dirtyFlags = -1L;
    /**
     * Root RelativeLayout taken from bindings slot 0; its tag is cleared in the constructor like
     * those of the other bound views.
     */
    public final RelativeLayout mboundView0;
    /**
     * Single click listener for the save button, a ClickHandler with source id 1 that calls back
     * into onClick; executeBindings installs it only during a full rebind.
     */
    public final View.OnClickListener saveClickListener;

    static {
        // Maps layout view ids to their slots in the 45-entry bindings array. This table fills
        // slots 8 to 44; slots 0 to 7 hold the root and the views that executeBindings writes to.
        sViewsWithIds.put(com.cydevex.compass.R.id.contact_title_bar_container, 8);
        sViewsWithIds.put(com.cydevex.compass.R.id.contact_title_bar, 9);
        sViewsWithIds.put(com.cydevex.compass.R.id.divider_1, 10);
        sViewsWithIds.put(com.cydevex.compass.R.id.import_contact_view, 11);
        sViewsWithIds.put(com.cydevex.compass.R.id.divider_2, 12);
        sViewsWithIds.put(com.cydevex.compass.R.id.scrollView, 13);
        sViewsWithIds.put(com.cydevex.compass.R.id.main_layout, 14);
        sViewsWithIds.put(com.cydevex.compass.R.id.fixed_view_group, 15);
        sViewsWithIds.put(com.cydevex.compass.R.id.full_group, 16);
        sViewsWithIds.put(com.cydevex.compass.R.id.notes_group, 17);
        sViewsWithIds.put(com.cydevex.compass.R.id.image_view, 18);
        sViewsWithIds.put(com.cydevex.compass.R.id.my_avatar, 19);
        sViewsWithIds.put(com.cydevex.compass.R.id.image_upload, 20);
        sViewsWithIds.put(com.cydevex.compass.R.id.add_photo, 21);
        sViewsWithIds.put(com.cydevex.compass.R.id.required, 22);
        sViewsWithIds.put(com.cydevex.compass.R.id.contact_info_title, 23);
        sViewsWithIds.put(com.cydevex.compass.R.id.emailLayout, 24);
        sViewsWithIds.put(com.cydevex.compass.R.id.phoneLayout, 25);
        sViewsWithIds.put(com.cydevex.compass.R.id.add_more_view, 26);
        sViewsWithIds.put(com.cydevex.compass.R.id.additional_information, 27);
        sViewsWithIds.put(com.cydevex.compass.R.id.info_items_layout, 28);
        sViewsWithIds.put(com.cydevex.compass.R.id.groups, 29);
        sViewsWithIds.put(com.cydevex.compass.R.id.contact_tags, 30);
        sViewsWithIds.put(com.cydevex.compass.R.id.source, 31);
        sViewsWithIds.put(com.cydevex.compass.R.id.address, 32);
        sViewsWithIds.put(com.cydevex.compass.R.id.birthday, 33);
        sViewsWithIds.put(com.cydevex.compass.R.id.occasion, 34);
        sViewsWithIds.put(com.cydevex.compass.R.id.websites, 35);
        sViewsWithIds.put(com.cydevex.compass.R.id.profile, 36);
        sViewsWithIds.put(com.cydevex.compass.R.id.notes_layout, 37);
        sViewsWithIds.put(com.cydevex.compass.R.id.notes_title, 38);
        sViewsWithIds.put(com.cydevex.compass.R.id.notes, 39);
        sViewsWithIds.put(com.cydevex.compass.R.id.view_more_layout, 40);
        sViewsWithIds.put(com.cydevex.compass.R.id.view_more, 41);
        sViewsWithIds.put(com.cydevex.compass.R.id.blank_view, 42);
        sViewsWithIds.put(com.cydevex.compass.R.id.bottomLayout, 43);
        sViewsWithIds.put(com.cydevex.compass.R.id.divider_3, 44);
    }

    public CreateContactsBinding(DataBindingComponent dataBindingComponent, View view) {
        // Builds the bindings array with 45 slots, indices 0 to 44, before delegating to the array
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 45, sIncludes, sViewsWithIds));
    }

    public CreateContactsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes each slot, cast to its view type, to the parent in the order its constructor
        // expects; the 5 is the count of observed local fields, matching slots 0 to 4 in
        // onFieldChange.
        super(dataBindingComponent, view, 5, (AddMoreView) bindings[26], (CompassTextView) bindings[21], (HeaderComponent) bindings[27], (InfoItemView) bindings[32], (InfoItemView) bindings[33], (View) bindings[42], (LinearLayout) bindings[43], (HeaderComponent) bindings[23], (CompassMaterialButton) bindings[7], (InfoItemView) bindings[30], (CompassToolbar) bindings[9], (AppBarLayout) bindings[8], (View) bindings[10], (View) bindings[12], (View) bindings[44], (LinearLayout) bindings[24], (CompassTextInputLayout) bindings[1], (Group) bindings[15], (Group) bindings[16], (CompassTextInputLayout) bindings[5], (InfoItemView) bindings[29], (ImageView) bindings[20], (RelativeLayout) bindings[18], (DoubleLineListItem) bindings[11], (LinearLayout) bindings[28], (CompassTextInputLayout) bindings[2], (ConstraintLayout) bindings[14], (ImageView) bindings[19], (TextInputLayout) bindings[39], (TextInputEditText) bindings[6], (Group) bindings[17], (LinearLayout) bindings[37], (TextView) bindings[38], (InfoItemView) bindings[34], (CompassTextInputLayout) bindings[3], (LinearLayout) bindings[25], (InfoItemView) bindings[36], (TextView) bindings[22], (ScrollView) bindings[13], (InfoItemView) bindings[31], (CompassTextInputLayout) bindings[4], (CompassMaterialButton) bindings[41], (LinearLayout) bindings[40], (InfoItemView) bindings[35]);
        // Clears the tag on each view that executeBindings updates, after mapBindings has placed
        // it in the array.
        this.saveButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.sixthInput.setTag(null);
        // Tags the root view so this binding can later be looked up from it.
        setRootTag(view);
        this.saveClickListener = new ClickHandler(this, 1);
        // Sets the full-rebind bit and requests the first pass; without it no listeners would be
        // attached and no values copied into the views.
        invalidateAll();
    }

    /**
     * Called through onFieldChange when the first field's LiveData changes. Only fieldId 0, a
     * change of the whole value, sets bit 16; any other id returns false and leaves the flags
     * alone.
     */
    public final boolean onChangeFirstField(MutableLiveData contactField, int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            changed = true;
            this.dirtyFlags |= 16;
        }
        return changed;
    }

    /**
     * Same rule for the third field, setting bit 8.
     */
    public final boolean onChangeThirdField(MutableLiveData contactField, int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            changed = true;
            this.dirtyFlags |= 8;
        }
        return changed;
    }

    /**
     * Same rule for the second field, setting bit 4.
     */
    public final boolean onChangeSecondField(MutableLiveData contactField, int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            changed = true;
            this.dirtyFlags |= 4;
        }
        return changed;
    }

    /**
     * Same rule for the fifth field, setting bit 1.
     */
    public final boolean onChangeFifthField(MutableLiveData contactField, int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            changed = true;
            this.dirtyFlags |= 1;
        }
        return changed;
    }

    /**
     * Same rule for the sixth field, setting bit 2.
     */
    public final boolean onChangeSixthField(MutableLiveData contactField, int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            changed = true;
            this.dirtyFlags |= 2;
        }
        return changed;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every other bit is dropped, but 64 alone passes every mask
            // tested in executeBindings, so all fields are re-read and all listeners re-attached.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the full-rebind bit the constructor leaves
        // until the first executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field slot. The slot numbers are those passed to
        // updateLiveDataRegistration in executeBindings, so slot 0 is the fifth field and slot 4
        // the first. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFifthField((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSixthField((MutableLiveData) object, fieldId);
            case 2:
                return onChangeSecondField((MutableLiveData) object, fieldId);
            case 3:
                return onChangeThirdField((MutableLiveData) object, fieldId);
            case 4:
                return onChangeFirstField((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 27 is handled, by forwarding to setViewModel; any other id returns
        // false to show the variable was not taken.
        if (27 == variableId) {
            setViewModel((CreateContactsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(CreateContactsViewModel createContactsViewModel) {
        this.viewModel = createContactsViewModel;
        synchronized (this) {
            // Bit 32 is part of every per-field mask, so the next pass re-reads all five fields
            // from the new view model and moves each observer registration to the new LiveData.
            this.dirtyFlags |= 32;
        }
        // Announces the change of variable 27 to this binding's observers before scheduling the
        // pass.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Takes the pending bits and zeroes them in one locked step. A change that arrives while
        // the views are being updated sets a fresh bit and triggers another pass, so it is not
        // lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateContactsViewModel createContactsViewModel = this.viewModel;
        String fifthValue;
        String sixthValue;
        String secondValue;
        String thirdValue;
        String firstValue;
        // 127 covers all seven bits. With none set, every value stays null, and since each later
        // check also needs one of these bits, no view is touched.
        if ((127 & flags) != 0) {
            // Mask 97 is 64 | 32 | 1: a full rebind, a new view model or a change of the fifth
            // field. For example, if only the first field changed, flags is 16 and 16 & 97 is 0,
            // so this block is skipped, fifthValue stays null, and the matching setText below is
            // skipped too.
            if ((flags & 97) != 0) {
                LiveData fifthField;
                if (createContactsViewModel != null) {
                    fifthField = createContactsViewModel.getFifthField();
                } else {
                    fifthField = null;
                }
                // Registers slot 0 on the current LiveData, replacing any earlier registration;
                // passing null removes it, which is what happens when there is no view model.
                updateLiveDataRegistration(0, fifthField);
                if (fifthField != null) {
                    // The raw LiveData value is cast to String; a field with no value yet yields
                    // null.
                    fifthValue = (String) fifthField.getValue();
                } else {
                    fifthValue = null;
                }
            } else {
                fifthValue = null;
            }
            // 98 is 64 | 32 | 2, for the sixth field on slot 1.
            if ((flags & 98) != 0) {
                LiveData sixthField;
                if (createContactsViewModel != null) {
                    sixthField = createContactsViewModel.getSixthField();
                } else {
                    sixthField = null;
                }
                updateLiveDataRegistration(1, sixthField);
                if (sixthField != null) {
                    sixthValue = (String) sixthField.getValue();
                } else {
                    sixthValue = null;
                }
            } else {
                sixthValue = null;
            }
            // 100 is 64 | 32 | 4, for the second field on slot 2.
            if ((flags & 100) != 0) {
                LiveData secondField;
                if (createContactsViewModel != null) {
                    secondField = createContactsViewModel.getSecondField();
                } else {
                    secondField = null;
                }
                updateLiveDataRegistration(2, secondField);
                if (secondField != null) {
                    secondValue = (String) secondField.getValue();
                } else {
                    secondValue = null;
                }
            } else {
                secondValue = null;
            }
            // 104 is 64 | 32 | 8, for the third field on slot 3.
            if ((flags & 104) != 0) {
                LiveData thirdField;
                if (createContactsViewModel != null) {
                    thirdField = createContactsViewModel.getThirdField();
                } else {
                    thirdField = null;
                }
                updateLiveDataRegistration(3, thirdField);
                if (thirdField != null) {
                    thirdValue = (String) thirdField.getValue();
                } else {
                    thirdValue = null;
                }
            } else {
                thirdValue = null;
            }
            // 112 is 64 | 32 | 16, for the first field on slot 4.
            if ((flags & 112) != 0) {
                LiveData firstField;
                if (createContactsViewModel != null) {
                    firstField = createContactsViewModel.getFirstField();
                } else {
                    firstField = null;
                }
                updateLiveDataRegistration(4, firstField);
                if (firstField != null) {
                    firstValue = (String) firstField.getValue();
                } else {
                    firstValue = null;
                }
            } else {
                firstValue = null;
            }
        } else {
            firstValue = null;
            fifthValue = null;
            sixthValue = null;
            secondValue = null;
            thirdValue = null;
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // guarantees, so they are not set again on every field change.
        if ((64 & flags) != 0) {
            this.saveButton.setOnClickListener(this.saveClickListener);
            TextInputLayoutBindings.setTextChangedListener(this.firstInput, this.firstinputandroidTextAttrChanged);
            TextInputLayoutBindings.setTextChangedListener(this.secondInput, this.secondinputandroidTextAttrChanged);
            TextInputLayoutBindings.setTextChangedListener(this.thirdInput, this.thirdinputandroidTextAttrChanged);
            TextInputLayoutBindings.setTextChangedListener(this.fourthInput, this.fourthInputandroidTextAttrChanged);
            TextInputLayoutBindings.setTextChangedListener(this.fifthInput, this.fifthinputandroidTextAttrChanged);
            // The sixth input uses the generic TextView watcher adapter; the three nulls leave the
            // before, on and after text callbacks unset, so only the inverse listener reacts.
            TextViewBindingAdapter.setTextWatcher(this.sixthInput, null, null, null, this.sixthinputandroidTextAttrChanged);
        }
        // Each write below uses the same mask as the read above it, so a view is set only when its
        // value was fetched in this pass.
        if ((112 & flags) != 0) {
            TextInputLayoutBindings.setText(this.firstInput, firstValue);
        }
        if ((flags & 100) != 0) {
            TextInputLayoutBindings.setText(this.secondInput, secondValue);
            // The fourth input shows the second field's value, so a change to that field updates
            // both inputs.
            TextInputLayoutBindings.setText(this.fourthInput, secondValue);
        }
        if ((104 & flags) != 0) {
            TextInputLayoutBindings.setText(this.thirdInput, thirdValue);
        }
        if ((flags & 97) != 0) {
            TextInputLayoutBindings.setText(this.fifthInput, fifthValue);
        }
        if ((flags & 98) != 0) {
            TextViewBindingAdapter.setText(this.sixthInput, sixthValue);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        CreateContactsViewModel createContactsViewModel = this.viewModel;
        // sourceId is ignored because this binding creates only one ClickHandler; with no view
        // model set, the click does nothing.
        if ((createContactsViewModel != null ? 1 : 0) != 0) {
            createContactsViewModel.saveContact();
        }
    }
}
