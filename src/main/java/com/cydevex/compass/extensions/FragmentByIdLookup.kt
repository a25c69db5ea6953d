package com.cydevex.compass.extensions

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/** The fragment in the container [id] of the activity this context belongs to; null when there is none. */
fun Context.findFragmentById(@IdRes id: Int): Fragment? =
    findFragmentActivity()?.supportFragmentManager?.findFragmentById(id)
