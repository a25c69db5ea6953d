package com.cydevex.compass.activities.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.contacts.FilterAttribute
import com.cydevex.designsystem.library.components.CompassToolbar
import unnamed.AnalyticsHolder
import unnamed.NavigationHost
import java.io.Serializable

/**
 * The filters of a contact's activity timeline (AboutContactActivityFragment, request 1): opened
 * with the "filter_map" extra (each category's filters to its FilterAttribute) and the fragment's
 * "tracking_properties", it shows one box per category in their order; Apply closes with RESULT_OK
 * and the same map, each category picked or not as its box, in "filter_result".
 */
class ActivityTabFilterActivity : BaseActivity(), NavigationHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val filters = intent.getSerializableExtra("filter_map") as? Map<Any, FilterAttribute> ?: emptyMap()
        @Suppress("UNCHECKED_CAST")
        val tracking = intent.getSerializableExtra("tracking_properties") as? Map<String, Any?> ?: emptyMap()
        val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        rows.addView(CompassToolbar(this).apply {
            title = getString(R.string.contact_activity_filters_title)
            setNavigationOnClickListener { finish() }
        })
        val boxes = filters.entries.sortedBy { it.value.order }.map { (key, attribute) ->
            key to CheckBox(this).apply {
                text = attribute.label
                isChecked = attribute.isSelected()
                rows.addView(this)
            }
        }
        rows.addView(Button(this).apply {
            text = getString(R.string.contact_activity_filters_apply)
            setOnClickListener {
                val result = LinkedHashMap<Any, FilterAttribute>()
                boxes.forEach { (key, box) ->
                    val attribute = filters.getValue(key)
                    result[key] = FilterAttribute(attribute.label, box.isChecked, attribute.order)
                }
                AnalyticsHolder.tracker?.track("activity_filters_applied", tracking)
                setResult(Activity.RESULT_OK, Intent().putExtra("filter_result", result as Serializable))
                finish()
            }
        })
        setContentView(rows)
    }
}
