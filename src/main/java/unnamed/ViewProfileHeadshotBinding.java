/*
 * View binding for the profile headshot layout. bind looks up seven required child views by id and
 * keeps them with the root, and inflate inflates the layout into a parent and then binds that
 * parent. Any missing view stops binding with an exception naming its resource id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextLink;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.UserAvatar;
import com.cydevex.designsystem.library.components.badges.SolidBadge;

public final class ViewProfileHeadshotBinding implements ViewBinding {
   public final UserAvatar avatar;
   public final AppCompatImageView backgroundImage;
   public final CompassTextLink viewDetailsLink;
   public final CompassTextView companyText;
   public final CompassTextView nameText;
   public final SolidBadge profileTypeBadge;
   public final View rootView;
   public final CompassTextView titleText;

   public ViewProfileHeadshotBinding(View rootView, UserAvatar avatar, AppCompatImageView backgroundImage, CompassTextLink viewDetailsLink, CompassTextView companyText, CompassTextView nameText, CompassTextView titleText, SolidBadge profileTypeBadge) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.backgroundImage = backgroundImage;
      this.viewDetailsLink = viewDetailsLink;
      this.companyText = companyText;
      this.nameText = nameText;
      this.titleText = titleText;
      this.profileTypeBadge = profileTypeBadge;
   }

   public static ViewProfileHeadshotBinding bind(View rootView) {
      // id always holds the id of the view just looked up. When a lookup returns null, control
      // drops to the end with id still naming the missing view. The lookups run in a fixed order,
      // so only the first missing view is reported.
      int id = R.id.av_agent_avatar;
      UserAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar != null) {
         id = R.id.bg_headshot;
         AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
         if (backgroundImage != null) {
            id = R.id.ctl_view_details;
            CompassTextLink viewDetailsLink = ViewBindings.findChildViewById(rootView, id);
            if (viewDetailsLink != null) {
               id = R.id.ctv_company;
               CompassTextView companyText = ViewBindings.findChildViewById(rootView, id);
               if (companyText != null) {
                  id = R.id.ctv_name;
                  CompassTextView nameText = ViewBindings.findChildViewById(rootView, id);
                  if (nameText != null) {
                     id = R.id.ctv_title;
                     CompassTextView titleText = ViewBindings.findChildViewById(rootView, id);
                     if (titleText != null) {
                        id = R.id.sb_profile_type;
                        SolidBadge profileTypeBadge = ViewBindings.findChildViewById(rootView, id);
                        if (profileTypeBadge != null) {
                           return new ViewProfileHeadshotBinding(rootView, avatar, backgroundImage, viewDetailsLink, companyText, nameText, titleText, profileTypeBadge);
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if the avatar and background are found but ctl_view_details is absent, id is
      // R.id.ctl_view_details. The message then ends with its full resource name in
      // package:type/entry form.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ViewProfileHeadshotBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // parent is required because the layout is inflated into it and attached, and the children
      // are then searched from parent, which becomes the binding's root.
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         inflater.inflate(R.layout.view_profile_headshot, parent);
         return bind(parent);
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
