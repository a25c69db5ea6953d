package unnamed

import com.cydevex.corelibrary.services.settings.CompassSettings

/**
 * The user repository over the core user manager and the app's settings. Nothing in the app reads
 * through it yet.
 */
class DefaultUserRepository(
    val userManager: UserManager,
    val settings: CompassSettings
) : UserRepository
