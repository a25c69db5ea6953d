/*
 * Wraps an inflated free-text cell. Setters push a keyword list, hint or label into its views, and
 * a text watcher publishes the keyword field's text to presenter, with null standing for an empty
 * field.
 */
package com.cydevex.uilibrary.views.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.cydevex.uilibrary.R
import androidx.lifecycle.MutableLiveData

class FreeTextCellView(val context: Context, private val parent: ViewGroup) {
    val presenter = MutableLiveData<String?>()
    /**
     * Inflated against parent only for layout parameters, so the caller must add rootView to a
     * hierarchy itself.
     */
    val rootView: View = LayoutInflater.from(context).inflate(R.layout.free_text_cell_view, parent, false)

    private val keywordsLabelLazy = lazy { rootView.findViewById<TextView>(R.id.keywords_label) }
    private val keywordsLazy = lazy { rootView.findViewById<EditText>(R.id.keywords) }

    val keywordsLabel: TextView
        get() = keywordsLabelLazy.value

    fun getKeywords(): EditText = keywordsLazy.value

    var keywordList: ArrayList<String>? = null
        set(value) {
            field = value
            // Joins with a comma and space, so ["a", "b"] shows as "a, b". setText also fires the
            // watcher, so presenter receives that joined text, and a null list clears the field so
            // presenter gets null.
            getKeywords().setText(value?.joinToString(", "))
        }

    var hintResId: Int? = null
        set(value) {
            field = value
            // A null value keeps the current hint. hintResId and hint write the same property, so
            // whichever is set later wins.
            if (value != null) {
                getKeywords().hint = context.getString(value)
            }
        }

    var hint: String? = null
        set(value) {
            field = value
            if (value != null) {
                getKeywords().hint = value
            }
        }

    var keywordsLabelResId: Int? = null
        set(value) {
            field = value
            if (value != null) {
                keywordsLabel.setText(value)
            }
        }

    init {
        getKeywords().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // LiveData.setValue must run on the main thread, which holds for edits that come
                // from the EditText.
                presenter.setValue(if (s.isNullOrEmpty()) null else s.toString())
            }
        })
    }
}
