/*
 * Builds the collaborator invitation screen as an Anko view tree and keeps references to the parts
 * that other code changes after the tree exists. createView stacks these parts from top to bottom:
 * a toolbar, a search row with an entry field and a hidden add button, a divider, a hidden banner,
 * a hidden message, and a frame. The frame overlays an empty-state column on a scrolling list of
 * row containers. Every lateinit field is assigned only inside createView, so reading one before
 * that call throws. Several sections start GONE and stay hidden until the holder of this object
 * shows them.
 */
package com.cydevex.compass.activities.collections

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.components.banner.Banner
import com.cydevex.designsystem.library.components.banner
import com.cydevex.designsystem.library.components.compassTextView
import com.cydevex.designsystem.library.components.compassToolbar
import com.cydevex.uilibrary.views.MultiRowView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.appBarLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import unnamed.ColorPalette
import unnamed.ColorScheme

/**
 * The constructor Context feeds only the two header builders at the bottom; everything else is
 * built from the AnkoContext that createView receives.
 */
class CollectionInvitationActivityUI(val context: Context) : AnkoComponent<Any> {
    lateinit var flContainer: FrameLayout
    lateinit var toolbar: CompassToolbar
    lateinit var searchText: TextView
    lateinit var addButton: ImageButton
    lateinit var collaboratorsToInvite: LinearLayout
    lateinit var agentEmailBanner: Banner
    lateinit var addedCollaboratorsContainer: LinearLayout
    lateinit var inviteCollabMessage: CompassTextView
    lateinit var agentsContainer: LinearLayout
    /**
     * emptyState and the scroll view share one FrameLayout, so whichever of them is visible fills
     * the same area.
     */
    lateinit var emptyState: LinearLayout
    lateinit var emailRows: LinearLayout
    lateinit var agentRows: LinearLayout
    /**
     * suggestions is the whole hideable section, header included, while suggestRows is only the
     * inner column that receives rows.
     */
    lateinit var suggestions: LinearLayout
    lateinit var suggestRows: LinearLayout

    /**
     * Each field is assigned by returning the built view from a DSL call or through also. Moving a
     * view to another branch of the tree keeps its reference working.
     */
    override fun createView(ui: AnkoContext<Any>): LinearLayout = with(ui) {
        verticalLayout {
            backgroundColor = ColorPalette.surfaceBackground()
            layoutParams = LinearLayout.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)

            appBarLayout {
                toolbar = compassToolbar {
                    titleResource = R.string.invite_collaborator_title
                }.lparams(width = matchParent)
            }.lparams(width = matchParent)

            linearLayout {
                backgroundColor = ColorPalette.surfaceBackground()

                // The field is created by editText but stored as a TextView, so callers see only
                // TextView members. It is limited to one line of plain text input.
                searchText = editText {
                    id = R.id.invite_collaborator_search_text
                    backgroundColor = ColorPalette.surfaceBackground()
                    textAppearance = R.style.CompassBody2Regular
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 1
                    inputType = InputType.TYPE_CLASS_TEXT

                    hintResource = R.string.enter_name

                }.lparams(width = dip(0), weight = 0.8f) {
                    verticalPadding = dip(12)
                    marginStart = dip(12)
                }

                // Both row children have width 0, so the 0.8 and 0.2 weights split the row. On a
                // 400px row the field gets 320px and this button area gets 80px.
                relativeLayout {
                    addButton = imageButton {
                        backgroundColor = ColorPalette.surfaceBackground()
                        imageResource = R.drawable.ic_add_collaborator
                        // The 24dp button is hidden at first. Its RelativeLayout parent keeps the
                        // 20% slot, so the search field does not widen when the button is gone.
                        visibility = View.GONE
                    }.lparams(width = dip(24), height = dip(24)) {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        rightMargin = dip(16)
                    }

                }.lparams(width = dip(0), height = matchParent, weight = 0.20f) {
                }
            }

            view {
                backgroundColor = ColorScheme.lineGraySecondary
            }.lparams(width = matchParent, height = dip(1))

            // The banner starts hidden and its title may wrap onto several lines. It has a dismiss
            // icon and an action button.
            agentEmailBanner = banner {
                titleTextView.singleLine = false
                titleTextRes = R.string.can_t_invite_agent_msg
                iconRes = R.drawable.ds_icon_triangle_with_exclamation_point
                actionButtonTextRes = R.string.find_agent
                showDismissIcon = true
                bannerType = 2
                visibility = View.GONE
            }

            // The 16dp margins on both sides and the 8dp top and 16dp bottom margins set this
            // hidden message apart from the list below it.
            inviteCollabMessage = compassTextView {
                textResource = R.string.invite_collaborator_message
                textAppearance = R.style.CompassBody2Regular
                visibility = View.GONE
            }.lparams(width = matchParent, height = wrapContent) {
                topMargin = dip(8)
                bottomMargin = dip(16)

                horizontalMargin = dip(16)
            }

            frameLayout {
                verticalLayout {
                    compassTextView {
                        textResource = R.string.searching_with_someone
                        textAppearance = R.style.CompassBody1Medium
                        textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                    }
                    compassTextView {
                        textResource = R.string.searching_with_someone_detail
                        textAppearance = R.style.CompassBody2Regular
                        textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                    }.lparams {
                        topMargin = dip(6)
                        horizontalMargin = dip(24)
                    }
                }.lparams(matchParent, matchParent) {
                    // The 160dp top margin pushes the two centred empty-state lines down into the
                    // frame instead of leaving them at its top edge.
                    topMargin = dip(160)
                }.also { emptyState = it }

                scrollView {
                    verticalLayout {
                        verticalLayout {
                            // A 10dp blank view spaces the first list section away from the
                            // divider area above it.
                            view().lparams(height = dip(10))

                            verticalLayout {
                                // Inside this column the order is fixed: pending invitees, then
                                // email rows, then the suggestions block.
                                collaboratorsToInvite = verticalLayout()

                                emailRows = verticalLayout()

                                verticalLayout {
                                    visibility = View.GONE
                                    suggestionsHeader {
                                    }
                                    suggestRows = verticalLayout()
                                }.also { suggestions = it }
                            }

                        }.also { addedCollaboratorsContainer = it }

                        // The agents section is a sibling that follows
                        // addedCollaboratorsContainer, so it scrolls below all of that container's
                        // rows and starts hidden.
                        verticalLayout {
                            backgroundColor = ColorPalette.surfaceBackground()
                            visibility = View.GONE
                            agentsHeader {
                            }
                            agentRows = verticalLayout()
                        }.also { agentsContainer = it }

                    }
                }
            }.also { flContainer = it }

        }
    }

    // Header rows are built with the activity context rather than the parent's
    fun ViewManager.suggestionsHeader(
        function: View.() -> Unit
    ): View {
        // The factory ignores the context that ankoView passes in. Theme 0 builds the view without
        // a theme wrapper, and init runs on the returned view after it is added. Both callers pass
        // empty blocks.
        return ankoView({
            MultiRowView(context).apply {
                setOneRow(true)
                setLeftIconResource(R.drawable.ic_lightbulb)
                setTitleResource(R.string.suggestions)
            }.view
        }, theme = 0, init = function)
    }

    /**
     * Builds the same single-row header as suggestionsHeader but with no left icon, titled with
     * the agents string.
     */
    fun ViewManager.agentsHeader(
        function: View.() -> Unit
    ): View {
        return ankoView({
            MultiRowView(context).apply {
                setOneRow(true)
                setTitleResource(R.string.agents)
            }.view
        }, theme = 0, init = function)
    }
}
