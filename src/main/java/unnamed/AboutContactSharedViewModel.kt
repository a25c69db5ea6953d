package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import snail.Observable

/**
 * The events the contact screens share while a contact is open: an activity added, an activity
 * deleted, the activity list changed elsewhere, the contact itself updated. One instance serves the
 * whole app (the compass service factory keeps it); each event is sent with next(true) and reaches
 * the screens subscribed at that moment. The open contact and its qualified lead are kept here for
 * the screens the profile opens on them (edit lead, lead info).
 */
class AboutContactSharedViewModel : ViewModel() {
    private val activityAdded = Observable<Boolean>()
    private val activityDeleted = Observable<Boolean>()
    private val activitiesChanged = Observable<Boolean>()
    private val contactUpdated = Observable<Boolean>()
    private val contact = MutableLiveData<Contact>()
    private val qualifiedLead = MutableLiveData<QualifiedLead>()

    fun activityAdded(): Observable<Boolean> = activityAdded

    fun activityDeleted(): Observable<Boolean> = activityDeleted

    fun activitiesChanged(): Observable<Boolean> = activitiesChanged

    fun contactUpdated(): Observable<Boolean> = contactUpdated

    fun contact(): MutableLiveData<Contact> = contact

    fun qualifiedLead(): MutableLiveData<QualifiedLead> = qualifiedLead
}
