/*
 * Serializable model with an optional set of listing ID SHAs, a noun and a verb, each left null
 * when unset. The noun and verb are written as numeric codes through their ValueLookup
 * serializers.
 */
package apiv3.gen.feed.service

import apiv3.Model
import apiv3.gen.feed.models.Noun
import apiv3.gen.feed.models.Verb
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class ActivityFilter(
	var listingIdSHAs: MutableSet<String>? = null,
	
	@Serializable(Noun.ValueLookup.ValueSerializer::class)
	var noun: Noun? = null,
	
	@Serializable(Verb.ValueLookup.Serializer::class)
	var verb: Verb? = null,
): Model<ActivityFilter>(serializer()), JavaIoSerializable {
	
	
	companion object
}
