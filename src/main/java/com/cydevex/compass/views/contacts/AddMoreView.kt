package com.cydevex.compass.views.contacts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The "add more" row under a contact's emails and phones on the create-contact form.
 */
open class AddMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
