package com.cydevex.compass.qualifiedLeads.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.designsystem.library.components.IconTextView
import com.cydevex.uilibrary.views.GenericBottomSheet
import com.instabug.library.fu4
import com.instabug.library.fy1
import com.instabug.library.fy4
import com.instabug.library.ig1
import kotlinx.coroutines.Dispatchers
import com.instabug.library.qe
import org.jetbrains.anko.matchParent
import com.instabug.library.r31
import com.instabug.library.y67
import com.instabug.library.yf

/**
 * Same row pattern for websites; all children of the parent are cast to AddWebsiteView.
 */
class AddWebsiteView constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    val binding: qe
    var inputBox: CompassTextInputLayout
    var spinnerText: TextView
    var textView: TextView
    var iconTextView: IconTextView
    var model: yf = yf()
    var leadHelper = fy4()
    lateinit var sourceView: y67
    var customBox: CompassTextInputLayout

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated into this view, so its children exist before the findViewById calls.
        binding = fy1.e(
            layoutInflater,
            R.layout.add_contact_website,
            this,
            true
        )

        binding.W(model)

        inputBox = findViewById(R.id.box)
        spinnerText = findViewById(R.id.spinner_text)
        textView = findViewById(R.id.add_more_text)
        iconTextView = findViewById(R.id.delete_image)
        customBox = findViewById(R.id.custom_box)

        // Deleting a row makes the add-more text visible on the row left last; the parent must not
        // end up empty.
        iconTextView.setOnClickListener {
            val parentViewGroup = parent as ViewGroup
            parentViewGroup.removeView(this)
            (parentViewGroup.getChildAt(parentViewGroup.childCount - 1) as AddWebsiteView).textView.visibility =
                View.VISIBLE
        }

        // Defaults to the "Personal" position in fu4.a.g(); setupBottomSheet reads model.c().e()
        // as an index, so this must come first.
        model.c().o(fu4.a.g().indexOf("Personal"))

        setupBottomSheet(binding)

        textView.setOnClickListener {
            val parentViewGroup = parent as ViewGroup

            // A third child in the parent stops further additions.
            if (parentViewGroup.childCount == 3) return@setOnClickListener
            textView.visibility = View.GONE

            val newAddWebsiteView =
                AddWebsiteView(context, attrs)
            // Text and hint are copied so the added row matches this one.
            newAddWebsiteView.textView.text = textView.text
            newAddWebsiteView.inputBox.hint = inputBox.hint
            newAddWebsiteView.iconTextView.visibility = View.VISIBLE
            newAddWebsiteView.model.c().o(fu4.a.g().indexOf("Personal"))
            parentViewGroup.addView(newAddWebsiteView)
        }

    }

    private fun setupBottomSheet(binding: qe) {
        sourceView = leadHelper.a(
            context.getString(R.string.select_label),
            ig1.f()
        )

        model.c().e()
            ?.let {
                // The value must be a valid index into fu4.a.g().
                it as Int
                sourceView.l(r31.d(fu4.a.g()[it]))
                binding.U.text = fu4.a.g()[it]
            }

        sourceView.f().t()
        // The first picked item drives the label, sourceView and model; indexOf needs its text to
        // match an entry of fu4.a.g().
        sourceView.f()
            .subscribe(
                Dispatchers.Main,
                onNext = {
                    binding.U.text = it.first().toString()
                    sourceView.l(r31.d(it.first().toString()))
                    model.c().o(fu4.a.g().indexOf(it.first().toString()))
                }
            )

        binding.T.setOnClickListener {
            GenericBottomSheet.Companion.show(
                sourceView,
                sourceView.title,
                context
            )
        }
    }

    fun setCustomBoxVisibility(isSelected: Boolean) {
        if (isSelected) {
            binding.R.layoutParams.width = resources.getDimensionPixelSize(R.dimen.dimen_128dp)
            customBox.visibility = View.VISIBLE
        } else {
            binding.R.layoutParams.width = matchParent
            customBox.visibility = View.GONE
        }
    }

}
