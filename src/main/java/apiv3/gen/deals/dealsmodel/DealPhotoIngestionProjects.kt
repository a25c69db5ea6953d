/*
 * Holds a nullable list of DealPhotoIngestionProject items in a serializable model, passing its
 * generated serializer to Model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class DealPhotoIngestionProjects(public var data: List<DealPhotoIngestionProject>? = null) : Model<DealPhotoIngestionProjects>(DealPhotoIngestionProjects.serializer()), JavaIoSerializable
