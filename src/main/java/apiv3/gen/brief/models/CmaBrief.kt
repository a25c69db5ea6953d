/*
 * Bundles processed listings with one subject listing as a model serialized through the generated
 * serializer handed to its Model base.
 */
package apiv3.gen.brief.models

import apiv3.Model
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CmaBrief(
        var listings: MutableList<ProcessedListing>? = null,
        var subjectProperty: ProcessedListing? = null
) : Model<CmaBrief>(serializer()), JavaIoSerializable
