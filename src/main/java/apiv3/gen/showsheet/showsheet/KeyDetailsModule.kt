/*
 * Groups a list of KeyDetail entries with an inclusion flag; both fields are nullable and start
 * null, so input that lacks them leaves them unset.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class KeyDetailsModule() : Model<KeyDetailsModule>(serializer()), JavaIoSerializable {

    companion object {}

    @kotlinx.serialization.Serializable()
    var isIncluded: Boolean? = null

    @kotlinx.serialization.Serializable()
    var keyDetails: List<KeyDetail>? = null
}
