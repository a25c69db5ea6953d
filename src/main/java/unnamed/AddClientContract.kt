package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.activities.contacts.ContactsActivity

/**
 * Picks a client for the deal [dealId]: opens the contact picker (ContactsActivity) without the
 * deal's present clients (the input: their contact ids) and gives back the picked person, or null
 * when the picker was left without a pick.
 */
class AddClientContract(private val dealId: String) : ActivityResultContract<ArrayList<String>, Person?>() {

    override fun createIntent(context: Context, input: ArrayList<String>): Intent =
        Intent(context, ContactsActivity::class.java)
            .putExtra("dealId", dealId)
            .putStringArrayListExtra("existing_contacts", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Person? =
        if (resultCode == Activity.RESULT_OK) intent?.getSerializableExtra("person") as? Person else null
}
