/*
 * Fills a media gallery widget from a building view model. setViewModel and invalidateAll only set
 * dirty bits and schedule a rebind; executeBindings later turns the model's media list into image
 * URLs for the widget. The flag word is the only state those calls share, and it is read and
 * written under the binding's lock.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apiv3.gen.translationcommon.media.Media;
import com.cydevex.compass.buildings.viewModels.BuildingMediaGalleryViewModel;
import com.cydevex.compass.listingsAndBuildings.views.MediaGalleryWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding for R.layout.section_media_gallery: the MediaGalleryWidget shows the photos of the
 * BuildingMediaGalleryViewModel (each media's original, else its thumbnail); the widget opens the
 * gallery on a tap.
 */
public class SectionMediaGalleryBinding extends ViewDataBinding {
    public final MediaGalleryWidget mediaGalleryHeader;
    private BuildingMediaGalleryViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionMediaGalleryBinding(DataBindingComponent component, View view) {
        // mapBindings reads the view's binding tags into an array of one slot, which the private
        // constructor unpacks.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private SectionMediaGalleryBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        mediaGalleryHeader = (MediaGalleryWidget) bindings[0];
        // Clears the tag the library used to find this view, so it is not mapped again.
        mediaGalleryHeader.setTag(null);
        setRootTag(view);
        // Starts with the full-rebind bit; with no view model yet, that first pass only clears the
        // flags.
        invalidateAll();
    }

    public void setViewModel(BuildingMediaGalleryViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // OR-ing lets several sets before one rebind collapse into one pass that uses the last
            // model.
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
        setViewModel((BuildingMediaGalleryViewModel) variable);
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
            // Copying and then zeroing under the lock means a change that lands mid-bind sets a
            // fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuildingMediaGalleryViewModel viewModel = mViewModel;
        // A null view model leaves the widget showing whatever URLs it had.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            List<String> urls = new ArrayList<>();
            for (Media media : viewModel.getMedia()) {
                // Example: a null original with a thumbnail gives the thumbnail, and both null
                // adds nothing, so the list can be shorter than the media.
                String url = media.getOriginalURL() != null ? media.getOriginalURL() : media.getThumbnailURL();
                if (url != null) {
                    urls.add(url);
                }
            }
            mediaGalleryHeader.setImageUrls(urls, false);
        }
    }
}
