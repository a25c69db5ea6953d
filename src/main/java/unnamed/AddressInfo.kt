package unnamed

/** The address a contacts section belongs to (a listing's or building's), for the contact sheet's e-mail subject. */
data class AddressInfo(val address: String?)
