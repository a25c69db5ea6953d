/*
 * Holds a license number and a state, both nullable strings that start as null.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

// Generated file
@Serializable
class StateLicense(): Model<StateLicense>(StateLicense.serializer()), JavaIoSerializable {
    var licenseNumber: String? = null
    
    var state: String? = null
    
    
    companion object { }

}
