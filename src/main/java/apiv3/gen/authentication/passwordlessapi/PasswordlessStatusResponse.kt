/*
 * Holds a passwordless status reply as a serializable model, and hands its generated serializer to
 * the Model base class.
 */
package apiv3.gen.authentication.passwordlessapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Nothing here carries SerialName, so each key matches its property name. A missing key leaves
 * that property null.
 */
@Serializable
class PasswordlessStatusResponse constructor(
    var firstName: kotlin.String? = null,
    var isEligible: Boolean? = null,
    var lockedOut: Boolean? = null,
    var phoneLastFour: kotlin.String? = null,
    var status: ResponseStatus? = null
) : Model<PasswordlessStatusResponse>(serializer()), JavaIoSerializable {}
