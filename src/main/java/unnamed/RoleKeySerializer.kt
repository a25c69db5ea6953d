package unnamed

import apiv3.gen.user.user.Role
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

/**
 * Serializes a [Role] used as a map key. The key is written in the same form as a Role anywhere
 * else (Role's own serializer), under a primitive descriptor so that JSON accepts it as a key.
 */
object RoleKeySerializer : KSerializer<Role> {
    private val roleSerializer: KSerializer<Role> by lazy { serializer<Role>() }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("apiv3.serializers.RoleKeySerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Role) {
        encoder.encodeSerializableValue(roleSerializer, value)
    }

    override fun deserialize(decoder: Decoder): Role = decoder.decodeSerializableValue(roleSerializer)
}
