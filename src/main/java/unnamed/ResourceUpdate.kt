package unnamed

import apiv3.gen.common.application.ResourceType

/**
 * One resource (a collection, a saved search or the saved buildings) on a notification settings
 * screen, with the preference rows loaded for it; preferences stays null until they are loaded.
 */
class ResourceUpdate(
    val type: ResourceType,
    var preferences: List<PreferenceRow>?,
    val name: String?,
    val id: String?
)
