/*
 * Holds nullable text fields and visibility flags for a thank-you section, serialized with
 * kotlinx.serialization.
 */
package apiv3.gen.cma.cmamodels

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null; serializer() goes to apiv3.Model as in the other sections.
 */
@Serializable
class ThankYouSection(
    var logoLink: kotlin.String? = null,
    var notes: kotlin.String? = null,
    var showAddButton: kotlin.Boolean? = null,
    var showLogo: kotlin.Boolean? = null,
    var showNotes: kotlin.Boolean? = null,
    var showTitle: kotlin.Boolean? = null,
    var title: kotlin.String? = null
) : apiv3.Model<ThankYouSection>(serializer()), utils.JavaIoSerializable
