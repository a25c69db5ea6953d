/*
 * Pairs an optional change type with an optional sale status, each encoded through the serializer
 * named in its annotation.
 */
package apiv3.gen.hotsheets.hotsheetsapi

import apiv3.Model
import apiv3.gen.listing.SaleStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, so either, both or neither may be set.
 */
@Serializable
class StatusOrChange(
    @Serializable(with = ChangeType.Lookup.Serializer::class)
    var change: ChangeType? = null,
    @Serializable(with = SaleStatus.CodeLookup.CodeSerializer::class)
    var status: SaleStatus? = null,
) : Model<StatusOrChange>(serializer()), JavaIoSerializable {
    companion object
}
