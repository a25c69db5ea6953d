package com.cydevex.compass.extensions

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The fragment added under [tag] to the activity that [context] belongs to (a view's context may
 * wrap the activity); null when the context has no activity or no fragment has the tag.
 */
fun findFragment(context: Context, tag: String): Fragment? {
    var current: Context? = context
    while (current is ContextWrapper && current !is FragmentActivity) current = current.baseContext
    return (current as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag(tag)
}
