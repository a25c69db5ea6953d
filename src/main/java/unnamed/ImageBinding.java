/*
 * Abstract data-binding base for a layout with one image view; it keeps that view and a mutable
 * view-model field for subclasses to bind.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public ImageViewModel mViewModel;

    public ImageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
