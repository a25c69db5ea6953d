/*
 * Serializable total view count and view change, both nullable and null by default.
 */
package apiv3.gen.tmclients.dealsmodelclient

import kotlinx.serialization.Serializable

@Serializable
class Insights(

	var totalViews: Int? = null,
	var viewsChanges: Int? = null

) : apiv3.Model<Insights>(serializer()), utils.JavaIoSerializable {
	companion object
}
