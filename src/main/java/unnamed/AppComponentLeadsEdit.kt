/*
 * One AppComponent shortcut that passes a required contact to
 * viewModelFactory().createLeadViewModel.
 */
package unnamed

import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.factories.createLeadViewModel

fun AppComponent.createLeadViewModel(contact: Contact) = viewModelFactory().createLeadViewModel(contact)
