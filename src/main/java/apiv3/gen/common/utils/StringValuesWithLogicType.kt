package apiv3.gen.common.utils

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Values of one filter and the logic that joins them.
 */
@Serializable
class StringValuesWithLogicType(
    @Serializable(with = LogicType.Lookup.Serializer::class)
    var logicType: LogicType? = null,
    var values: List<String>? = null,
) : Model<StringValuesWithLogicType>(serializer()), JavaIoSerializable {
    companion object
}
