/*
 * Holds the empty state's views: inflate builds the layout and passes its root to bind, which
 * looks up the button, the two texts and both images by id and stores them as found. getRoot
 * returns the LinearLayout the layout is built on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;

/**
 * View binding for R.layout.contact_results_empty_view: the contacts list's empty state (picture,
 * title, body and button) that ContactResultsEmptyView shows.
 */
public final class ContactResultsEmptyViewBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final Button button;
   public final TextView titleText;
   public final TextView bodyText;
   public final ImageView oldImageview;
   public final ImageView newImageview;

   private ContactResultsEmptyViewBinding(LinearLayout rootView, Button button, TextView titleText, TextView bodyText,
         ImageView oldImageview, ImageView newImageview) {
      this.rootView = rootView;
      this.button = button;
      this.titleText = titleText;
      this.bodyText = bodyText;
      this.oldImageview = oldImageview;
      this.newImageview = newImageview;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ContactResultsEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached and added afterwards, so the returned view is the layout root and not
      // parent; parent must be non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.contact_results_empty_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ContactResultsEmptyViewBinding bind(View rootView) {
      // Only the root is checked here; each child field holds whatever findViewById returns for
      // its id, which is null when the id is absent.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new ContactResultsEmptyViewBinding((LinearLayout) rootView, rootView.findViewById(R.id.button),
            rootView.findViewById(R.id.title_text), rootView.findViewById(R.id.body_text),
            rootView.findViewById(R.id.old_imageview), rootView.findViewById(R.id.new_imageview));
   }
}
