/*
 * Binds the views of a comment row that are merged straight into the row view. inflate() attaches
 * the layout to the parent and then binds that parent, so the parent is the binding's root. bind()
 * looks the avatar and the three text views up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.UserAvatar;

/**
 * View binding for R.layout.comment_item, a merge layout: its views are children of the
 * CommentItemView it is inflated into, which is the root.
 */
public final class CommentItemBinding implements ViewBinding {
   private final View rootView;
   public final UserAvatar avatar;
   public final TextView commentText;
   public final TextView fromText;
   public final TextView lcpCommentListing;

   private CommentItemBinding(View rootView, UserAvatar avatar, TextView commentText, TextView fromText, TextView lcpCommentListing) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.commentText = commentText;
      this.fromText = fromText;
      this.lcpCommentListing = lcpCommentListing;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * The parent is required because a merge layout has no root of its own. Inflating with a parent
    * attaches the children to it. bind(parent) then finds them among its children.
    */
   public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.comment_item, parent);
      return bind(parent);
   }

   /**
    * Each child is looked up by id under rootView. A view the layout lacks comes back null and is
    * stored as null.
    */
   public static CommentItemBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new CommentItemBinding(rootView,
            rootView.findViewById(R.id.avatar),
            rootView.findViewById(R.id.comment_text),
            rootView.findViewById(R.id.from_text),
            rootView.findViewById(R.id.lcp_comment_listing));
   }
}
