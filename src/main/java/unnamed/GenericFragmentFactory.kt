package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cydevex.compass.fragments.contacts.CreateNotesFragment
import com.cydevex.compass.fragments.contacts.CreateViewNoteFragment
import com.cydevex.compass.viewmodels.contacts.InfoType

/**
 * The edit fragment GenericActivity shows for an info type, chosen by its title ("title" extra):
 * a note's editor for NOTES, the read-only note for VIEW_NOTE. Null for a title it has no form
 * for; the caller sets the arguments.
 */
object GenericFragmentFactory {

    @Suppress("UNUSED_PARAMETER")
    fun create(title: String?, arguments: Bundle): Fragment? = when (title) {
        InfoType.NOTES.title -> CreateNotesFragment()
        InfoType.VIEW_NOTE.title -> CreateViewNoteFragment()
        else -> null
    }
}
