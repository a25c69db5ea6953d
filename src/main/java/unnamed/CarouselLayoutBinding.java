/*
 * Abstract data-binding class for a layout with an icon, a barrier, a container, three text views
 * and a carousel. It only keeps final references to those views, which a subclass passes in
 * through the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.carousel.CarouselView;

public abstract class CarouselLayoutBinding extends ViewDataBinding {
   public final CarouselView carousel;
   public final Barrier barrier;
   public final LinearLayout container;
   public final CompassTextView detailText;
   public final AppCompatImageView icon;
   public final CompassTextView subtitleText;
   public final CompassTextView titleText;

   /**
    * The binding component, root view and count of observed local fields go to ViewDataBinding.
    * The remaining arguments are stored unchanged, so callers must pass them in parameter order,
    * not field order.
    */
   public CarouselLayoutBinding(Object component, View root, int localFieldCount, AppCompatImageView icon, Barrier barrier, LinearLayout container, CompassTextView titleText, CompassTextView subtitleText, CompassTextView detailText, CarouselView carousel) {
      super(component, root, localFieldCount);
      this.icon = icon;
      this.barrier = barrier;
      this.container = container;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.carousel = carousel;
   }
}
