/*
 * View binding for the home container. inflate always inflates without attaching, so the returned
 * view is the layout's own FrameLayout root, then adds it to parent if asked. bind looks up the
 * navigation host container under that root and wraps both.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;

/**
 * View binding for R.layout.home_container: the Home tab's frame and the NavHostFragment's
 * container inside it.
 */
public final class HomeContainerBinding implements ViewBinding {
   public final FrameLayout rootView;
   public final FragmentContainerView fcvNavHostContainer;

   private HomeContainerBinding(FrameLayout rootView, FragmentContainerView fcvNavHostContainer) {
      this.rootView = rootView;
      this.fcvNavHostContainer = fcvNavHostContainer;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static HomeContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating detached keeps root as the layout's root; attaching here would return the parent
      // instead.
      View root = inflater.inflate(R.layout.home_container, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }

   public static HomeContainerBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // host is null if the view has no child with this id; bind does not check it.
      FragmentContainerView host = rootView.findViewById(R.id.fcv_nav_host_container);
      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new HomeContainerBinding((FrameLayout) rootView, host);
   }
}
