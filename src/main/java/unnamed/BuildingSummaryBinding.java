/*
 * Binds a building summary layout of 20 views, six of them included item_value_label layouts held
 * as CardContentBinding children. The static tables tell mapBindings where each view and include
 * sits, and the constructor hands the filled array to the base class and registers the children. A
 * change from a child sets that child's bit in mDirtyFlags, and invalidateAll sets bit 64.
 * executeBindings clears the flags, then runs each child's pending bindings. Every method that
 * reads or writes mDirtyFlags does so under this object's monitor.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextLink;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class BuildingSummaryBinding extends BuildingSummaryBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps view ids to their slot in the 20-element array mapBindings fills: slot 0 is the root,
     * slots 6 to 11 belong to the includes, and the rest come from here.
     */
    public static final SparseIntArray viewsById;

    public final ConstraintLayout mboundView0;
    /**
     * Bit n (n = 0..5) marks a change reported by included child n, and bit 6 (value 64) a full
     * invalidation; zero means nothing is pending on this binding itself.
     */
    public long mDirtyFlags;

    static {
        // 20 matches the slot count passed to mapBindings and the size of the array the
        // three-argument constructor reads.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includes = includedLayouts;
        // Root slot 0 holds six item_value_label includes, placed at array indices 6 through 11.
        includedLayouts.setIncludes(0, new String[]{"item_value_label", "item_value_label", "item_value_label", "item_value_label", "item_value_label", "item_value_label"}, new int[]{6, 7, 8, 9, 10, 11}, new int[]{R.layout.item_value_label, R.layout.item_value_label, R.layout.item_value_label, R.layout.item_value_label, R.layout.item_value_label, R.layout.item_value_label});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsById = sparseIntArray;
        sparseIntArray.put(R.id.divider_1, 1);
        sparseIntArray.put(R.id.divider_2, 2);
        sparseIntArray.put(R.id.divider_3, 3);
        sparseIntArray.put(R.id.divider_4, 4);
        sparseIntArray.put(R.id.divider_5, 5);
        sparseIntArray.put(R.id.summary_price, 12);
        sparseIntArray.put(R.id.summary_save, 13);
        sparseIntArray.put(R.id.summary_share, 14);
        sparseIntArray.put(R.id.building_address, 15);
        sparseIntArray.put(R.id.summary_address, 16);
        sparseIntArray.put(R.id.summary_info_divider, 17);
        sparseIntArray.put(R.id.summary_showing_time_link, 18);
        sparseIntArray.put(R.id.showing_time_progress, 19);
    }

    public BuildingSummaryBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once, putting views at the indices from viewsById and
        // include bindings at 6..11; slots for views it does not find stay null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, includes, viewsById));
    }

    /**
     * Reached through onFieldChange with localFieldId 0. Only fieldId 0 marks the child dirty, by
     * ORing 1 into the flags and returning true; any other fieldId returns false and leaves the
     * flags unchanged.
     */
    public final boolean onChangeField0(CardContentBinding cardContentBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule for localFieldId 1, setting the bit with value 2.
     */
    public final boolean onChangeField1(CardContentBinding cardContentBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeField2(CardContentBinding cardContentBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeField3(CardContentBinding cardContentBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeField4(CardContentBinding cardContentBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * localFieldId 5 sets 32; together the six handlers cover bits 1 to 32, so a change on every
     * child leaves the flags at 63.
     */
    public final boolean onChangeField5(CardContentBinding cardContentBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so per-child bits are replaced; 64 keeps the flags nonzero
            // until executeBindings clears them.
            this.mDirtyFlags = 64L;
        }
        this.firstValueLabel.invalidateAll();
        this.secondValueLabel.invalidateAll();
        this.thirdValueLabel.invalidateAll();
        this.fourthValueLabel.invalidateAll();
        this.fifthValueLabel.invalidateAll();
        this.sixthValueLabel.invalidateAll();
        // Children are invalidated first, so the rebind that follows finds them all pending too.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child that reported; ids outside 0..5 return false and mark
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeField0((CardContentBinding) object, fieldId);
            case 1:
                return onChangeField1((CardContentBinding) object, fieldId);
            case 2:
                return onChangeField2((CardContentBinding) object, fieldId);
            case 3:
                return onChangeField3((CardContentBinding) object, fieldId);
            case 4:
                return onChangeField4((CardContentBinding) object, fieldId);
            case 5:
                return onChangeField5((CardContentBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so its observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstValueLabel.setLifecycleOwner(lifecycleOwner);
        this.secondValueLabel.setLifecycleOwner(lifecycleOwner);
        this.thirdValueLabel.setLifecycleOwner(lifecycleOwner);
        this.fourthValueLabel.setLifecycleOwner(lifecycleOwner);
        this.fifthValueLabel.setLifecycleOwner(lifecycleOwner);
        this.sixthValueLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts any variable id and reports it as handled without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported while they bind sets
            // a fresh bit and is not lost.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.firstValueLabel);
        ViewDataBinding.executeBindingsOn(this.secondValueLabel);
        ViewDataBinding.executeBindingsOn(this.thirdValueLabel);
        ViewDataBinding.executeBindingsOn(this.fourthValueLabel);
        ViewDataBinding.executeBindingsOn(this.fifthValueLabel);
        ViewDataBinding.executeBindingsOn(this.sixthValueLabel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first; children are then asked in order, and
            // the first true ends the scan.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstValueLabel.hasPendingBindings()) {
            return true;
        }
        if (this.secondValueLabel.hasPendingBindings()) {
            return true;
        }
        if (this.thirdValueLabel.hasPendingBindings()) {
            return true;
        }
        if (this.fourthValueLabel.hasPendingBindings()) {
            return true;
        }
        if (this.fifthValueLabel.hasPendingBindings()) {
            return true;
        }
        if (this.sixthValueLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public BuildingSummaryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots feed the base constructor by the indices in viewsById and includes; divider slots
        // 1 to 5 are wrapped with DividerBinding.bind only when a view is present, otherwise null
        // is passed.
        super(dataBindingComponent, view, 6, (CompassTextLink) objArr[15], objArr[1] != null ? DividerBinding.bind((View) objArr[1]) : null, objArr[2] != null ? DividerBinding.bind((View) objArr[2]) : null, objArr[3] != null ? DividerBinding.bind((View) objArr[3]) : null, objArr[4] != null ? DividerBinding.bind((View) objArr[4]) : null, objArr[5] != null ? DividerBinding.bind((View) objArr[5]) : null, (CircularProgressIndicator) objArr[19], (CompassTextView) objArr[16], (CardContentBinding) objArr[7], (CardContentBinding) objArr[6], (CardContentBinding) objArr[11], (CardContentBinding) objArr[8], (View) objArr[17], (CardContentBinding) objArr[9], (CompassTextView) objArr[12], (CompassMaterialButton) objArr[13], (CompassMaterialButton) objArr[14], (SingleLineListItem) objArr[18], (CardContentBinding) objArr[10]);
        // -1 sets every bit; the invalidateAll call at the end then replaces it with 64.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the tag on the root now that mapping is done.
        constraintLayout.setTag(null);
        // Registers each included binding as contained by this one, so its rebinding is
        // coordinated through this parent.
        setContainedBinding(this.secondValueLabel);
        setContainedBinding(this.firstValueLabel);
        setContainedBinding(this.sixthValueLabel);
        setContainedBinding(this.thirdValueLabel);
        setContainedBinding(this.fourthValueLabel);
        setContainedBinding(this.fifthValueLabel);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }
}
