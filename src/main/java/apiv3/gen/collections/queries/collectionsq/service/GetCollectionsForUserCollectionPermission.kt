/*
 * Defines the permission scopes a collections query can ask for, each tied to a fixed integer
 * code, and converts between those codes and the enum constants. ValueLookup builds a
 * code-to-constant map once from the declared constants. Its CodeSerializer uses that map, so the
 * wire form is the integer rather than the constant's name.
 */
package apiv3.gen.collections.queries.collectionsq.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class GetCollectionsForUserCollectionPermission constructor(private val value: Int) {
  OWNED_COLLECTIONS(0),
  SHARED_TO_COLLECTIONS(1),
  ACCESSIBLE_COLLECTIONS(2),
  UNSHARED_COLLECTIONS(3),
  SHARED_WITH_CLIENTS(4),
  SHARED_WITH_AGENTS(5) ;

  fun getValue(): Int {
    return this.value
  }

  companion object

  object ValueLookup {
    /**
     * Keys come from getValue, so codes must stay unique; with a duplicate, associateBy keeps only
     * the later constant.
     */
    val permissionsByValue: Map<Int, GetCollectionsForUserCollectionPermission> =
        values().associateBy {
      it.getValue()
    }
    object CodeSerializer : KSerializer<GetCollectionsForUserCollectionPermission?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor",
          PrimitiveKind.STRING)

      override fun serialize(encoder: Encoder, value: GetCollectionsForUserCollectionPermission?) {
        encodeValue(encoder, value)
      }

      fun encodeValue(encoder: Encoder, permission: GetCollectionsForUserCollectionPermission?) {
        // A null permission writes nothing at all.
        if(permission != null) {
          encoder.encodeInt(permission.getValue())
        }
      }

      override fun deserialize(decoder: Decoder): GetCollectionsForUserCollectionPermission? {
        var permission : GetCollectionsForUserCollectionPermission? = null
        try {
          val l = decoder.decodeInt()
          // An unmapped code such as 7 yields null instead of an error, while 5 maps to
          // SHARED_WITH_AGENTS.
          permission = permissionsByValue[l]
        } catch(ex : NumberFormatException) {
          // Ignore
        }
        return permission
      }
    }
  }
}
