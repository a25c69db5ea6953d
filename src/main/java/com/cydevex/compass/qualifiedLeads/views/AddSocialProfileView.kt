package com.cydevex.compass.qualifiedLeads.views

import android.content.Context
import android.text.InputType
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
import com.instabug.library.cg8
import com.instabug.library.fu4
import com.instabug.library.fy1
import com.instabug.library.fy4
import com.instabug.library.ig1
import kotlinx.coroutines.Dispatchers
import com.instabug.library.qf
import org.jetbrains.anko.matchParent
import com.instabug.library.r31
import com.instabug.library.y67

/**
 * Rows share one parent; the handlers below cast every child of it to this type.
 */
class AddSocialProfileView constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    val binding: qf
    var inputBox: CompassTextInputLayout
    var spinnerText: TextView
    var textView: TextView
    var iconTextView: IconTextView
    var model = cg8()
    var leadHelper = fy4()
    lateinit var sourceView: y67
    var customBox: CompassTextInputLayout

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated into this view, so the findViewById lookups below can resolve.
        binding = fy1.e(
            layoutInflater,
            R.layout.add_social_profile,
            this,
            true
        )

        binding.W(model)

        inputBox = findViewById(R.id.box)
        spinnerText = findViewById(R.id.spinner_text)
        textView = findViewById(R.id.add_more_text)
        iconTextView = findViewById(R.id.delete_image)
        customBox = findViewById(R.id.custom_box)
        inputBox.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)

        // Re-shows the add-more text on the new last row; at least one row must remain.
        iconTextView.setOnClickListener {
            val parentViewGroup = parent as ViewGroup
            parentViewGroup.removeView(this)
            (parentViewGroup.getChildAt(parentViewGroup.childCount - 1) as AddSocialProfileView).textView.visibility =
                View.VISIBLE
        }

        // Must precede setupBottomSheet, which reads model.c().e() as an index into fu4.a.e().
        model.c().o(fu4.a.e().indexOf("Facebook"))

        setupBottomSheet(binding)

        textView.setOnClickListener {
            val parentViewGroup = parent as ViewGroup

            // Adding is ignored when the parent holds three children.
            if (parentViewGroup.childCount == 3) return@setOnClickListener
            textView.visibility = View.GONE

            val newAddProfileView =
                AddSocialProfileView(context, attrs)
            newAddProfileView.textView.text = textView.text
            newAddProfileView.inputBox.hint = inputBox.hint
            newAddProfileView.iconTextView.visibility = View.VISIBLE
            inputBox.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)
            newAddProfileView.model.c().o(fu4.a.e().indexOf("Facebook"))
            // Appended last, so it becomes the row whose add-more text stays visible.
            parentViewGroup.addView(newAddProfileView)
        }

    }

    private fun setupBottomSheet(binding: qf) {
        sourceView = leadHelper.a(
            context.getString(R.string.select_label),
            ig1.e()
        )

        model.c().e()
            ?.let {
                // The stored index must lie within fu4.a.e().
                it as Int
                sourceView.l(r31.d(fu4.a.e()[it]))
                binding.U.text = fu4.a.e()[it]
            }

        sourceView.f().t()
        // Takes the first picked item; its text goes back through indexOf, so it must match an
        // entry of fu4.a.e().
        sourceView.f()
            .subscribe(
                Dispatchers.Main,
                onNext = {
                    binding.U.text = it.first().toString()
                    sourceView.l(r31.d(it.first().toString()))
                    model.c().o(fu4.a.e().indexOf(it.first().toString()))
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

    /**
     * When selected, the width is fixed at 128dp and the custom box is shown; otherwise the width
     * comes from matchParent and the box is hidden.
     */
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
