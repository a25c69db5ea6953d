package unnamed

import apiv3.gen.notification.service.PreferenceUpdate

/**
 * One notification preference as a settings row: a title and message, given either as text or as
 * string resources, and the preference update that saving the row sends.
 */
class PreferenceRow(
    val title: String?,
    val titleResource: Int?,
    val subtitle: String?,
    val messageResource: Int?,
    val preferenceUpdate: PreferenceUpdate
)
