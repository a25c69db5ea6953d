/*
 * Serializable limit plus a string token in place of a skip count; both default to null.
 */
package apiv3.gen.common.application

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PaginationWithToken(
    var limit: Int? = null,
    var token: String? = null,
) : Model<PaginationWithToken>(serializer()),
    JavaIoSerializable { companion object }
