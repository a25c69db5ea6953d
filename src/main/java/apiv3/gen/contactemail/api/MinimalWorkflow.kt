/*
 * Holds a workflow's id and title, both null until set, and passes its generated serializer to
 * Model.
 */
package apiv3.gen.contactemail.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class MinimalWorkflow : Model<MinimalWorkflow>(serializer()), JavaIoSerializable{
	public var id: String? = null
	public var title: String? = null

	public companion object
}
