/*
 * View binding for a merge layout. inflate adds the layout's children straight into parent, then
 * bind finds the four views by id under that same parent, so the binding's root is the parent
 * itself. Since merge content cannot exist without a parent, inflate refuses null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.UserAvatar;

/**
 * View binding for R.layout.transaction_view, a merge layout: its views are children of the
 * TransactionView it is inflated into, which is the root.
 */
public final class TransactionViewBinding implements ViewBinding {
   private final View rootView;
   public final UserAvatar avatar;
   public final TextView agentName;
   public final TextView transactionType;
   public final CompassTextView ctvInvitation;

   private TransactionViewBinding(View rootView, UserAvatar avatar, TextView agentName, TextView transactionType, CompassTextView ctvInvitation) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.agentName = agentName;
      this.transactionType = transactionType;
      this.ctvInvitation = ctvInvitation;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static TransactionViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // A merge layout needs a parent to receive its children, so null is rejected here with the
      // parameter's name.
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // This two-argument inflate attaches the children to parent. It returns parent itself, so
      // the result is not needed.
      inflater.inflate(R.layout.transaction_view, parent);
      return bind(parent);
   }

   public static TransactionViewBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // The lookups are not checked, so an id missing under rootView leaves that field null.
      return new TransactionViewBinding(rootView,
            rootView.findViewById(R.id.avatar),
            rootView.findViewById(R.id.agent_name),
            rootView.findViewById(R.id.transaction_type),
            rootView.findViewById(R.id.ctv_invitation));
   }
}
