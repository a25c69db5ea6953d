/*
 * Shows a profile screen only when a remote feature flag is on, a user is signed in and that user
 * is verified; otherwise it redirects to the web and closes. onCreate checks the flag, then
 * watches the view model's current user. A signed-out user is sent to authentication. A verified
 * user gets the profile navigation graph, fed from the intent, and an unverified one is
 * redirected.
 */
package com.cydevex.compass.agent.profile.activities

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.viewModels.ProfileActivityViewModel
import com.cydevex.compass.listingsAndBuildings.contracts.AuthenticateUser
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import unnamed.ActivityNames
import unnamed.AppComponent
import unnamed.RemoteFeatureFlags
import unnamed.ProfileFragmentArgs
import unnamed.ViewModelFactory
import unnamed.redirectProfileToWeb
import unnamed.profileActivityViewModel

class ProfileActivity : BaseActivity() {

    /**
     * Set once a non-null user has been handled, so later user updates neither rebuild the graph
     * nor redirect again.
     */
    private var profileLoaded = false

   /**
    * Built lazily on first access, which is the observer registration in onCreate.
    */
   private val viewModel: ProfileActivityViewModel by lazy {
       val factory = ViewModelFactory {
           AppComponent.from(application).profileActivityViewModel()
       }
        ViewModelProvider(this, factory).get(ProfileActivityViewModel::class.java)
    }

    private fun launchAuthentication() {
        AuthenticateUser(lifecycle, activityResultRegistry).launch(AuthenticationAnalytics.AuthenticationSource.INTENT) { success ->
            if (!success) {
                // An unsuccessful sign-in leaves nothing to show here, so it falls back to the web
                // page.
                this.redirectToWebAndFinish()
            }
        }
    }

    private fun setupNavGraph() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fcv_container) as NavHostFragment
        val navController = fragment.navController
        // A deep link wins over the extra. A URI whose path ends in /42 gives "42"; without a URI
        // the public_profile_id extra is used, and either may be null.
        val publicProfileId = intent.data?.lastPathSegment ?: intent.getStringExtra("public_profile_id")
        val profileInfo = intent.getParcelableExtra<EntityInfo>("profile_info")

        navController.setGraph(R.navigation.profile_nav, ProfileFragmentArgs(publicProfileId, profileInfo).toBundle())
    }


    private fun redirectToWebAndFinish() {
        // Only an intent carrying a URI is redirected, but the activity finishes either way.
        intent.data?.let { redirectProfileToWeb(it.toString()) }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate((null))
        if (!RemoteFeatureFlags.isEnabled(FeatureKey.PROFILE_PAGES)) {
            redirectToWebAndFinish()
            finish()
            return
        }

        setContentView(R.layout.activity_profile)


        ActivityNames.register(this)


        // The profile is set up only once; a signed-out user is asked to authenticate first.
        viewModel
                .currentUserLiveData
                .observe(this, Observer { user: User? ->

                    if (profileLoaded) return@Observer

                    // profileLoaded stays false on this branch, so a later non-null user still
                    // reaches the verification check.
                    if (user == null) {
                        launchAuthentication()
                    } else {
                        when (user.isVerified) {
                            true -> setupNavGraph()
                            else -> redirectToWebAndFinish()
                        }

                        profileLoaded = true
                    }
                })
    }

}
