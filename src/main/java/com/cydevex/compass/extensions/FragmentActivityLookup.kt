package com.cydevex.compass.extensions

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** The activity this context belongs to (a view's context may wrap it); null when there is none. */
fun Context.findFragmentActivity(): FragmentActivity? {
    var current: Context? = this
    while (current is ContextWrapper && current !is FragmentActivity) current = current.baseContext
    return current as? FragmentActivity
}

/** The child fragment manager of the fragment added under [tag] to this context's activity; null when there is none. */
fun Context.fragmentManager(tag: String): FragmentManager? = findFragment(this, tag)?.childFragmentManager
