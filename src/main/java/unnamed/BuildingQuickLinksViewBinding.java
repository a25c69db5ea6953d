/*
 * Data-binding glue that fills a BuildingQuickLinksView from a BuildingQuickLinksViewModel.
 * setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings later takes
 * the flags, reads the model's primary and secondary text and link maps, and passes them to
 * QuickLinksBindingAdapter.bindQuickLinks. The object's monitor guards mDirtyFlags, the state
 * shared between the setters and the binding pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.buildings.views.BuildingQuickLinksView;

import java.util.Map;

public class BuildingQuickLinksViewBinding extends BuildingQuickLinksViewBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final BuildingQuickLinksView quickLinksView;
    public long mDirtyFlags;
    
    public BuildingQuickLinksViewBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings fills a one-slot array, and the quick-links view lands at index 0.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, BuildingQuickLinksViewBinding.sIncludes, BuildingQuickLinksViewBinding.sViewsWithIds));
    }
    
    public BuildingQuickLinksViewBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0);
        // All bits are set until invalidateAll() narrows them to the rebind bit.
        this.mDirtyFlags = -1L;
        (this.quickLinksView = (BuildingQuickLinksView)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // The flags are read and cleared under one lock, so a setter running during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BuildingQuickLinksViewModel viewModel = this.viewModel;
        // Bit 1 is set by setViewModel and bit 2 by invalidateAll(); either one triggers a rebind.
        final long dirty = 0x3 & dirtyFlags;
        final Map primaryLinks;
        final String secondaryText;
        final String primaryText;
        final Map secondaryLinks;
        // A null model still reaches the adapter call below, with all four values null.
        if (dirty != 0L && viewModel != null) {
            primaryLinks = viewModel.getPrimaryLinks();
            secondaryText = viewModel.getSecondaryText();
            primaryText = viewModel.getPrimaryText();
            secondaryLinks = viewModel.getSecondaryLinks();
        }
        else {
            primaryLinks = null;
            secondaryText = null;
            primaryText = null;
            secondaryLinks = null;
        }
        // When neither bit is set, for example flags 0x0 right after a pass, the view is not
        // touched.
        if (dirty != 0L) {
            QuickLinksBindingAdapter.bindQuickLinks(this.quickLinksView, primaryText, primaryLinks, secondaryText, secondaryLinks);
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
            // This assignment drops a pending bit 1, which loses nothing because bit 2 alone
            // passes the 0x3 mask and forces the full rebind.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        // Only variable id 30 is accepted and routed to setViewModel; any other id returns false
        // with no side effects.
        if (30 == variableId) {
            this.setViewModel((BuildingQuickLinksViewModel) variable);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setViewModel(final BuildingQuickLinksViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The field is written outside the lock and the dirty bit inside it, and
            // executeBindings reads the field only after it has taken and cleared the flags.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
