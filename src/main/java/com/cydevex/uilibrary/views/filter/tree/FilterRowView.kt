/*
 * Builds in code, with Anko, one horizontal row that holds a tri-state checkbox and a small arrow
 * image, and gives lookups for both by their ids. The row fills its parent's width and has 18dp
 * padding on every side. The companion's extension functions let any holder of the row find the
 * two children without repeating the ids.
 */
package com.cydevex.uilibrary.views.filter.tree

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.wrapContent
import com.cydevex.uilibrary.R

class FilterRowView : AnkoComponent<Context> {
    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                padding = dip(18)

                // Theme 0 makes Anko build the checkbox with the given context as it is, without
                // wrapping it in a themed context.
                ankoView({ CheckBoxTriStates(it) }, theme = 0) {
                    id = R.id.nms_checkbox3
                    textSize = 16f
                    padding = dip(32)
                }.lparams {
                    height = wrapContent
                    // Width 0 with weights 9 and 1 splits the free width 9:1, so with 400px to
                    // share the checkbox gets 360px and the arrow 40px.
                    width = dip(0)
                    weight = 9f
                    gravity = Gravity.START
                }

                imageView {
                    id = R.id.nms_drop_arrow
                    imageResource = R.drawable.ic_drop_arrow
                    // The arrow starts with a Boolean tag of false, so code reading the tag gets a
                    // Boolean.
                    tag = false
                }.lparams {
                    height = dip(24)
                    width = dip(0)
                    weight = 1f
                    gravity = Gravity.CENTER
                }
            }
        }
    }

    companion object lookup {
        fun View.findCheckBox(): CheckBoxTriStates = findViewById(R.id.nms_checkbox3)
        fun View.findDropArrow(): ImageView = findViewById(R.id.nms_drop_arrow)
    }
}
