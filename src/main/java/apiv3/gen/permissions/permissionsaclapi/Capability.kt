/*
 * Defines the capabilities a permission can grant, each tied to a fixed integer code, and converts
 * them to and from that code during serialization. CodeLookup builds a code-to-constant map once
 * from the enum values. Its nested serializer reads through that map and writes the code property,
 * so the wire form is a plain int, and codes matching no constant read back as null.
 */
package apiv3.gen.permissions.permissionsaclapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Codes run 0 to 28 in declaration order and must stay unique, since associateBy keeps only the
 * last constant for a repeated code.
 */
enum class Capability(val code: Int) {
    CONSTANT_COLLABORATOR(0),

    DEAL_CLOSER_ADMIN(1),

    DEAL_CLOSER_FULL_TEAM(2),

    DEAL_CLOSER_PARTIAL_SELF(3),

    DEAL_CLOSER_NONE(4),

    ASSIGN_TEAM_PERMISSIONS(5),

    DEAL_COLLABORATOR(6),

    DMS_FOLDER_COLLABORATOR(7),

    ACL_OWNER(8),

    TASK_OWNER(9),

    TASK_COLLABORATOR(10),

    CONTACT_OWNER(11),

    CMA_COLLABORATOR(12),

    LISTING_EDITOR_OWNER(13),

    LISTING_EDITOR_COLLABORATOR(14),

    MARKETING_CENTER_COLLATERAL_COLLABORATOR(15),

    PHOTO_INGESTION_PHOTOGRAPHER(16),

    ASSET_LIBRARY_COLLABORATOR(17),

    DEAL_COLLABORATOR_INACTIVE(18),

    DEAL_COLLABORATOR_CLIENT(19),

    DEAL_COLLABORATOR_CLIENT_INVITED(20),

    WORK_ORDER_INSTANCE_COLLABORATOR(21),

    DEAL_COLLABORATOR_3_PTC(22),

    PHOTO_INGESTION_AGENT_COLLABORATOR(23),

    LISTING_BUCKET_COLLABORATOR(24),

    DEAL_CLOSER_MEMBER_PLUS(25),

    AUTHZ_TEST_CAPABILITY_1(26),

    AUTHZ_TEST_CAPABILITY_2(27),

    AUTHZ_TEST_CAPABILITY_3(28);

    object CodeLookup {
        // Maps each capability's numeric code to the capability
        val byCode = Capability.values().associateBy { it.code }

        object CapabilitySerializer : KSerializer<Capability?> {
            // Capabilities are written as their int code; unknown codes are read as null
            override fun deserialize(decoder: Decoder) = try {
                // An int with no matching constant, such as 29, misses the map and yields null;
                // only NumberFormatException is caught here, so other decoder failures propagate.
                byCode[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: Capability?) {
                if (value != null)
                    encoder.encodeInt(value.code)
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor",
                                                  PrimitiveKind.INT)
        }
    }

    companion object
}
