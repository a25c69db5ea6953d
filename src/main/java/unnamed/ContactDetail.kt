package unnamed

import apiv3.gen.contacts.service.GetContactResponse
import apiv3.gen.deals.dealsservice.FindByAttachmentResponse
import apiv3.gen.people.service.GetPeopleResponse

/** A contact as the about screen shows it: the contact, the deals it is on and the people it is shared with. */
data class ContactDetail(
    val contactResponse: GetContactResponse?,
    val dealsResponse: FindByAttachmentResponse?,
    val peopleResponse: GetPeopleResponse?
)
