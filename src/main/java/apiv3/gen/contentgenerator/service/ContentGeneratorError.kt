/*
 * Serializable holder for a nullable error code and message, passing its generated kotlinx
 * serializer to the Model base.
 */
package apiv3.gen.contentgenerator.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ContentGeneratorError : Model<ContentGeneratorError>(serializer()), JavaIoSerializable {

    public var errorCode: Int? = null
    public var errorMessage: String? = null

    public companion object{}

}
