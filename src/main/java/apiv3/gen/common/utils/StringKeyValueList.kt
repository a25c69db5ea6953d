package apiv3.gen.common.utils

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** Represents key value pairs where values can be an array */
@Serializable
class StringKeyValueList : Model<StringKeyValueList>(serializer()),JavaIoSerializable{

    /** Key */
    var key: String? = null

    /** Values */
    var values: List<String>? = null
}
