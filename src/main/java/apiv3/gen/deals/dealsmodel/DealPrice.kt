/*
 * Carries an optional minimum and maximum price as nullable doubles, serialized through the
 * generated serializer handed to Model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class DealPrice(public var max: Double? = null, public var min: Double? = null) : Model<DealPrice>(DealPrice.serializer()), JavaIoSerializable
