/*
 * Response model holding an error string, a status and notification preferences, each nullable and
 * defaulting to null.
 */
package apiv3.gen.notification.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.notification.preference.NotificationPreference
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Preferences is a set, so entries that NotificationPreference's equals treats as equal are kept
 * once.
 */
@Serializable
class FetchPreferenceResponse(
    var error: String? = null,
    var preferences: MutableSet<NotificationPreference>? = null,
    var status: ResponseStatus? = null,
) : Model<FetchPreferenceResponse>(serializer()), JavaIoSerializable
