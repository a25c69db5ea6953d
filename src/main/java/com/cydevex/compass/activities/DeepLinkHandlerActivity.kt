/*
 * Relaunches the launching intent, with its action, data and extras, as a MainActivity start. The
 * handler then finishes at once, so it never stays on the back stack.
 */
package com.cydevex.compass.activities

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Forwards the incoming deep link intent to [MainActivity].
 */
class DeepLinkHandlerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = Intent(intent).apply {
            component = ComponentName(this@DeepLinkHandlerActivity, MainActivity::class.java)
            // Together these flags clear any activities above an existing MainActivity, and if
            // that MainActivity is on top it receives the intent through onNewIntent instead of
            // being recreated.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        startActivity(intent)
        finish()
    }
}
