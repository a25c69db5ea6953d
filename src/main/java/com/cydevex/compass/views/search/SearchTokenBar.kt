/*
 * Builds a search bar with Anko in which chosen search tokens show as removable chips above a text
 * field. The tokens list pairs each token with its chip view and is the record for counts, lookups
 * and removals, while tokenLayout shows the same views. When the count reaches the limit, the
 * field is swapped for an error line, and removing a token below the limit swaps it back.
 * createView must run before chips are added, removed or cleared, and attachActivity must run
 * before the limit is hit or the field is tapped, since both touch lateinit fields.
 */
package com.cydevex.compass.views.search

import android.animation.LayoutTransition
import android.app.Activity
import android.graphics.Color
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.cydevex.compass.R
import com.cydevex.compass.viewmodels.listings.SearchSuggestViewModel
import com.cydevex.corelibrary.models.SearchToken
import com.cydevex.designsystem.library.components.CompassChipGroup
import com.cydevex.designsystem.library.extensions.dpToPx
import com.cydevex.uilibrary.utils.DisplayUtils
import com.cydevex.uilibrary.views.ScrollViewWithMaxHeight
import com.google.android.material.chip.ChipGroup
import androidx.lifecycle.MutableLiveData
import unnamed.SearchTokenUtils
import unnamed.FontFactory
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.margin
import android.content.Context
import unnamed.hideKeyboard as hideSoftKeyboard

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.editText
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

import snail.Observable

class SearchTokenBar : AnkoComponent<Context> {
    /**
     * Set only by attachActivity; read when the limit is hit and when the field is tapped.
     */
    private lateinit var activity: Activity
    var viewModel: SearchSuggestViewModel? = null
    private lateinit var tokenLayout: ChipGroup
    lateinit var searchText: EditText
    private lateinit var errorText: TextView
    /**
     * Created holding an empty list that is mutated in place and never replaced, which is what
     * every !! read of value relies on.
     */
    private val tokens = MutableLiveData<ArrayList<Pair<SearchTokenItem, View>>>(ArrayList())
    val tokenObservable = Observable<SearchToken>()

    companion object {}

    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            linearLayout {
                layoutTransition = LayoutTransition()
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
                verticalLayout {
                    // initialize scroll view to limit the size of chipGroup
                    val scrollView = ScrollViewWithMaxHeight(ui.ctx)
                    tokenLayout = CompassChipGroup(ui.ctx).apply {
                        setChipSpacingHorizontal(ui.ctx.dpToPx(4))
                        setChipSpacingVertical(ui.ctx.dpToPx(8))
                    }
                    scrollView.addView(tokenLayout)
                    // The chip area is capped at a quarter of the screen height, so a 2000px
                    // screen gives 500px. ui.ctx must be an Activity, or the cast throws.
                    scrollView.setMaxHeight(DisplayUtils.getScreenHeight(ui.ctx as Activity) / 4)
                    addView(scrollView)

                    editText {
                        imeOptions = EditorInfo.IME_ACTION_SEARCH
                        textSize = 16f
                        textColor = Color.BLACK
                        inputType = InputType.TYPE_CLASS_TEXT
                        backgroundColor = Color.WHITE
                        hintResource = R.string.search_bar_hint
                        typeface = FontFactory.typeface(ui.ctx)
                        minEms = 2
                        id = R.id.omnibox_edit_text
                        setHorizontallyScrolling(false)
                        searchText = this
                        setOnClickListener {
                            hideKeyboard()
                        }
                        // Only the search action closes the keyboard and consumes the event; other
                        // actions return false and fall through to default handling.
                        setOnEditorActionListener { v, actionId, _ -> if (actionId == EditorInfo.IME_ACTION_SEARCH) { v.hideSoftKeyboard(); true } else false }
                    }.lparams {
                        marginStart = context.dip(4)
                    }
                    textView {
                        errorText = this
                        textSize = 16f
                        textColor = Color.BLACK
                        backgroundColor = Color.WHITE
                        // The limit is read once here, so the text matches the viewModel present
                        // at creation; addTokenView rewrites it when the limit is reached.
                        text = ui.ctx.getString(R.string.search_bar_error, maxTokens)
                        typeface = FontFactory.typeface(ui.ctx)
                        visibility = View.GONE
                    }.lparams {
                        margin = context.dip(4)
                    }
                }.lparams(matchParent, matchParent)
            }
        }
    }

    /**
     * Twenty when the view model allows more tokens, five otherwise, including when viewModel is
     * null.
     */
    private val maxTokens
        get() = if (viewModel?.allowsMoreTokens() == true) 20 else 5

    private fun addTokenView(view: View) {
        searchText.hintResource = R.string.search_bar_hint
        tokenLayout.addView(view)
        // Equality triggers the switch: reaching exactly 5 tokens under the default limit hides
        // the field and shows the error.
        if (tokenCount == maxTokens) {
            searchText.visibility = View.GONE
            errorText.text = activity.getString(R.string.search_bar_error, maxTokens)
            errorText.visibility = View.VISIBLE
        }
    }

    fun addToken(searchToken: SearchToken, context: AnkoContext<Context>, addToLayout: Boolean = true) {
        // A token already in the list for which SearchTokenUtils.isSameToken holds is removed first, so the new token
        // replaces it instead of appearing twice.
        searchTokens.firstOrNull { SearchTokenUtils.isSameToken(it, searchToken) }?.also { removeToken(it) }
        val searchItem = SearchTokenItem(searchToken)
        val v = searchItem.createView(context)
        // A chip's remove tap drops the token and then emits it, so subscribers see the list
        // without it.
        searchItem.removeClicks.subscribe(onNext = {
            removeToken(searchToken)
            tokenObservable.next(searchToken)
        })
        tokens.value!!.add(Pair(searchItem, v))
        // With addToLayout false the token is counted, but its chip is not shown and the limit
        // check is skipped.
        if (addToLayout) addTokenView(v)
    }

    /**
     * Builds a new list on each read, in insertion order, so changing it does not change the bar.
     */
    val searchTokens: ArrayList<SearchToken>
        get() = tokens.value!!.map { it.first.searchToken } as ArrayList<SearchToken>

    val tokenCount: Int
        get() = tokens.value!!.size

    val isFull: Boolean
        get() = tokens.value!!.size == maxTokens

    private fun removeToken(token: SearchToken) {
        // Matches by equals on SearchToken and removes only the first match; an unknown token is
        // ignored.
        tokens.value!!.firstOrNull { it.first.searchToken == token }?.also { removeTokenPair(it) }
    }

    private fun removeTokenPair(pair: Pair<SearchTokenItem, View>) {
        tokens.value!!.remove(pair)
        tokenLayout.removeView(pair.second)
        // Going from 5 to 4 tokens under the default limit shows the field again and hides the
        // error.
        if (tokenCount < maxTokens) {
            searchText.visibility = View.VISIBLE
            errorText.visibility = View.GONE
        }
    }

    /**
     * Resets the list, the chips and the input state at once, without emitting anything on
     * tokenObservable.
     */
    fun clearTokens() {
        tokenLayout.removeAllViews()
        tokens.value!!.clear()
        searchText.visibility = View.VISIBLE
        errorText.visibility = View.GONE
    }

    fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    private fun hideKeyboard() {
        activity.hideSoftKeyboard()
    }
}
