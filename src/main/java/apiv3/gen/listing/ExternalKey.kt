/*
 * Describes one external key as a serializable model, with each field nullable and defaulting to
 * null.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ExternalKey() : Model<ExternalKey>(serializer()), JavaIoSerializable {
    public var externalKeyName: String? = null

    /**
     * Written and read as ExternalKeyType's integer code, and unknown codes decode to null.
     */
    @Serializable(with = ExternalKeyType.ValueLookup.ValueSerializer::class)
    public var externalKeyType: ExternalKeyType? = null

    public var externalKeyValue: String? = null

    public var sourceFeed: String? = null
    public companion object
}
