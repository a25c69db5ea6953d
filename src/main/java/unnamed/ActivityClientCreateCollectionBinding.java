/*
 * Wraps an inflated FrameLayout that serves as both the root and fragmentContainer, so the two
 * fields always refer to the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;

/**
 * View binding for R.layout.activity_client_create_collection: the fragment container, which is
 * also the root.
 */
public final class ActivityClientCreateCollectionBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final FrameLayout fragmentContainer;

   private ActivityClientCreateCollectionBinding(FrameLayout rootView) {
      this.rootView = rootView;
      this.fragmentContainer = rootView;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static ActivityClientCreateCollectionBinding inflate(LayoutInflater inflater) {
      // With a null parent the root's layout_ attributes are not applied, and the view is not
      // attached; the caller attaches it, for example with setContentView.
      return new ActivityClientCreateCollectionBinding(
            (FrameLayout) inflater.inflate(R.layout.activity_client_create_collection, null, false));
   }
}
