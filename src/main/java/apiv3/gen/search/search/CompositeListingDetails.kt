/*
 * Serializable model with four optional string-keyed maps of details. Numeric details map to
 * MaxMinLimits ranges and the others map to strings; all are null by default.
 */
package apiv3.gen.search.search

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CompositeListingDetails(
    var boolDetails: Map<String, String>? = null,
    var freeTextDetails: Map<String, String>? = null,
    var numericDetails: Map<String, MaxMinLimits>? = null,
    var textDetails: Map<String, String>? = null,
    ) : Model<CompositeListingDetails>(serializer()), JavaIoSerializable
