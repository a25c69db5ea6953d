/*
 * Builds the saved search settings layout in code with Anko and exposes its widgets as fields for
 * SavedSearchSettingsActivity to fill and wire. The toolbar sits above a scroll view that takes
 * all the remaining height. The scroll view stacks the injected name field, the two switches, an
 * empty radio group and the Delete button.
 */
package com.cydevex.compass.activities.savedSearches

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import com.cydevex.compass.R
import com.cydevex.compass.views.shared.FormEditTextField
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * The saved search settings screen: the toolbar, then a scrolling form with the name field, the
 * push and e-mail switches, the e-mail frequency choices (the activity adds its radio buttons to
 * [frequencyContainer]) and Delete.
 */
class SavedSearchSettingsActivityUI(private val savedSearchNameField: FormEditTextField) :
    AnkoComponent<SavedSearchSettingsActivity> {
    /**
     * These fields are assigned only inside createView, so reading any of them before it runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar
    lateinit var pushNotificationSwitch: SwitchListLineItem
    lateinit var emailNotificationSwitch: SwitchListLineItem
    lateinit var frequencyContainer: RadioGroup
    lateinit var deleteButton: Button

    override fun createView(ui: AnkoContext<SavedSearchSettingsActivity>): View = with(ui) {
        verticalLayout {
            // Theme 0 adds the view with no theme override; its layout params are set on the next
            // line because no lparams block is used.
            toolbar = ankoView({ Toolbar(it) }, 0) {}
            toolbar.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            // The layout params set after this block give a height of 0 with weight 1, which makes
            // the scroll view fill the space below the toolbar.
            scrollView {
                verticalLayout {
                    val padding = dip(16)
                    // The name field builds its own view through a separate AnkoContext with no
                    // owner, and that view is added here; its bottom padding is 0.
                    addView(savedSearchNameField.createView(AnkoContext.create(ctx, null as Any?)).apply {
                        setPadding(padding, padding, padding, 0)
                    })
                    pushNotificationSwitch = ankoView({ SwitchListLineItem(it) }, 0) {}
                    emailNotificationSwitch = ankoView({ SwitchListLineItem(it) }, 0) {}
                    // The radio group starts empty; the activity adds one radio button per
                    // frequency.
                    frequencyContainer = ankoView({ RadioGroup(it) }, 0) {
                        setPadding(padding, 0, padding, 0)
                    }
                    deleteButton = ankoView({ Button(it) }, 0) {
                        setText(R.string.delete_saved_search)
                    }
                    // The margins use the same 16dp as the padding, so the button lines up with
                    // the name field and the frequency choices.
                    deleteButton.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                        setMargins(padding, padding, padding, padding)
                    }
                }
            }.layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1f)
        }
    }
}
