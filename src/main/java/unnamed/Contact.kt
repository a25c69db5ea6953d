package unnamed

/**
 * The ways to reach a contact, as the contact sheet lists them.
 */
interface Contact {
    fun phoneNumbers(): List<String>?
    fun emailAddresses(): List<String>?
}
