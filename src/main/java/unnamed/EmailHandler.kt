package unnamed

/**
 * Takes over what happens when an e-mail address is picked in the contact sheet.
 */
fun interface EmailHandler {
    fun onEmailSelected(email: String)
}
