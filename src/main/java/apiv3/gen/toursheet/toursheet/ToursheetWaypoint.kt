/*
 * Describes one stop on a tour sheet as a kotlinx-serializable model, plus an enum saying whether
 * the stop is a listing or a custom address. The waypoint's type field goes through a custom
 * serializer that stores the enum as its integer code. Decoding looks the code up in a prebuilt
 * map, so a code with no matching constant yields null rather than failing.
 */
package apiv3.gen.toursheet.toursheet

import apiv3.Model
import apiv3.gen.listingtranslation.processedlisting.Location
import apiv3.gen.showingtimemodels.Appointment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so a decoded waypoint may hold any subset of
 * fields; the class's generated serializer is handed to Model.
 */
@Serializable
class  ToursheetWaypoint(

        var appointment: Appointment? = null,
        var calendarEventId: String? = null,
        var customListing: ToursheetCustomListing? = null,
        var description: String? = null,
        var emailInfo: ToursheetListingEmailInfo? = null,
        var isAppointmentConfirmed: Boolean? = null,
        var listingIdSHA: String? = null,
        var location: Location? = null,
        var note: String? = null,
        var privateAgentNote: String? = null,
        var sharedCalendarEventId: String? = null,
        var visitEndTimeMillis: Long? = null,
        var visitTimeMillis: Long? = null,
        @Serializable(with = ToursheetWaypointType.Lookup.CodeSerializer::class)
        var waypointType: ToursheetWaypointType? = null,

): Model<ToursheetWaypoint>(serializer()), JavaIoSerializable
/**
 * The code, not the constant's name or ordinal, is what is written and read, so existing codes
 * must stay unchanged and distinct.
 */
enum class ToursheetWaypointType (val code: Int ) {
    LISTING(0),
    CUSTOM_ADDRESS(1);

    internal object Lookup {
        /**
         * Built once from all constants, e.g. 0 maps to LISTING and 1 maps to CUSTOM_ADDRESS; a
         * duplicate code would keep only the last constant.
         */
        val valuesByCode: Map<Int, ToursheetWaypointType> =
                values().associateBy { it.code }

        // Writes and reads the type as its integer code; unknown codes decode to null.
        object CodeSerializer : KSerializer<ToursheetWaypointType?> {
            override fun serialize(encoder: Encoder, value: ToursheetWaypointType?) {
                encodeCode(encoder, value)
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "StringDescriptor",
                    PrimitiveKind.STRING)


            override fun deserialize(decoder: Decoder): ToursheetWaypointType? {
                return try {
                    val code = decoder.decodeInt()
                    // A code of 1 returns CUSTOM_ADDRESS, while a code of 7 finds no map entry and
                    // returns null.
                    valuesByCode[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            fun encodeCode(encoder: Encoder, type: ToursheetWaypointType?) {
                // For a null type nothing is written.
                type?.let {
                    encoder.encodeInt(it.code)
                }
            }
        }
    }

    companion object
}
