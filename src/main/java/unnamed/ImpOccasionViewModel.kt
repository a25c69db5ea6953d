package unnamed

import androidx.lifecycle.MutableLiveData
import apiv3.gen.contacts.api.contact.EventType
import apiv3.gen.contacts.api.contact.RecurringEvent
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The important-occasion form (CreateImpOccasionFragment): the contact's events, the one being
 * edited (null for a new one), the picked occasion (its position in occasionOptions, the last
 * option being "Custom"), a custom occasion's name and the date as shown (M/d/yyyy).
 */
class ImpOccasionViewModel {
    var events: ArrayList<RecurringEvent> = arrayListOf()
    var originalEvent: RecurringEvent? = null
    var occasionOptions: Array<String> = emptyArray()
    var occasionTitle: String? = null
    val occasionPosition = MutableLiveData<Int>()
    val customLabel = MutableLiveData<String>()
    val dateText = MutableLiveData<String>()

    /** Fills the form from originalEvent: its occasion (an unlisted one as "Custom" with its title) and date. */
    fun loadOriginalEvent() {
        val event = originalEvent ?: return
        val position = occasionOptions.indexOf(event.eventType?.let { labelOf(it) })
        occasionTitle = event.title
        if (position < 0) customLabel.value = event.title.orEmpty()
        dateText.value = event.dueDate?.let { Converter.formatDate(it) }
        occasionPosition.value = if (position < 0) occasionOptions.lastIndex else position
    }

    /** The event the form describes: the edited one's ids, the occasion's type and title, the date as yyyy-MM-dd. */
    fun buildEvent(): RecurringEvent = RecurringEvent().apply {
        id = originalEvent?.id
        contactID = originalEvent?.contactID
        val label = occasionOptions.getOrNull(occasionPosition.value ?: 0)
        eventType = EventType.values().firstOrNull { labelOf(it) == label } ?: EventType.OTHER
        title = occasionTitle
        dueDate = dateText.value?.let { text ->
            SimpleDateFormat("M/d/yyyy", Locale.US).parse(text)?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
        }
    }

    private fun labelOf(type: EventType) = formatLabel(toDisplayName(type.name))
}
