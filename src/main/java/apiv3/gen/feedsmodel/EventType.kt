/*
 * Maps each feed event kind to a fixed integer code and converts between the two for
 * serialization. CodeLookup builds one code-to-constant map, and CodeSerializer writes a
 * constant's code as an int and reads an int back through that map, giving null for unknown codes.
 */
package apiv3.gen.feedsmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@SuppressWarnings("all")
enum class EventType constructor(val code: Int)  {
  BOARD_ACTIVITY(0),

  BOARD_LISTINGS_UPDATED(1),

  MARKETING_CENTER(2),

  NEW_ASSIGNED_LEAD(3),

  SAVED_BUILDING(4),

  SAVED_SEARCH_RUN(5),

  BOARD_LISTING_REVIEW_STAGE_ACTIVITY(6),

  CONTACT_SHARING_INVITE(7),

  CONTACT_SHARING_TEAMMATE_JOINED(8),

  CONTACT_SHARING_TEAMMATE_REMOVED(9),

  AGENT_CONNECTION_CREATED(10),

  AGENT_CONNECTION_REMOVED(11),

  CONTACT_SHARING_SELECTIVE(12),

  /**
   * Codes jump from 12 to 1000 here; lookup goes by code, not ordinal, so the gap needs no filler
   * entries.
   */
  AF_ACCEPT_CONTACT_INVITE(1000),

  AF_ACCEPT_INVITE(1001),

  AF_ADD_LISTING(1002),

  AF_ARCHIVE_LISTING(1003),

  AF_CREATE_ACCOUNT(1004),

  AF_CREATE_BOARD(1005),

  AF_CREATE_CONTACT(1006),

  AF_CREATE_COMMENT(1007),

  AF_CREATE_INVITE(1008),

  AF_CREATE_RELATIONSHIP(1009),

  AF_CREATE_SAVED_SEARCH(1010),

  AF_DELETE_BOARD(1011),

  AF_DELETE_RELATIONSHIP(1012),

  AF_OPEN_EMAIL(1013),

  AF_REMOVE_USER(1014),

  AF_REQUEST_TOUR_LISTING(1015),

  AF_RUN_SEARCH(1016),

  AF_UNARCHIVE_LISTING(1017),

  AF_UPDATE_CONTACT(1018),

  AF_UPDATE_LISTING(1019),

  AF_UPDATE_SAVED_SEARCH(1020),

  AF_VIEW_LISTING(1021),

  AF_EMAIL_CONTACT(1022),

  AF_MANUALLY_EMAIL_CONTACT(1023),

  AF_TEXT_CONTACT(1024),

  AF_CALL_CONTACT(1025),

  AF_MEET_CONTACT(1026),

  AF_INTERACT_CONTACT(1027),

  AF_CHECK_IN_OPEN_HOUSE(1028),

  AF_ADD_INQUIRY(1029),

  AF_ACCEPT_ACS_INVITATION(1030),

  AF_REJECT_ACS_INVITATION(1031),

  AF_REMOVE_ACS_CONNECTION(1032),

  AF_ORDER_GIFT_CONTACT(1033),

  AF_SHIP_GIFT_CONTACT(1034),

  AF_DELIVER_GIFT_CONTACT(1035),

  AF_ADD_ACS_CONNECTION(1036),

  AF_SHARE_CONTACT(1037),

  AF_UNSHARE_CONTACT(1038),

  AF_ASSIGN_LEAD(1039),

  AF_REASSIGN_LEAD(1040),

  AF_UNASSIGN_LEAD(1041);

  object CodeLookup {
    /**
     * Built from values() when CodeLookup is first used; for example, 1002 maps to AF_ADD_LISTING.
     */
    val codeMap: Map<Int, EventType> = values().map { it.code to it }.toMap()

    @SuppressWarnings("all")
    object CodeSerializer : KSerializer<EventType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

      override fun deserialize(decoder: Decoder): EventType? {
        return try {
          // Only a NumberFormatException raised while decoding becomes null; an unknown int such
          // as 13 already yields null from the map lookup.
          codeMap[decoder.decodeInt()]
        } catch (e: NumberFormatException) {
          null
        }
      }

      // A null value writes nothing and returns Unit; otherwise the code is written, for example
      // 1041 for AF_UNASSIGN_LEAD.
      override fun serialize(encoder: Encoder, value: EventType?) = value?.run { encoder.encodeInt(code)
          } ?: Unit
    }
  }

  companion object
}
