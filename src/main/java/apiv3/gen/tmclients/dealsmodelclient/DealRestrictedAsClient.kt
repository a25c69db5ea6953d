/*
 * Holds a deal's agents, owner, id, name, state and type as a kotlinx-serializable model, passing
 * its generated serializer() to the Model base.
 */
package apiv3.gen.tmclients.dealsmodelclient

import apiv3.Model
import apiv3.gen.deals.constants.DealType
import apiv3.gen.tmclients.tmclientsconstants.TransactionStateFilterAsClient
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so keys absent from the input decode as null; state and type
 * are encoded through their lookup serializers instead of the serializers bound to those types.
 */
@Serializable
class DealRestrictedAsClient(
    val agents: List<AgentCard>? = null,
    val id: String? = null,
    val name: String? = null,
    val owner: AgentCard? = null,
    @Serializable(with = TransactionStateFilterAsClient.CodeLookup.ClientSerializer::class)
    val state: TransactionStateFilterAsClient? = null,
    @Serializable(with = DealType.Lookup.Serializer::class)
    val type: DealType? = null,
) : Model<DealRestrictedAsClient>(serializer()), JavaIoSerializable
