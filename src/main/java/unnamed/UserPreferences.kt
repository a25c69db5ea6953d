package unnamed

/** The user's preferences as the shared components hand them to the view model factory; nothing reads fields of them yet. */
class UserPreferences
