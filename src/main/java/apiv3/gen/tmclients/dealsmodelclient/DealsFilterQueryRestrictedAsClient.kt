/*
 * Holds optional lists of states and deal types, each null when its key is absent; unlike
 * DealRestrictedAsClient, these lists carry no serializer annotation, so their elements use the
 * serializers bound to those types.
 */
package apiv3.gen.tmclients.dealsmodelclient

import apiv3.Model
import apiv3.gen.deals.constants.DealType
import apiv3.gen.tmclients.tmclientsconstants.TransactionStateFilterAsClient
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealsFilterQueryRestrictedAsClient(
    val state: List<TransactionStateFilterAsClient?>? = null,
    val type: List<DealType?>? = null,
) : Model<DealsFilterQueryRestrictedAsClient>(serializer()), JavaIoSerializable
