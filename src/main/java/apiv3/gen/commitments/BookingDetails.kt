/*
 * Holds a booking's optional fields, each nullable and null until set, and hands its generated
 * kotlinx serializer to the Model base; the reason is written as BookingReason's integer code.
 */
package apiv3.gen.commitments

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BookingDetails : Model<BookingDetails>(serializer()), JavaIoSerializable
{
    companion object;

    // written and read as the reason's integer code
    @Serializable(BookingReason.CodeLookup.CodeSerializer::class)
    var bookingReason: BookingReason? = null

    var byAppointmentOnly: Boolean? = null

    var endTimeEncoded: Long? = null

    var meetingPlace: String? = null

    var neighborhoodSpecialist: String? = null

    var notesForSpecialist: String? = null

    var startTimeEncoded: Long? = null

    var startTimeReadable: ReadableStartTime? = null
}
