/*
 * Builds the workspace screen as an Anko view tree: a white column holding an app bar with a
 * toolbar, then a swipe-to-refresh scroll area stacking three sections for collections, saved
 * searches and saved buildings. Each section has a header, an empty-state text, a content view and
 * a progress bar. createView stores these views in the lateinit fields so the owning screen can
 * fill lists and switch visibility. The fields are usable only after createView has run. The
 * header helpers wrap other Anko components so their views can be added inline.
 */
package com.cydevex.compass.fragments.workspace

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassToolbar
import com.google.android.material.appbar.AppBarLayout
import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.space
import org.jetbrains.anko.support.v4.swipeRefreshLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.AnkoContext
import unnamed.CollaboratorsCardView
import unnamed.FontFactory
import unnamed.SectionHeader
import org.jetbrains.anko.AnkoComponent
import unnamed.appBarLayoutParams

/**
 * Reading any lateinit field before createView runs throws UninitializedPropertyAccessException,
 * so callers must build the view first.
 */
class WorkspaceFragmentUI(val savedSearchHeaderViewComponent: AnkoComponent<Context>) : AnkoComponent<Any?> {
    lateinit var parent: View
    lateinit var toolbar: Toolbar

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var collectionsRecyclerView: RecyclerView
    /**
     * Set to View.GONE in createView, so this text starts hidden until the owner shows it.
     */
    lateinit var collectionsEmptyState: View
    lateinit var collectionsProgressBar: ProgressBar
    lateinit var savedSearchesRecyclerView: RecyclerView
    lateinit var savedSearchesEmptyState: View
    lateinit var savedSearchesProgressBar: ProgressBar
    lateinit var savedBuildingsView: View
    lateinit var savedBuildingsEmptyState: View
    lateinit var savedBuildingsProgressBar: ProgressBar

    /**
     * One instance is created with this UI and reused by every createBuildingsHeader call.
     */
    val buildingsHeaderComponent = CollaboratorsCardView()

    /**
     * Returns the outer relativeLayout, which is also stored in parent. That assignment is
     * qualified with the outer class because the apply receiver is a View, whose own parent is a
     * different property.
     */
    override fun createView(ui: AnkoContext<Any?>): View  = with(ui) {
        relativeLayout {
            verticalLayout {
                backgroundColor = Color.WHITE
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
                // With theme = 0, ankoView builds the view on the current context without a theme
                // wrapper.
                ankoView({ AppBarLayout(it) }, theme = 0) {
                    toolbar = ankoView({ CompassToolbar(it) }, theme = 0) {
                        titleResource = R.string.workspace
                    }.appBarLayoutParams(matchParent)
                }
                // SwipeRefreshLayout holds one child, so all sections go inside a single
                // scrollView and column.
                swipeRefreshLayout {
                    scrollView {
                        verticalLayout {
                            // this@verticalLayout resolves to the innermost column opened just
                            // above. Headers therefore land between the section views, and call
                            // order here sets the order on screen.
                            createCollectionHeader(this@verticalLayout) {}
                            collectionsEmptyState = textView {
                                setVisibility(View.GONE)
                                textResource = R.string.no_collections
                                setTextSize(14f)
                                typeface = FontFactory.typeface(ctx)
                                textColor = Color.BLACK
                            }.lparams {
                                // margin sets all four sides to 16dp, then bottomMargin lowers
                                // only the bottom to 8dp. Swapping the two lines would give 16dp
                                // on every side.
                                margin = dip(16)
                                bottomMargin = dip(8)
                            }
                            collectionsRecyclerView = recyclerView {
                                // The collections list is the only view in this tree given an id.
                                id = R.id.consumer_collection_recycler_view
                            }.lparams(width = matchParent) {
                                margin = dip(16)
                                bottomMargin = dip(8)
                            }
                            // Without width or height arguments, lparams uses wrap_content, so the
                            // spinner is centred by gravity rather than stretched.
                            collectionsProgressBar = progressBar {
                            }.lparams {
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            createSavedSearchHeader(this@verticalLayout) {}
                            savedSearchesRecyclerView = recyclerView {
                            }.lparams(width = matchParent) {
                                margin = dip(16)
                                bottomMargin = dip(8)
                            }
                            savedSearchesEmptyState = textView {
                                textResource = R.string.no_saved_searches
                                setTextSize(14f)
                                typeface = FontFactory.typeface(ctx)
                                textColor = Color.BLACK
                            }.lparams {
                                margin = dip(16)
                                bottomMargin = dip(8)
                            }
                            savedSearchesProgressBar = progressBar {
                            }.lparams {
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            createSavedBuildingsHeader(this@verticalLayout) {}
                            savedBuildingsEmptyState = textView {
                                setVisibility(View.GONE)
                                textResource = R.string.no_saved_buildings
                                setTextSize(14f)
                                typeface = FontFactory.typeface(ctx)
                                textColor = Color.BLACK
                            }.lparams {
                                margin = dip(16)
                                bottomMargin = dip(8)
                            }
                            // The card from createBuildingsHeader is stored as savedBuildingsView
                            // and gets the same 16dp margins with an 8dp bottom margin as the
                            // lists.
                            savedBuildingsView = createBuildingsHeader(this@verticalLayout) {}.lparams(width = matchParent) {
                                margin = dip(16)
                                bottomMargin = dip(8)
                            }
                            savedBuildingsProgressBar = progressBar {
                            }.lparams {
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            // Leaves 48dp of blank space below the last section inside the scroll
                            // area.
                            space() { }.lparams(height = dip(48))
                        }
                    }
                }.apply { swipeRefreshLayout = this }
            }
        }.apply { this@WorkspaceFragmentUI.parent = this }
    }

    /**
     * init runs as the init block on the new header after it is added to manager. Every call in this
     * file passes an empty block.
     */
    fun createCollectionHeader(manager: ViewManager, init: View.() -> Unit): View {
        return manager.ankoView({
            SectionHeader(
                    titleResId = R.string.collections,
                    hasActionButton = true
            ).createView(AnkoContext.create(it))
        }, theme = 0, init = init)
    }

    /**
     * Each call runs createView again on the shared buildingsHeaderComponent and adds the result
     * to manager. init is then applied to the new view.
     */
    fun createBuildingsHeader(manager: ViewManager, init: View.() -> Unit): View {
        return manager.ankoView({
            buildingsHeaderComponent.createView(AnkoContext.create(it))
        }, theme = 0, init = init)
    }

    /**
     * Builds a SectionHeader with the saved-buildings title and an action button, in a new
     * AnkoContext on the factory's context.
     */
    fun createSavedBuildingsHeader(manager: ViewManager, init: View.() -> Unit): View {
        return manager.ankoView({
            SectionHeader(
                    titleResId = R.string.saved_buildings,
                    hasActionButton = true
            ).createView(AnkoContext.create(it))
        }, theme = 0, init = init)
    }

    /**
     * The saved-search header comes from the component passed to the constructor, so this class
     * does not set its content.
     */
    fun createSavedSearchHeader(manager: ViewManager, init: View.() -> Unit): View {
        return manager.ankoView({
            savedSearchHeaderViewComponent.createView(AnkoContext.create(it))
        }, theme = 0, init = init)
    }
}
