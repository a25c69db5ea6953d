package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cydevex.compass.fragments.contacts.CreateImpOccasionFragment
import com.cydevex.compass.fragments.contacts.CreateNotesFragment
import com.cydevex.compass.fragments.contacts.CreateSharedWithFragment
import com.cydevex.compass.fragments.contacts.CreateViewNoteFragment
import com.cydevex.compass.viewmodels.contacts.InfoType

/**
 * The edit fragment GenericActivity shows for an info type, chosen by its title ("title" extra):
 * a note's editor for NOTES, the read-only note for VIEW_NOTE, an important occasion's form for
 * IMPORTANT_OCCASIONS, the people a contact is shared with for SHARED_WITH. Null for a title it has
 * no form for; the caller sets the arguments.
 */
object GenericFragmentFactory {

    @Suppress("UNUSED_PARAMETER")
    fun create(title: String?, arguments: Bundle): Fragment? = when (title) {
        InfoType.NOTES.title -> CreateNotesFragment()
        InfoType.VIEW_NOTE.title -> CreateViewNoteFragment()
        InfoType.IMPORTANT_OCCASIONS.title -> CreateImpOccasionFragment()
        InfoType.SHARED_WITH.title -> CreateSharedWithFragment()
        else -> null
    }
}
