package com.cydevex.compass.helpers

import com.instabug.library.iz4
import java.lang.reflect.Field

interface InstrumentationHandler {
    companion object {
        /**
         * Resolved on first read of stateField and reused afterwards; isAccessible allows reading
         * the non-public field.
         */
        private val stateFieldLazy =  lazy {
            iz4::class.java.getDeclaredField("mState").apply { isAccessible = true }
        }

        // Looked up reflectively on the first call, then reused for every later object
        private var cachedStateField: Field? = null

        fun getMstateField(obj: Any): Field =
            cachedStateField ?: obj::class.java.getDeclaredField("mState")
                .apply { cachedStateField = this; isAccessible = true }

        val stateField: Field by stateFieldLazy

    }

}
