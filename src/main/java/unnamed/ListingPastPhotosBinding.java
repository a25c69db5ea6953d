/*
 * Data binding for the past-photos screen that locates its views through mapBindings and passes
 * them to the parent binding. It declares no variables of its own; its only job is to keep one
 * included sale-info binding in step with it. Changes reported by that included binding set a
 * dirty bit here, and executeBindings clears the bits and runs the included binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.listingsAndBuildings.views.MediaGalleryWidget;
import com.cydevex.compass.views.listings.media.ToggleSwitchView;

public class ListingPastPhotosBinding extends FragmentMediaPastPhotosBinding {

    /**
     * Describes one include: the view in slot 1 holds the sale-info layout, and its binding goes
     * in slot 2 of the eight-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final FrameLayout rootLayout;

    /**
     * Starts with all bits set so the first hasPendingBindings call reports work. Bit 0x1 marks a
     * change from the included binding, and bit 0x2 marks a full invalidation.
     */
    public long dirtyFlags = -1L;


    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(
                1,
                new String[]{"layout_listing_past_sale_info"},
                new int[]{2},
                new int[]{com.cydevex.compass.R.layout.layout_listing_past_sale_info});

        // Views that have ids but no binding expressions, mapped to slots 3 to 7 of the bindings
        // array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.cydevex.compass.R.id.spinner_past_transactions, 3);
        VIEWS_WITH_IDS.put(com.cydevex.compass.R.id.photo_gallery_recycler, 4);
        VIEWS_WITH_IDS.put(com.cydevex.compass.R.id.list_grid_toggle_button, 5);
        VIEWS_WITH_IDS.put(com.cydevex.compass.R.id.layout_no_past_photos, 6);
        VIEWS_WITH_IDS.put(com.cydevex.compass.R.id.progressbar_past_photos, 7);
    }

    public ListingPastPhotosBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8,
                INCLUDES, VIEWS_WITH_IDS));
    }

    public ListingPastPhotosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the parent binding to track one local observed field, which is the included
        // binding that onFieldChange handles as id 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6], (CoordinatorLayout) bindings[1], (ToggleSwitchView) bindings[5]
                , (ListingPastSaleInfoBinding) bindings[2], (MediaGalleryWidget) bindings[4], (ProgressBar) bindings[7]
                , (Spinner) bindings[3]);

        // Clears the tags that mapBindings used to find these views.
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.pastSaleInfo);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports pending work if a dirty bit is set here or if the included binding has pending work
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return pastSaleInfo.hasPendingBindings();
    }

    /**
     * This layout declares no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared inside the lock before the included binding runs, so a change
            // reported during that run sets a fresh bit.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.pastSaleInfo);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner viewLifecycleOwner) {
        super.setLifecycleOwner(viewLifecycleOwner);
        this.pastSaleInfo.setLifecycleOwner(viewLifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        pastSaleInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 from the included binding counts as a change, and it marks bit 0x1.
     */
    public final boolean onChangeBinding(ListingPastSaleInfoBinding binding, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBinding(((ListingPastSaleInfoBinding) object), fieldId);
        }
        return false;
    }
}
