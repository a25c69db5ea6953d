package apiv3.gen.buildingtranslation.buildingsummarybox

import apiv3.gen.contactinfo.ContactInfo
import kotlinx.serialization.Serializable

/**
 * The management company info and summary box items of a building.
 */
@Serializable
class SummaryBox(
        var managementCompanyInfo: ContactInfo? = null,
        var summaryBoxItems: List<SummaryBoxItem>? = null
) : apiv3.Model<SummaryBox>(serializer()), utils.JavaIoSerializable
{
    // Empty companion object so extension functions can be declared on SummaryBox.Companion.
    companion object
}
