package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.authentication.view.fragments.AuthenticationContainerFragment

/**
 * Signs the user in on a screen of its own (AuthenticationActivity) opened for a source; the
 * result is true once sign-in (or sign-up) has finished, false when the user closed it.
 */
class AuthenticationContract : ActivityResultContract<AuthenticationAnalytics.AuthenticationSource, Boolean>() {

    override fun createIntent(context: Context, input: AuthenticationAnalytics.AuthenticationSource): Intent =
        Intent(context, AuthenticationActivity::class.java).putExtra("source", input).putExtra("modal", true)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

/** Hosts the authentication screens (AuthenticationContainerFragment) for AuthenticationContract. */
class AuthenticationActivity : AppCompatActivity(), AuthenticationContainerFragment.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AuthenticationContainerFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun onFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onClosed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
