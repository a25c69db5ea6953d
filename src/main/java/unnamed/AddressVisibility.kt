package unnamed

import apiv3.gen.listingtranslation.processedlisting.Location

/** Whether a listing's street address is withheld: its location gives neither street number nor street. */
object AddressVisibility {
    @JvmStatic
    fun isHidden(location: Location?): Boolean =
        location?.streetNumber.isNullOrBlank() && location?.street.isNullOrBlank()
}
