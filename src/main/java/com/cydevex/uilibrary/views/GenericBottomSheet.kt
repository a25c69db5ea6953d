package com.cydevex.uilibrary.views

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.jetbrains.anko.AnkoContext

/**
 * Shows a FilterView in a bottom sheet under a label. One sheet per label is open at a time;
 * when a sheet closes, its view's onPause runs so the view can hand over its result.
 */
class GenericBottomSheet private constructor(
    private val owner: Context,
    private val label: String,
    private val contentView: FilterView
) : BottomSheetDialog(owner) {

    init {
        val content = LinearLayout(owner).apply { orientation = LinearLayout.VERTICAL }
        if (label.isNotEmpty()) {
            val padding = (16 * owner.resources.displayMetrics.density).toInt()
            content.addView(TextView(owner).apply {
                text = label
                textSize = 18f
                setPadding(padding, padding, padding, padding)
            })
        }
        content.addView(
            contentView.createView(AnkoContext.create(owner, owner, false)),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        setContentView(content)
        setOnDismissListener {
            if (openSheets[label] === this) openSheets.remove(label)
            contentView.onPause()
        }
    }

    companion object {
        private val openSheets = mutableMapOf<String, GenericBottomSheet>()

        /**
         * Opens [contentView] under [label]; with [addFilterFieldToLabel] the label is also given
         * to the view as its query.
         */
        @JvmStatic
        @JvmOverloads
        fun show(contentView: FilterView, label: String, context: Context, addFilterFieldToLabel: Boolean = false) {
            if (isShowing(label)) return
            if (addFilterFieldToLabel) contentView.setQuery(label)
            contentView.attach(context)
            val sheet = GenericBottomSheet(context, label, contentView)
            openSheets[label] = sheet
            sheet.show()
        }

        @JvmStatic
        fun isShowing(label: String): Boolean = openSheets[label]?.isShowing == true

        /**
         * Closes the sheet shown under [label], if it belongs to [context].
         */
        @JvmStatic
        fun dismiss(context: Context, label: String) {
            openSheets[label]?.takeIf { it.owner === context || it.context === context }?.dismiss()
        }
    }
}
