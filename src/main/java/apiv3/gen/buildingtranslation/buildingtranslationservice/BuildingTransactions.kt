package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**Class to store paginated transactions information
 * */
@Serializable
class BuildingTransactions(
    var listings : MutableList<ProcessedListing>? = null,
    var totalNumListings : Int? = null
) : Model<BuildingTransactions>(serializer()), JavaIoSerializable {

}
