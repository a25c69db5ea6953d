/*
 * Data binding for a layout whose only bound view is a CTA button, driven by a
 * MediaGalleryCtaViewModel. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings later takes and clears the flags under the object lock,
 * then sets the button's click listener and text from the view model's CTA. One CtaClickListener
 * is created lazily and rebound to the current view model on each pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA;
import com.cydevex.designsystem.library.components.CompassMaterialButton;

public class MediaGalleryCtaBinding extends AbstractMediaGalleryCtaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    // holder for listeners
    public CtaClickListener listener;

    // dirty flag
    public long dirtyFlags = -1L;

    public MediaGalleryCtaBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view from the root; with no includes and no id table, index 0
        // is the button passed to the other constructor.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    public MediaGalleryCtaBinding(DataBindingComponent bindingComponent,
                                   View root,
                                   Object [] bindings) {
        super(bindingComponent, root, 0
            , (CompassMaterialButton) bindings[0]
        );
        this.ctaButton.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }


    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // Bit 0x2 means a full rebind. executeBindings() tests the mask 0x3, so either this bit or the view
            // model bit triggers an update.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableStatus=true;
        // Only variable id 30 is accepted; any other id returns false and leaves the view model
        // unchanged.
        if (30 == variableId) {
            setViewModel((MediaGalleryCtaViewModel) variable);
        } else {
            variableStatus = false;
        }
        return variableStatus;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }


    /**
     * Set the UI Element
     *
     * @param  viewModel
     */
    public void setViewModel(MediaGalleryCtaViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a setViewModel call during
            // binding sets a fresh bit and gets its own rebind.
            this.dirtyFlags = 0;
        }

        MediaGalleryCtaViewModel localViewModel =
            this.viewModel;
        int localInt
            = 0;
        CtaClickListener localViewModelOnEventElementViewSupportOnClick
            = null;
        MediaGalleryCTA localState =
            null;

        long changedFlags = dirtyFlags & 0x3L;
        if(changedFlags!=0){
                if (localViewModel!=null) {
                    localState = (localViewModel).getCta() ;
                    localViewModelOnEventElementViewSupportOnClick=
                            (listener==null) ? (listener=new CtaClickListener() ) : listener ;
                    localViewModelOnEventElementViewSupportOnClick=
                            localViewModelOnEventElementViewSupportOnClick.bind(localViewModel);
                } else {
                    // With no view model, the button gets a null click listener.
                    localViewModelOnEventElementViewSupportOnClick = null;
                }
                if (localState != null) {
                    localInt = (localState).getTitleResId();
                }
        }

        if (changedFlags != 0) {
            ctaButton.setOnClickListener(localViewModelOnEventElementViewSupportOnClick);
            ctaButton.setText(localInt);
        }
    }
    // Listener Stub Implementations
    public static class CtaClickListener implements View.OnClickListener{
        public MediaGalleryCtaViewModel model;
        public CtaClickListener bind(MediaGalleryCtaViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Reads the model when the click happens, so the view model bound by the latest pass
            // handles it.
            this.model.onCtaClicked(view);
        }
    }
}
