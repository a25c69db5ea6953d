/*
 * Carries a school district's identifiers, name, counties, bounding box and area as a
 * kotlinx.serialization model; each property starts as null, so fields missing from the input stay
 * null.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import apiv3.gen.common.utils.GeoBoundingBox
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class SchoolDistrict : Model<SchoolDistrict>(Companion.serializer()), JavaIoSerializable {
    public var boundingBox : GeoBoundingBox? = null
    public var counties : List<County>? = null
    public var externalId : String? = null
    public var externalIdType : String? = null
    
        @SerialName(value = "id")
        public var id : Long? = null
    
    public var name : String? = null
    public var primaryCountyId : Long? = null
    public var seoId : String? = null
    public var shapeArea : Double? = null

    public companion object
    
    
}
