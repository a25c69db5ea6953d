package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.BR;
import com.cydevex.compass.R;
import com.cydevex.compass.viewmodels.EmailComposeViewModel;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.StickyButton;

/**
 * Binding for fragment_email_compose. The layout has no binding expressions: the views are only
 * looked up, and the viewModel variable is kept in the base's field for the screen.
 */
public class FragmentEmailComposeBindingImpl extends FragmentEmailComposeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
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

    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public FragmentEmailComposeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentEmailComposeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (StickyButton) bindings[2], (CompassTextInputLayout) bindings[3], (CompassTextInputLayout) bindings[4], (CompassTextInputLayout) bindings[5], (CompassTextInputLayout) bindings[6], (ScrollView) bindings[7], (TextView) bindings[8], (CardView) bindings[9], (CompassToolbar) bindings[10], (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((EmailComposeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(EmailComposeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
