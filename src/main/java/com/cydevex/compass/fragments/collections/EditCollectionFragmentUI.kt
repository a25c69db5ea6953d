/*
 * Builds an edit-collection settings screen with the Anko layout DSL: a toolbar, a progress bar
 * and a scrollable form. The form holds a name input, push and email switch rows for two
 * notification sections, a collaborators list and a delete button. The name input comes from the
 * injected component, and each section header is a SectionHeader wrapped into the DSL by the
 * extension helpers at the end. Every lateinit field is assigned only while createView runs, so
 * createView must be called before any field is read.
 */
package com.cydevex.compass.fragments.collections

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.components.compassRadioGroup
import com.cydevex.designsystem.library.components.compassToolbar
import com.cydevex.designsystem.library.components.doubleLineListItem
import com.cydevex.designsystem.library.components.materialButton
import com.cydevex.designsystem.library.components.switchListLineItem
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.design.appBarLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import unnamed.ColorPalette
import unnamed.SectionHeader
import org.jetbrains.anko.AnkoComponent

/**
 * The injected component is drawn inside the form by nameInputView, using the context of its
 * parent layout.
 */
class EditCollectionFragmentUI(private val collectionNameComponent: AnkoComponent<Context>) : AnkoComponent<Any?> {
    /**
     * Reading any of these lateinit views before createView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar

    lateinit var mainView: ScrollView
    lateinit var collaboratorsContainer: LinearLayout
    lateinit var emailCollectionActivityRadioGroup: RadioGroup
    lateinit var emailListingUpdatesRadioGroup: RadioGroup

    lateinit var pushCollectionActivityView: SwitchListLineItem
    lateinit var emailCollectionActivityView: SwitchListLineItem
    lateinit var pushListingUpdatesView: SwitchListLineItem
    lateinit var emailListingUpdatesView: SwitchListLineItem

    lateinit var addCollaboratorButtonView: View
    lateinit var deleteCollectionButtonView: CompassMaterialButton

    lateinit var toolbar: CompassToolbar


    override fun createView(ui: AnkoContext<Any?>) = with(ui) {
        verticalLayout {
            backgroundColor = Color.WHITE
            lparams(width = matchParent, height = matchParent)
            // Lets the root layout hold focus in touch mode, giving focus somewhere to sit other
            // than an input field.
            isFocusableInTouchMode = true

            appBarLayout {
                toolbar = compassToolbar {
                    setTitle(R.string.settings_title)
                    navigationIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_back_arrow_blue)
                }.lparams(width = matchParent)
            }.lparams(width = matchParent, height = wrapContent)

            // Zero height with weight 1 gives the bar a share of the leftover vertical space, and
            // centre gravity places it in the middle of that share.
            progressBar = progressBar().lparams {
                width = wrapContent
                height = dip(0)
                weight = 1f
                gravity = Gravity.CENTER
            }

            scrollView {
                // Inside the scrollView block, this is the ScrollView, so mainView keeps the
                // scroll container itself rather than its inner layout.
                mainView = this
                verticalLayout {
                    // The empty init block adds nothing to the injected component's view; only its
                    // margins are set here: 24dp above and 16dp on each side.
                    nameInputView {}.lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(24)
                        horizontalMargin = dip(16)
                    }

                    collectionActivityHeaderView {}

                    // Each switch row takes its height from the shared single_list_item_height
                    // dimension, so all four rows are the same height.
                    pushCollectionActivityView = switchListLineItem().lparams(
                        width = matchParent,
                        height = context.resources.getDimensionPixelSize(R.dimen.single_list_item_height)
                    )

                    // A 1dp divider inset 16dp from the left separates the push row from the email
                    // row below it.
                    view {
                        backgroundColor = ColorPalette.divider()

                    }.lparams(width = matchParent, height = dip(1)) {
                        leftMargin = dip(16)
                    }

                    emailCollectionActivityView = switchListLineItem().lparams(
                        width = matchParent,
                        height = context.resources.getDimensionPixelSize(R.dimen.single_list_item_height)
                    )

                    // The radio group sits directly under the email switch, inset 8dp. No radio
                    // buttons are added to it in this method.
                    emailCollectionActivityRadioGroup = compassRadioGroup().lparams {
                        leftMargin = dip(8)
                    }

                    listingStatusUpdatesHeaderView {}
                    pushListingUpdatesView = switchListLineItem().lparams(
                        width = matchParent,
                        height = context.resources.getDimensionPixelSize(R.dimen.single_list_item_height)
                    )

                    view {
                        backgroundColor = ColorPalette.divider()

                    }.lparams(width = matchParent, height = dip(1)) {
                        leftMargin = dip(16)
                    }

                    emailListingUpdatesView = switchListLineItem().lparams(
                        width = matchParent,
                        height = context.resources.getDimensionPixelSize(R.dimen.single_list_item_height)
                    )

                    // Same layout as the radio group for collection activity, here placed under
                    // the listing-updates email switch.
                    emailListingUpdatesRadioGroup = compassRadioGroup().lparams {
                        leftMargin = dip(8)
                    }

                    collaboratorsHeaderView {}

                    // Starts with no children; the add-collaborator row always stays below
                    // anything placed in it.
                    collaboratorsContainer = verticalLayout().lparams(width = matchParent, height = wrapContent)

                    // Only title, icon and icon tint are set here, and no click listener is
                    // attached.
                    addCollaboratorButtonView =
                        doubleLineListItem {
                            titleResource = R.string.add_collaborator
                            startIcon = R.drawable.ic_plus
                            startIconColor = (
                                ContextCompat.getColor(
                                    context,
                                    R.color.black
                                )
                            )
                        }
                            .lparams(height = dip(48), width = matchParent)

                    // The danger theme overlay styles the button, but no label is set in this
                    // method. The 64dp top margin puts a gap between it and the collaborator rows.
                    deleteCollectionButtonView = materialButton(R.style.ThemeOverlay_CompassDangerButton) {
                    }.lparams(width = matchParent, height = dip(48)) {
                        horizontalMargin = dip(16)
                        bottomMargin = dip(16)
                        topMargin = dip(64)
                    }
                }
            }.lparams(width = matchParent, height = matchParent)
        }
    }

    /**
     * The helpers in this block share one pattern. ankoView builds the view from the factory
     * lambda, adds it to the receiver, and applies init to it. Passing 0 as the theme keeps the
     * parent's theme.
     */
    fun ViewManager.collectionActivityHeaderView(init: View.() -> Unit): View =
        ankoView({
            SectionHeader(R.string.collection_activity).createView(AnkoContext.create(it))
        }, 0, init)

    fun ViewManager.collaboratorsHeaderView(init: View.() -> Unit): View =
        ankoView({
            SectionHeader(R.string.collaborator_header_title).createView(AnkoContext.create(it))
        }, 0, init)

    fun ViewManager.listingStatusUpdatesHeaderView(init: View.() -> Unit): View =
        ankoView({
            SectionHeader(R.string.listing_updates).createView(AnkoContext.create(it))
        }, 0, init)

    fun ViewManager.nameInputView(init: View.() -> Unit): View =
        ankoView({
            // AnkoContext.create(it) hands the component the context that ankoView supplies, so
            // its view inherits the parent's theme.
            collectionNameComponent.createView(AnkoContext.create(it))
        }, 0, init)
}
