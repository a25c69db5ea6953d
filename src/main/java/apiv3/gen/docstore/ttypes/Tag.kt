/*
 * A serializable record pairing a key with a value, plus a noCopy flag.
 */
package apiv3.gen.docstore.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class Tag(
    public var key: String? = null,
    public var noCopy: Boolean? = null,
    public var value: String? = null,
) : Model<Tag>(serializer()), JavaIoSerializable {
    /**
     * The serialization plugin places serializer() on this companion, and the superclass call
     * hands it to Model.
     */
    public companion object
}
