/*
 * Activity-result contract that opens ContactsActivity with the contacts already chosen and
 * returns the list the activity sends back, or an empty list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cydevex.compass.activities.contacts.ContactsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ContactsPickContract extends ActivityResultContract {
   @Override
   public Intent createIntent(Context context, Object input) {
      // The untyped input must be an ArrayList, or this cast throws ClassCastException.
      return this.buildIntent(context, (ArrayList)input);
   }

   public Intent buildIntent(Context context, ArrayList input) {
      // Both checks throw on null before any Intent is built.
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      Intent intent = new Intent(context, ContactsActivity.class);
      intent.putExtra("mode", 16);
      intent.putStringArrayListExtra("existing_contacts", input);
      return intent;
   }

   @Override
   public List parseResult(int resultCode, Intent intent) {
      // -1 is Activity.RESULT_OK; any other result, such as a cancel, gives an empty list.
      if (resultCode != -1) {
         return CollectionUtils.emptyList();
      }
      Serializable serializableExtra = intent != null ? intent.getSerializableExtra("multi_contacts_list") : null;
      List contacts;
      // A missing intent, a missing extra, or an extra that is not a List all fall through to the
      // empty list.
      if (serializableExtra instanceof List) {
         contacts = (List)serializableExtra;
      } else {
         contacts = null;
      }

      return contacts == null ? CollectionUtils.emptyList() : contacts;
   }
}
