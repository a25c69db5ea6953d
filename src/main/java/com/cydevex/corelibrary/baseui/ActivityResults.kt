package com.cydevex.corelibrary.baseui

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Results of the activities a host activity started for its fragments, kept for the host's
 * lifetime. The host posts each result; the fragment that handles one clears it so it is handled
 * only once.
 */
class ActivityResults : ViewModel() {
    class Event(val requestCode: Int, val resultCode: Int, val data: Intent?)

    private val result = MutableLiveData<Event?>()

    fun result(): LiveData<Event?> = result

    fun post(requestCode: Int, resultCode: Int, data: Intent?) {
        result.value = Event(requestCode, resultCode, data)
    }

    fun clear() {
        result.value = null
    }
}
