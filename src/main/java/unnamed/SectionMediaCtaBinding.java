/*
 * Fills the media CTA row with one button per CTA of a BuildingMediaCtaViewModel. On a rebind,
 * executeBindings clears the row and goes through the CTAs in order. For each one it inflates an
 * item_media_cta binding, gives it a MediaGalleryCtaViewModel that pairs the CTA with the view
 * model's shared selection callback, binds it at once and adds it with equal weight. The CTA list
 * is read once per bind and is not observed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA;

/**
 * Binding for R.layout.section_media_cta: one item_media_cta button (MediaGalleryCtaBinding) per
 * CTA of the BuildingMediaCtaViewModel, in its order.
 */
public class SectionMediaCtaBinding extends ViewDataBinding {
    public final LinearLayout root;
    private BuildingMediaCtaViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionMediaCtaBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private SectionMediaCtaBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        root = (LinearLayout) bindings[0];
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BuildingMediaCtaViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((BuildingMediaCtaViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuildingMediaCtaViewModel viewModel = mViewModel;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            // Removes the previous bind's buttons first, so a rebind does not append a second set.
            // An empty CTA list leaves the row empty.
            root.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(root.getContext());
            for (MediaGalleryCTA cta : viewModel.getCtas()) {
                // attachToParent is false so the view can be added below with its own weighted
                // layout params.
                MediaGalleryCtaBinding button = DataBindingUtil.inflate(inflater, R.layout.item_media_cta, root, false);
                button.setViewModel(new MediaGalleryCtaViewModel(cta, viewModel.getOnCtaSelected()));
                // Binds the child now rather than on its next frame, so the button already has its
                // content when it is added.
                button.executePendingBindings();
                // Width 0 with weight 1 gives each button an equal share of the width when root
                // lays out horizontally, so three CTAs get a third each.
                root.addView(button.getRoot(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }
}
