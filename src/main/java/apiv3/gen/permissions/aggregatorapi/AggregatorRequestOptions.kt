/*
 * Carries optional aggregator request settings as a kotlinx.serialization model. Its Model base
 * receives the generated serializer, and the class is also JavaIoSerializable. Every property
 * defaults to null.
 */
package apiv3.gen.permissions.aggregatorapi

import apiv3.Model
import apiv3.gen.common.application.PaginationWithToken
import apiv3.gen.common.application.ResourceType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Elements of the option sets and the resource type set may each be null, and they go through the
 * custom serializers named on the element type.
 */
@Serializable
class AggregatorRequestOptions(
    var allowDirectDBQueryForHierarchies: Boolean? = null,
    var enrichOptions: Set<@Serializable(with = AggregatorEnrichOption.Lookup.Serializer::class) AggregatorEnrichOption?>? = null,
    var enrichOptionsRequired: Set<@Serializable(with = AggregatorEnrichOption.Lookup.Serializer::class) AggregatorEnrichOption?>? = null,
    var paginationForWildcardObjectChildrenEnrich: PaginationWithToken? = null,
    var resourceTypesForTeamRoleInfos: Set<@Serializable(with = ResourceType.Companion.Serializer::class) ResourceType?>? = null
) : Model<AggregatorRequestOptions>(serializer = serializer()), JavaIoSerializable
