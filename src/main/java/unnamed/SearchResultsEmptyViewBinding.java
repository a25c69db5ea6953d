/*
 * Data binding for a layout with no variables. It maps a LinearLayout root and the edit-filters
 * CompassMaterialButton, and each binding pass only clears the dirty flags. invalidateAll sets the
 * single flag bit and requests a rebind, so hasPendingBindings reports true until executeBindings
 * runs.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;

public class SearchResultsEmptyViewBinding extends SearchResultsEmptyViewBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout emptyViewLayout;
    public long mDirtyFlags;
    
    public SearchResultsEmptyViewBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings fills a two-slot array: the root goes at index 0, and sViewsWithIds places
        // the button id at index 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, SearchResultsEmptyViewBinding.sIncludes, SearchResultsEmptyViewBinding.sViewsWithIds));
    }
    
    public SearchResultsEmptyViewBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 1, the button, is passed to the base constructor.
        super(dataBindingComponent, view, 0, (CompassMaterialButton)array[1]);
        // Starts with every flag bit set until invalidateAll() below resets the flags and schedules a pass.
        this.mDirtyFlags = -1L;
        (this.emptyViewLayout = (LinearLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // This entry is what routes the button into slot 1 during mapBindings.
        SearchResultsEmptyViewBinding.sViewsWithIds.put(R.id.search_results_empty_view_edit_filters_btn, 1);
    }
    
    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass.
        synchronized (this) {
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
