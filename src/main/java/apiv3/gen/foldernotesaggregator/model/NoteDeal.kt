/*
 * Describes a deal linked to a note; every field is nullable, and status and type are written and
 * read through the custom serializers named on them instead of the enums' default encoding.
 */
package apiv3.gen.foldernotesaggregator.model

import apiv3.Model
import apiv3.gen.deals.constants.OpportunityStatus
import apiv3.gen.deals.dealsmodel.DealType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NoteDeal(
    var id: String? = null,
    var name: String? = null,
    @Serializable(with = OpportunityStatus.CodeIndex.Serializer::class)
    var status: OpportunityStatus? = null,
    @Serializable(with = DealType.ValueLookup.ValueSerializer::class)
    var type: DealType? = null,
) : Model<NoteDeal>(NoteDeal.serializer()), JavaIoSerializable
