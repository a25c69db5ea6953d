package unnamed

import android.app.Application
import android.content.Context
import com.cydevex.compass.CompassApplication
import com.cydevex.compass.database.CompassRoomDatabase
import com.cydevex.compass.factories.CompassFactory
import com.cydevex.compass.factories.CompassViewModelFactory
import com.cydevex.compass.privacy.CompassUserPrivacyRepository
import com.cydevex.corelibrary.factories.CoreLibraryFactory

/**
 * The app's container. CompassApplication builds the one instance in onCreate; screens reach it
 * through AppComponent.from(context) and ask it for their view models.
 *
 * Construction builds the core library (its ServiceRegistry, the restored session), the compass
 * factories and the view model factory, in that order: the view model factory reads the core
 * library's services when it is built.
 */
class AppComponent(val application: Application) {
    val coreLibraryFactory: CoreLibraryFactory =
        CoreLibraryFactory(application, application.packageName, null)

    val compassFactory: CompassFactory = CompassFactory(coreLibraryFactory)

    val compassRoomDatabase: CompassRoomDatabase = CompassRoomDatabase.getInstance(application)

    /**
     * Tracking consent is a user-scoped setting, so the repository re-reads it whenever the signed
     * in user changes.
     */
    val userPrivacyRepository: UserPrivacyRepository = CompassUserPrivacyRepository(
        coreLibraryFactory.settings,
        coreLibraryFactory.sessionManager.observeUser()
    )

    init {
        // The sign-in services the view model factory reads when it is built. init takes effect
        // once a process; a container built again (a new application in the same process) puts
        // in its own services
        val identityProfileService = coreLibraryFactory.apiServices.createIdentityProfileService()
        AuthRegistry.INSTANCE.init(application, NavigatorService, identityProfileService)
        AuthRegistry.INSTANCE.initAuthenticationService(application, identityProfileService)
    }

    private val compassViewModelFactory: CompassViewModelFactory = CompassViewModelFactory(
        coreLibraryFactory.sessionManager,
        coreLibraryFactory,
        compassFactory,
        compassRoomDatabase,
        userPrivacyRepository
    )

    fun viewModelFactory(): CompassViewModelFactory = compassViewModelFactory

    companion object {
        /**
         * The container CompassApplication built; any context of the app reaches it.
         */
        fun from(context: Context): AppComponent =
            (context.applicationContext as CompassApplication).appComponent
    }
}
