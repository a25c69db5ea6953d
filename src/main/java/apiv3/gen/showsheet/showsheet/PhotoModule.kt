/*
 * Holds an optional photo list; it stays null when the serialized input omits it.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class PhotoModule : Model<PhotoModule>(PhotoModule.serializer()), JavaIoSerializable {
    var photos: List<Photo>? = null
}
