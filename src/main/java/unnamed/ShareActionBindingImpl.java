package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.viewmodels.listings.ShareActionViewModel;
import com.cydevex.designsystem.library.components.CompassTextLink;
import com.cydevex.designsystem.library.components.CompassTextView;

public class ShareActionBindingImpl extends ShareActionBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout root;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(com.cydevex.compass.R.id.title, 5);
        ShareActionBindingImpl.sViewsWithIds.put(com.cydevex.compass.R.id.tv_subtitle, 6);
        ShareActionBindingImpl.sViewsWithIds.put(com.cydevex.compass.R.id.tl_learn_more, 7);
    }
    
    public ShareActionBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 8 view slots: slot 0 is the root, and slots 1 to 7 fill the superclass fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, ShareActionBindingImpl.sIncludes, ShareActionBindingImpl.sViewsWithIds));
    }
    
    public ShareActionBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (AppCompatImageView)array[1], (TextView)array[4], (TextView)array[5], (CompassTextLink)array[7], (TextView)array[3], (TextView)array[2], (CompassTextView)array[6]);
        // All bits are dirty until B below narrows them to bit 2.
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        (this.root = (ConstraintLayout)array[0]).setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Written under the lock because q reads and clears the flags under the same lock.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only variable id 30 is accepted, as the model.
        if (30 == n) {
            this.setModel((ShareActionViewModel)o);
            return true;
        }
        return false;
    }
    
    public void setModel(final ShareActionViewModel model) {
        // Only stores the model. No dirty bit is set, so this alone never re-runs q.
        this.model = model;
    }
    
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Flags are copied and cleared together, so a B that runs later leaves bit 2 for the next
        // pass. The views are set outside the lock.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only B sets bit 2, so these calls run once per B.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            BindingAdapters.setFlag(this.icon, true);
            BindingAdapters.setFlag(this.primaryText, true);
            BindingAdapters.setFlag(this.secondaryText, true);
            BindingAdapters.setFlag(this.tertiaryText, true);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
