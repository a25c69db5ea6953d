/*
 * Builds the add-to-collection layout in code with Anko and keeps the views the activity must
 * drive, handing them out through getter methods. Every stored view is assigned only while
 * createView runs, so the activity has to build the view before calling any getter. The listing
 * card arrives already made and is added as it is, so its contents stay the caller's to fill. Both
 * headers start gone, and showing them is left to whoever fills the two radio groups.
 */
package com.cydevex.compass.activities.collections

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cydevex.compass.R
import com.cydevex.uilibrary.views.MultiRowView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import unnamed.ColorPalette

/**
 * The add-to-collection screen: a toolbar, the listing being added (listingCard), a search field,
 * a row that creates a new collection, then the user's own collections (choices) and the ones
 * shared with the user (options), each under a header that stays hidden until it has collections.
 */
class AddToCollectionActivityUI(
    private val listingCard: MultiRowView
) : AnkoComponent<AddToCollectionActivity> {

    /**
     * Assigned only in createView; because these are lateinit, reading one through its getter
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var searchInput: EditText
    private lateinit var createCollectionButton: TextView
    private lateinit var choicesHeader: TextView
    private lateinit var choicesGroup: RadioGroup
    private lateinit var optionsHeader: TextView
    private lateinit var optionsGroup: RadioGroup

    fun toolbar(): Toolbar = toolbar

    fun searchInput(): EditText = searchInput

    fun createCollectionButton(): TextView = createCollectionButton

    fun choicesHeader(): TextView = choicesHeader

    fun choicesGroup(): RadioGroup = choicesGroup

    fun optionsHeader(): TextView = optionsHeader

    fun optionsGroup(): RadioGroup = optionsGroup

    override fun createView(ui: AnkoContext<AddToCollectionActivity>): View = with(ui) {
        verticalLayout {
            backgroundColor = ColorPalette.cardColor
            // A theme id of 0 leaves the toolbar on the surrounding theme.
            toolbar = ankoView({ Toolbar(it) }, 0) {
                setTitle(R.string.add_to_collection_title)
            }
            // Set after the builder has already added the toolbar, replacing the params it was
            // given then, so it spans the full width.
            toolbar.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            addView(listingCard, LinearLayout.LayoutParams(matchParent, wrapContent))
            // A one-dp line parting the listing card from the search field.
            view {
                backgroundColor = ColorPalette.divider()
            }.layoutParams = LinearLayout.LayoutParams(matchParent, dip(1))
            // The id lets the field's typed text be saved and restored by the framework when the
            // activity is recreated.
            searchInput = editText {
                id = R.id.add_to_collection_search
                hintResource = R.string.search_collections
                maxLines = 1
                isSingleLine = true
            }
            searchInput.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                leftMargin = dip(16)
                rightMargin = dip(16)
            }
            // Height 0 with weight 1 makes this scroll view take all space left under the toolbar,
            // card and search field, so only the collections scroll.
            scrollView {
                verticalLayout {
                    val padding = dip(16)
                    // Top padding is 0 because the create row below carries its own top padding.
                    setPadding(padding, 0, padding, padding)
                    createCollectionButton = textView {
                        id = R.id.add_to_collection_create
                        textResource = R.string.create_new_collection
                        setTextColor(ColorPalette.primary())
                        textSize = 16f
                        setPadding(0, padding, 0, padding)
                    }
                    // Stays GONE here; nothing in this class shows it.
                    choicesHeader = textView {
                        textResource = R.string.my_collections
                        setTextColor(ColorPalette.secondaryColor)
                        visibility = View.GONE
                    }
                    // A RadioGroup keeps at most one of its own buttons checked; choices and
                    // options are separate groups.
                    choicesGroup = ankoView({ RadioGroup(it) }, 0) {
                        id = R.id.add_to_collection_choices
                    }
                    optionsHeader = textView {
                        textResource = R.string.shared_collections
                        setTextColor(ColorPalette.secondaryColor)
                        visibility = View.GONE
                    }
                    optionsGroup = ankoView({ RadioGroup(it) }, 0) {
                        id = R.id.add_to_collection_options
                    }
                }
            }.layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1f)
        }
    }
}
