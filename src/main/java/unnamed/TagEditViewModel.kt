package unnamed

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.contacts.api.contact.Tag
import com.cydevex.compass.viewmodels.contacts.InfoType
import snail.Observable

class TagEditViewModel : ViewModel() {

    lateinit var collectionId: String
    lateinit var title: String
    var subtitle: String? = null

    var description: String? = null
    var intent: Intent? = null
    /** Set true to have the screen start intent (a row asks for it). */
    val startActivity = MutableLiveData<Boolean>()
    var infoType: InfoType? = null

    var enabled: Boolean = false
    var note: String? = null
    val events = Observable<Any?>()

    var items: List<Any?> = emptyList()
    var selectedItems: ArrayList<Tag> = arrayListOf()
    var removedItems: ArrayList<Tag> = arrayListOf()
    val extras: Map<String, Any> = hashMapOf()

    // items must be backed by an ArrayList once it is non-empty
    fun removeItemAt(position: Int): Any? {
        // The empty check keeps the default emptyList() from reaching the cast; an index outside
        // items still makes removeAt throw.
        return if (this.items.isEmpty()) {
            null
        } else {
            (this.items as ArrayList<Any>).removeAt(position)
        }
    }
}
