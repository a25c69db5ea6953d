package apiv3.gen.common.utils

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** Relative date range */
@Serializable
class RelativeDateRange : Model<RelativeDateRange>(serializer()),JavaIoSerializable{

    /** Maximum  */
    var max: RelativeDate? = null

    /** Minimum  */
    var min: RelativeDate? = null
}
