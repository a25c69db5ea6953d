/*
 * Serializable limit and skip pair; both are nullable, so omitting either leaves it null.
 */
package apiv3.gen.common.application

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Pagination(
    var limit: Int? = null,
    var skip: Int? = null,
) : Model<Pagination>(serializer()),
    JavaIoSerializable { companion object }
