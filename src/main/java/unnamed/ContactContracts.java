package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import androidx.activity.result.contract.ActivityResultContract;

import apiv3.gen.contactinfo.ContactInfo;

/**
 * Opens the device's contacts app on a new contact filled from a listing contact (name, e-mail,
 * mobile or else phone, company) and tells whether the contact was saved.
 */
public final class ContactContracts extends ActivityResultContract<ContactInfo, Boolean> {
   @Override
   public Intent createIntent(Context context, ContactInfo input) {
      Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
      intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
      intent.putExtra(ContactsContract.Intents.Insert.NAME, input.getContactName());
      intent.putExtra(ContactsContract.Intents.Insert.EMAIL, input.getEmail());
      intent.putExtra(ContactsContract.Intents.Insert.PHONE, input.getMobile() != null ? input.getMobile() : input.getPhone());
      intent.putExtra(ContactsContract.Intents.Insert.COMPANY, input.getCompany());
      return intent;
   }

   @Override
   public Boolean parseResult(int resultCode, Intent intent) {
      // -1 is Activity.RESULT_OK.
      return resultCode == -1;
   }
}
