package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.viewmodels.listings.ShareActionViewModel;
import com.cydevex.designsystem.library.components.CompassTextLink;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Data binding class for R.layout.bottomsheet_fragment_share, with one field per view with an id.
 */
public class ShareActionBindingImpl extends BottomsheetFragmentShareBinding
{
    public final AppCompatImageView icon;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    protected ShareActionViewModel model;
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
        // The icon closes the sheet; the primary row copies the link, the secondary one e-mails it
        // and the tertiary one hands it to other apps.
        super(bindingComponent, view, 0, (AppCompatImageView)array[1], (TextView)array[4], (TextView)array[3], (TextView)array[2], (TextView)array[5], (CompassTextView)array[6], (CompassTextLink)array[7]);
        this.icon = (AppCompatImageView)array[1];
        this.primaryText = (TextView)array[4];
        this.secondaryText = (TextView)array[3];
        this.tertiaryText = (TextView)array[2];
        // All bits are dirty until invalidateAll() below narrows them to bit 2.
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
        // Written under the lock because executeBindings() reads and clears the flags under the same lock.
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
        // Only stores the model. No dirty bit is set, so this alone never re-runs executeBindings().
        this.model = model;
    }
    
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Flags are copied and cleared together, so an invalidateAll() that runs later leaves bit 2 for the next
        // pass. The views are set outside the lock.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 2, so these calls run once per invalidateAll().
        if ((dirtyFlags & 0x2L) != 0x0L) {
            ViewExtensionsKt.setVisible(this.icon, true);
            ViewExtensionsKt.setVisible(this.primaryText, true);
            ViewExtensionsKt.setVisible(this.secondaryText, true);
            ViewExtensionsKt.setVisible(this.tertiaryText, true);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public static ShareActionBindingImpl inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShareActionBindingImpl inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ShareActionBindingImpl>inflateInternal(inflater, R.layout.bottomsheet_fragment_share, root, attachToRoot, component);
    }

    public static ShareActionBindingImpl bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShareActionBindingImpl bind(View view, Object component) {
        return (ShareActionBindingImpl) ViewDataBinding.bind(component, view, R.layout.bottomsheet_fragment_share);
    }
}
