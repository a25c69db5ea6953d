package com.cydevex.compass.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.cydevex.compass.R

/**
 * What the notification settings screen shows when the user has nothing to be notified about:
 * a title and a line telling how to get notifications.
 */
class NotificationSettingsEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = (32 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            id = R.id.notification_settings_empty_title
            setText(R.string.notification_settings_empty_title)
            textSize = 18f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        })
        addView(TextView(context).apply {
            setText(R.string.notification_settings_empty_message)
            textSize = 14f
            setTextColor(Color.GRAY)
            gravity = Gravity.CENTER
        })
    }
}
