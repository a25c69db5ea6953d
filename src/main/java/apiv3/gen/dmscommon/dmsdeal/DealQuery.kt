/*
 * Describes a deal search as optional fields, each defaulting to null; the two status lists decode
 * each element through its enum's Lookup serializer, so unrecognised codes become null entries.
 */
package apiv3.gen.dmscommon.dmsdeal

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealQuery(
        var closeDateRange: DateRange? = null,
        var closePriceRange: PriceRange? = null,
        var complianceStatus: List<@Serializable (with = DmsComplianceStatus.Lookup.Serializer::class) DmsComplianceStatus?>? = null,
        var dealShownToPrincipal: Boolean? = null,
        var paymentDateRange: DateRange? = null,
        var paymentStatus: List<@Serializable (with = DmsPaymentStatus.Lookup.Serializer::class) DmsPaymentStatus?>? = null
) : Model<DealQuery>(serializer()), JavaIoSerializable
