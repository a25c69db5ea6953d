/*
 * Holds a bar of removable search chips above a search field, keeping each SearchToken paired with
 * its chip in tokenPairs so the model and the view are removed together. addToken first replaces
 * any token judged the same. It then builds a chip whose close icon removes the token and calls
 * onTokenRemoved, and it may add that chip to the container. Once the count reaches maxTokens, the
 * field is hidden and an error is shown; removing a token below that limit restores the field.
 */
package com.cydevex.compass.views.search

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.SearchToken
import com.cydevex.designsystem.library.components.CompassChip
import com.cydevex.uilibrary.utils.DisplayUtils
import unnamed.SearchTokenBarBinding
import unnamed.SearchTokenUtils
import unnamed.hideKeyboard

class SearchTokenBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr)
{
    private val binding: SearchTokenBarBinding

    private val tokenPairs: MutableList<Pair<SearchToken, CompassChip>> = mutableListOf()

    val tokens: ArrayList<SearchToken>
        get() = tokenPairs.map { it.first } as ArrayList<SearchToken>

    val searchText: EditText
        get() = binding.searchText

    private val tokensCount: Int
        get() = tokenPairs.size

    var onTokenRemoved: ((SearchToken) -> Unit)? = null

    var maxTokens = 5

    init
    {
        binding = SearchTokenBarBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        this.layoutTransition = LayoutTransition()
        // Caps the chip area at a quarter of the screen height; the cast requires the context to
        // be an Activity.
        binding.tokenScrollView.maxHeight = DisplayUtils.getScreenHeight(context as Activity) / 4

        binding.searchText.run {
            setOnClickListener {
                this@SearchTokenBarView.hideKeyboard()
            }
            this.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    this.hideKeyboard()
                    true
                } else
                {
                    false
                }
            }
        }
    }

    fun addTokenView(view: View)
    {
        binding.searchText.hint = context.getString(R.string.search_bar_hint)

        binding.tokenContainer.addView(view)

        // Checked after addToken has already stored the pair, so with maxTokens 5 the fifth chip
        // hides the field. Tokens added with addToView false count toward the limit but do not run
        // this check.
        if (tokensCount == maxTokens)
        {
            binding.searchText.visibility = View.GONE
            binding.errorText.text = context.getString(R.string.search_bar_error, maxTokens)
            binding.errorText.visibility = View.VISIBLE
        }
    }

    fun addToken(searchToken: SearchToken, addToView: Boolean = true)
    {
        tokens.firstOrNull {
            SearchTokenUtils.isSameToken(it, searchToken)
        }?.also {
            removeToken(it)
        }

        val tokenClearClick = View.OnClickListener { _: View ->
            removeToken(searchToken)
            // Called only for clicks on the chip's close icon, not for removals made in code.
            onTokenRemoved?.invoke(searchToken)
        }
        val chip = createChip(searchToken, tokenClearClick)
        tokenPairs.add(Pair(searchToken, chip))
        if (addToView)
        {
            addTokenView(chip)
        }
    }

    fun isFull() = tokenPairs.size == maxTokens

    fun removeToken(token: SearchToken)
    {
        tokenPairs.firstOrNull()
        {
            it.first == token
        }?.also {
            removeTokenPair(it)
        }
    }

    fun removeTokenPair(pair: Pair<SearchToken, CompassChip>)
    {
        tokenPairs.remove(pair)
        binding.tokenContainer.removeView(pair.second)
        // For example, removing one of five chips with maxTokens 5 leaves 4 and shows the field
        // again.
        if (tokensCount < maxTokens)
        {
            binding.searchText.visibility = View.VISIBLE
            binding.errorText.visibility = View.GONE
        }
    }

    fun clearTokens()
    {
        binding.tokenContainer.removeAllViews()
        tokenPairs.clear()
        binding.searchText.visibility = View.VISIBLE
        binding.errorText.visibility = View.GONE
    }

    fun hideKeyboard()
    {
        // Does nothing when the context is not an Activity.
        val activity: Activity = context as? Activity ?: return

        activity.hideKeyboard()
    }

    fun createChip(searchToken: SearchToken, clearClicked: OnClickListener): CompassChip
    {
        return CompassChip(context).apply {
            this.text = searchToken.query
            this.ellipsize = TextUtils.TruncateAt.END
            this.setOnCloseIconClickListener(clearClicked)
        }
    }

    companion object
}
