package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import apiv3.gen.listingtranslation.processedlisting.SchoolInfo
import com.cydevex.compass.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip

/**
 * One school of a listing's schools: its name, then its rating out of 10 (when rated), grades,
 * kind and distance, for example "8/10 · Grades K-5 · Public · 0.4 mi".
 */
class SchoolRowUI(private val school: SchoolInfo, private val context: Context) : AnkoComponent<Context> {

    override fun createView(ui: AnkoContext<Context>): View {
        val row = LinearLayout(ui.ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, dip(8), 0, dip(8))
        }
        row.addView(TextView(ui.ctx).apply { text = school.name })
        row.addView(TextView(ui.ctx).apply { text = details() })
        ui.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        return row
    }

    private fun details(): String = listOfNotNull(
        school.greatSchoolsRating?.let { context.getString(R.string.school_rating, it) },
        school.gradesOffered?.takeIf { it.isNotBlank() }?.let { context.getString(R.string.school_grades, it) },
        school.greatSchoolsType?.name?.lowercase()?.replaceFirstChar { it.uppercase() },
        school.distance?.takeIf { it.isNotBlank() }?.let { context.getString(R.string.school_distance, it) },
    ).joinToString(" · ")
}
