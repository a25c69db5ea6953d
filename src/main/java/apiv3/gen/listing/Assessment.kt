/*
 * Models one assessment for serialization, with nullable properties defaulting to null and the
 * generated serializer passed to the Model base.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Assessment : Model<Assessment>(Companion.serializer()), JavaIoSerializable {
    @JvmField
    var assessmentAmountDollars: Int? = null

    /**
     * Uses AssessmentTerm.ValueLookup.Serializer rather than the type's default serializer.
     */
    @JvmField
    @Serializable(with = AssessmentTerm.ValueLookup.Serializer::class)
    var assessmentTerm: AssessmentTerm? = null

    @JvmField
    var endDateMillis: Long? = null

    @JvmField
    var reason: String? = null

    @JvmField
    var startDateMillis: Long? = null

    companion object
}
