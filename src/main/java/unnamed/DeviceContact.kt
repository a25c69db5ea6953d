package unnamed

/**
 * A contact read from the device's address book (ContactsContract) for import: its display name,
 * phone numbers and e-mail addresses, and whether the user picked it.
 */
class DeviceContact(
    val name: String,
    val phoneNumbers: List<String>,
    val emails: List<String>,
) {
    var isSelected: Boolean = false
}
