/*
 * Holds one appointment record as nullable fields, with its status read and written as an integer
 * code through AppointmentStatusSerializer.
 */
package apiv3.gen.showingtimemodels

import apiv3.Model
import apiv3.gen.showingtimemodels.AppointmentStatus.AppointmentStatusLookup.AppointmentStatusSerializer
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Passes its generated serializer to Model, and every field defaults to null.
 */
@Serializable
class Appointment(
    var appointmentId: String? = null,
    @Serializable(with = AppointmentStatusSerializer::class)
    var appointmentStatus: AppointmentStatus? = null,
    var listingId: String? = null,
    var tourId: String? = null,
    var updatedAt: Long? = null
) : Model<Appointment>(serializer()), JavaIoSerializable {

    companion object
}
