/*
 * Gives typed references to the avatar and the two texts of a client transaction row. inflate
 * places the merge layout's views directly into the parent and binds from that parent, which
 * getRoot then returns.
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
 * View binding for R.layout.client_transaction, a merge layout: its views are children of the
 * ClientTransactionView it is inflated into, which is the root.
 */
public final class ClientTransactionBinding implements ViewBinding {
   private final View rootView;
   public final UserAvatar avatar;
   public final TextView nameText;
   public final TextView transactionTypeText;

   private ClientTransactionBinding(View rootView, UserAvatar avatar, TextView nameText, TextView transactionTypeText) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.nameText = nameText;
      this.transactionTypeText = transactionTypeText;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ClientTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The merge layout has no root of its own, so it cannot be inflated without a parent.
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.client_transaction, parent);
      return bind(parent);
   }

   public static ClientTransactionBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // The three views are found by id with no null check, so an absent id leaves that field
      // null.
      return new ClientTransactionBinding(rootView,
            rootView.findViewById(R.id.avatar),
            rootView.findViewById(R.id.name_text),
            rootView.findViewById(R.id.transaction_type_text));
   }
}
