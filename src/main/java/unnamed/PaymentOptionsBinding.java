/*
 * Concrete data binding for a payment-options layout with a header and two sections, each with a
 * title, a list and a button. It accepts no variables and observes no fields. Its dirty flags
 * therefore only record whether a rebind has run since the last invalidation.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;

public class PaymentOptionsBinding extends BasePaymentOptionsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PaymentOptionsBinding(final DataBindingComponent dataBindingComponent, final View[] viewArray) {
        // Maps seven views under the root, with no included layouts and no views tracked by id
        // alone, then passes the result to the main constructor.
        this(dataBindingComponent, viewArray, ViewDataBinding.mapBindings(dataBindingComponent, viewArray, 7, PaymentOptionsBinding.sIncludes, PaymentOptionsBinding.sViewsWithIds));
    }

    public PaymentOptionsBinding(final DataBindingComponent dataBindingComponent, final View[] viewArray, final Object[] array) {
        // Indices 0 to 6 of the mapped array are cast to the view types the base constructor
        // takes; the order must match the order in which mapBindings filled the array.
        super(dataBindingComponent, viewArray[0], 0, (CompassTextView)array[1], (CompassTextView)array[4], (RecyclerView)array[5], (CompassTextView)array[0], (RecyclerView)array[2], (CompassMaterialButton)array[6], (CompassMaterialButton)array[3]);
        this.mDirtyFlags = -1L;
        this.firstSectionTitle.setTag(null);
        this.secondSectionTitle.setTag(null);
        this.secondSectionList.setTag(null);
        this.headerText.setTag(null);
        this.firstSectionList.setTag(null);
        this.secondSectionButton.setTag(null);
        this.firstSectionButton.setTag(null);
        this.setRootTag(viewArray);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; nothing is written to the views.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting the flags to 1 and then requesting a rebind keeps hasPendingBindings true until
        // executeBindings clears them.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }
}
