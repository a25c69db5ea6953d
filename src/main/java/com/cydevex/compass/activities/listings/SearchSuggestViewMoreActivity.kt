/*
 * Lists the recent search tokens the caller passed in and returns whichever one is tapped. The
 * adapter's tokenClicks stream feeds returnSearchToken, which sets RESULT_OK with the token under
 * "search_token" and finishes. Closing through the toolbar finishes without setting a result, so
 * the caller sees a cancelled result.
 */
package com.cydevex.compass.activities.listings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.corelibrary.models.SearchToken
import unnamed.ActivitySearchSuggestViewMoreBinding
import unnamed.NavigationHost
import unnamed.RecentSearchTokenAdapter
import unnamed.hideKeyboard

class SearchSuggestViewMoreActivity : BaseActivity(), NavigationHost {
    /**
     * An absent or non-list extra gives an empty list, so the screen opens with no rows.
     */
    private val recentSearchTokens by lazy { intent.getSerializableExtra("recent_search_tokens") as? List<SearchToken> ?: emptyList() }

    fun returnSearchToken(searchToken: SearchToken) {
        val intent = Intent().apply {
            putExtra("search_token", searchToken)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private val binding by lazy { ActivitySearchSuggestViewMoreBinding.inflate(layoutInflater) }

    private val listAdapter by lazy { RecentSearchTokenAdapter(recentSearchTokens) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the toolbar and recycler view are configured, since they
        // come from the inflated binding.
        setContentView(binding.root)
        setupToolbar()
        setupAdapter()
        setupBindings()
    }

    private fun setupBindings() {
        listAdapter.tokenClicks.subscribe(onNext = ::returnSearchToken)
    }

    private fun setupAdapter() {
        binding.recyclerView.adapter = listAdapter
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_blue_close)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button is shown as a close icon. It hides any open keyboard before
            // leaving.
            android.R.id.home -> {
                hideKeyboard()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
