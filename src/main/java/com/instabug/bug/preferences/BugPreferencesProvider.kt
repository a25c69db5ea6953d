/*
 * Supplies the bug-reporting SharedPreferences built from the application context. It returns null
 * when no application context is available.
 */
package com.instabug.bug.preferences

import android.content.SharedPreferences
import com.instabug.library.InstabugTheme
import com.instabug.library.internal.servicelocator.CoreServiceLocator

internal object BugPreferencesProvider : () -> SharedPreferences? {
    override fun invoke(): SharedPreferences? =
        InstabugTheme.getApplicationContext()?.let {
            CoreServiceLocator.getSharedPreferences(it, "instabug_bug_reporting")
        }
}
