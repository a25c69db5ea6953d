package com.cydevex.compass.activities

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.cydevex.compass.privacy.showPrivacyPrompt
import com.instabug.bug.BugReporting
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import unnamed.AppComponent
import unnamed.DataBindingActivity
import unnamed.ShakeDetector
import unnamed.lifecycleOwner
import unnamed.orFalse
import unnamed.userPrivacyViewModel

abstract class BaseActivity : com.cydevex.corelibrary.baseui.BaseActivity() {
    private val privacyViewModel by lazy {
        AppComponent.from(this).userPrivacyViewModel()
    }

    /** Shake listener used to listen for a shake event to open the consent popup. */
    private var shakeDetector: ShakeDetector? = null

    private var consentDialog: AlertDialog? = null

    protected fun setupUserPrivacyConsent() {
        val model = privacyViewModel
        // Cleared so the first logged-in emission creates a fresh detector for this setup.
        shakeDetector = null

        // listen for auth changes and attempt to open prompt
        model.getLoggedInLiveData().observe(lifecycleOwner, Observer {
            // A null login state counts as logged out.
            if (it.orFalse() && model.shouldShowNonInstabugPrompt()) {
                consentDialog = showPrivacyPrompt(
                    positiveAction = { model.setTrackingEnabled(true) },
                    negativeAction = { model.setTrackingEnabled(false) }
                )
            }

            // At most one detector exists, and later emissions reuse it.
            if (shakeDetector == null && model.shouldShowPrompt()) {
                val detector = ShakeDetector {
                    // open prompt on shake while it should still be shown
                    if (model.shouldShowPrompt()) {
                        // Closes any open prompt so repeated shakes show only one dialog.
                        consentDialog?.dismiss()

                        consentDialog = showPrivacyPrompt(
                            positiveAction = {
                                model.setTrackingEnabled(true)
                                shakeDetector?.stop()
                                runOnUiThread {
                                    Instabug.show()
                                }
                            },
                            negativeAction = {
                                model.setTrackingEnabled(false)
                                shakeDetector?.stop()
                                runOnUiThread {
                                    Instabug.show()
                                }
                            }
                        )
                    } else {
                        // Once the prompt is no longer needed, this detector stops for good and
                        // shaking is handed to bug-report invocation instead.
                        shakeDetector?.stop()
                        BugReporting.setInvocationEvents(InstabugInvocationEvent.SHAKE)
                    }
                }

                detector.start(getSystemService(Context.SENSOR_SERVICE) as SensorManager, 2)
                shakeDetector = detector
            }
            handOverShake()
        })

        // Monitor privacy model changes and close the dialog when the privacy settings are updated.
        model.getUserLiveData().observe(lifecycleOwner, Observer {
            // A null user leaves the dialog open.
            if (it != null) {
                consentDialog?.dismiss()
            }
            handOverShake()
        })
    }

    /** While the prompt is due its detector takes the shake; else a shake opens Instabug's bug report. */
    private fun handOverShake() = BugReporting.setInvocationEvents(
        if (privacyViewModel.shouldShowPrompt()) InstabugInvocationEvent.NONE else InstabugInvocationEvent.SHAKE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An activity that names its data-bound layout gets it as its content.
        if (this is DataBindingActivity) setBinding(DataBindingUtil.setContentView(this, getLayoutId()))

        setupUserPrivacyConsent()
    }

    override fun onPause() {
        super.onPause()
        // Stops sensor listening while paused; onResume restarts it only if the prompt is still
        // needed.
        shakeDetector?.stop()
    }

    override fun onResume() {
        super.onResume()

        val model = privacyViewModel

        // When the app is brought to foreground, re-enable the shake listener while the prompt should be shown.
        if (model.shouldShowPrompt()) {
            // Restarts only a detector already created; before the first logged-in emission this
            // does nothing.
            shakeDetector
                ?.start(getSystemService(Context.SENSOR_SERVICE) as SensorManager, 2)
        }
    }
}
