/*
 * Wraps the badge layout, whose only view is its root text view, so callers reach it through one
 * binding; inflate adds the view to the parent itself when asked, then hands it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cydevex.designsystem.R;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * View binding for the badge layout, whose root is the badge's text view.
 */
public final class BadgeBinding implements ViewBinding {
   public final CompassTextView rootView;
   public final CompassTextView textView;

   private BadgeBinding(CompassTextView rootView, CompassTextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @Override
   public CompassTextView getRoot() {
      return rootView;
   }

   /**
    * Inflates without attaching so the returned view is always the layout's own root; with
    * attachToParent the parent must be non-null, since addView is called on it.
    */
   public static BadgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.badge, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static BadgeBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // The root must be a CompassTextView or the cast throws ClassCastException; the one view
      // fills both fields.
      CompassTextView textView = (CompassTextView) rootView;
      return new BadgeBinding(textView, textView);
   }
}
