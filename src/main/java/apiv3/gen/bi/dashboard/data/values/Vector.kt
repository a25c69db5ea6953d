/*
 * Holds lists of dashboard values, one nullable list per element type, plus a list of Scalar
 * wrappers that can carry dates, ranges, primitives or user ids.
 */
package apiv3.gen.bi.dashboard.data.values

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * Each list defaults to null, which stays distinct from an empty list, and the generated
 * serializer is handed to the Model base class.
 */
@Serializable
class Vector(
    var booleans: List<Boolean>? = null,
    var dateRanges: List<DateRange>? = null,
    var dates: List<Date>? = null,
    var decimals: List<Double>? = null,
    var integers: List<Int>? = null,
    var longs: List<Long>? = null,
    var scalars: List<Scalar>? = null,
    // These two lists are written with their own whole-list serializer
    @Serializable(with = StringListSerializer::class)
    var userIds: List<String>? = null,
    @Serializable(with = StringListSerializer::class)
    var varchars: List<String>? = null
) : Model<Vector>(Vector.serializer()), JavaIoSerializable
