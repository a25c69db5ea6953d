/*
 * Holds the gallery's toolbar and image carousel, found by id under the root passed to the
 * constructor. Nothing is bound, so the binding hooks are empty.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.carousel.CarouselView;

/**
 * Binding for R.layout.activity_zoomable_image_gallery: the toolbar (page counter) and the image
 * carousel. The layout binds no variables.
 */
public class ActivityZoomableImageGalleryBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final CarouselView carousel;

    public ActivityZoomableImageGalleryBinding(Object bindingComponent, View root) {
        // The root comes from a caller that inflated the layout itself; 0 means no fields are
        // observed.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.carousel = root.findViewById(R.id.carousel);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, because there is nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
