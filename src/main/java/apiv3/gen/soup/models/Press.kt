package apiv3.gen.soup.models

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * A press entry
 */
@Serializable
class Press(
    /** Press entry hyperlink */
    var hyperlink : String? = null,
    /** Press entry text */
    var text : String? = null,
    /** Press entry title */
    var title : String? = null
) : Model<apiv3.gen.soup.models.Press>(Press.serializer()), JavaIoSerializable
