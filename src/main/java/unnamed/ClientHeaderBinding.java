/*
 * Holds the client header's views once its merge layout is inflated into a parent. inflate
 * attaches the layout's children to that parent. bind finds the avatar, its border, the group, the
 * date text and the salutation by id beneath it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.UserAvatar;

/**
 * View binding for R.layout.client_header, a merge layout: its views are children of the
 * ClientHeaderView it is inflated into, which is the root.
 */
public final class ClientHeaderBinding implements ViewBinding {
   private final View rootView;
   public final UserAvatar avatar;
   public final TextView dateText;
   /**
    * Setting this Group's visibility changes every view it references at once.
    */
   public final Group gAvatar;
   public final TextView salutationText;
   public final View vAvatarBorder;

   private ClientHeaderBinding(View rootView, UserAvatar avatar, TextView dateText, Group gAvatar,
         TextView salutationText, View vAvatarBorder) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.dateText = dateText;
      this.gAvatar = gAvatar;
      this.salutationText = salutationText;
      this.vAvatarBorder = vAvatarBorder;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ClientHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // With a merge layout the parent is both the inflation root and the binding's root, since
      // the merged views have no root of their own.
      inflater.inflate(R.layout.client_header, parent);
      return bind(parent);
   }

   public static ClientHeaderBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // findViewById returns null for an id the view tree lacks, so a field is null if bind is
      // given a view without that id.
      return new ClientHeaderBinding(rootView,
            rootView.findViewById(R.id.avatar),
            rootView.findViewById(R.id.date_text),
            rootView.findViewById(R.id.g_avatar),
            rootView.findViewById(R.id.salutation_text),
            rootView.findViewById(R.id.v_avatar_border));
   }
}
