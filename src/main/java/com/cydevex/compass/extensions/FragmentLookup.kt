package com.cydevex.compass.extensions

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The fragment added under [tag] to the activity that [context] belongs to (a view's context may
 * wrap the activity); null when the context has no activity or no fragment has the tag.
 */
fun findFragment(context: Context, tag: String): Fragment? =
    context.findFragmentActivity()?.supportFragmentManager?.findFragmentByTag(tag)
