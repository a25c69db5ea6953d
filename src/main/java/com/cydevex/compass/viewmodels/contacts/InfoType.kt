package com.cydevex.compass.viewmodels.contacts

/**
 * The kinds of information shown on a contact or lead. The title names the section and is passed
 * between screens as the "title" extra; the placeholder stands in a field that holds no value.
 */
enum class InfoType(val title: String, val placeholder: String) {
    SOURCE("Source", "Select source"),
    TAGS("Tags", "Add tags"),
    GROUPS("Groups", "Add groups"),
    BIRTHDAY("Birthday", "Add birthday"),
    NOTES("Notes", "Add note"),
    VIEW_NOTE("Note", "Add note"),
    ADDRESSES("Addresses", "Add address"),
    WEBSITES("Websites", "Add website"),
    SOCIAL_PROFILES("Social Profiles", "Add social profile"),
    IMPORTANT_OCCASIONS("Important Occasions", "Add occasion"),
    SHARED_WITH("Shared With", "Not shared");

    companion object {
        /** The type whose title is the given one; throws when none is. */
        fun fromTitle(title: String): InfoType = values().first { it.title == title }
    }
}
