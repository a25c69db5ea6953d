/*
 * Connects a view-bound screen to LinkToCollectionViewModel, which loads collections a page at a
 * time and publishes them through getNewSearch, its loading flag and getSelectedCollection.
 * Loading starts on first creation, when the last row scrolls into view, and when the search text
 * changes, which first resets the view model. searchTerm is shared between the search watcher and
 * the scroll listener, so later pages follow the current search. The adapter only shows the list
 * it is handed; a tap goes to the view model, and the activity turns the selection it publishes
 * into the returned intent and finishes.
 */
package com.cydevex.compass.activities.collections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.factories.linkToCollectionViewModel
import com.cydevex.compass.viewmodels.collaboration.LinkToCollectionViewModel
import com.cydevex.uilibrary.views.MultiRowView
import unnamed.ActivityLinkToCollectionBinding
import unnamed.AppComponent
import unnamed.ListItem
import unnamed.ViewModelFactory

/**
 * Links to one of the user's own collections either the listings whose ids come as
 * "list_of_listings_ids" ("intent_flag_link_listing" true) or the saved search "saved_search_id" /
 * "saved_search_name". The collections are searched by name and loaded a page at a time as the
 * list scrolls; tapping one links to it and returns its id ("board_id"), its name ("board_title",
 * "collection_name") and its owner, the user ("board_owner_id").
 */
class LinkToCollectionActivity : BaseActivity() {

    /**
     * Passed with every selection, so the view model knows whether to link the listings or the
     * saved search.
     */
    private val linkListings: Boolean by lazy { intent.getBooleanExtra("intent_flag_link_listing", false) }

    private val viewModel: LinkToCollectionViewModel by lazy {
        // A missing extra becomes an empty list.
        val listingIds = intent.getStringArrayListExtra("list_of_listings_ids") ?: arrayListOf()
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(this).viewModelFactory().linkToCollectionViewModel(
                    intent.getStringExtra("saved_search_id") ?: "",
                    intent.getStringExtra("saved_search_name") ?: "",
                    listingIds
                )
            }
        ).get(LinkToCollectionViewModel::class.java)
    }

    private lateinit var binding: ActivityLinkToCollectionBinding
    /**
     * Built with the activity, but viewModel is only touched when a row is tapped, long after
     * onCreate. What is passed is the item's own position field, not the adapter index.
     */
    private val adapter = CollectionsAdapter { item -> viewModel.selectItem(item.position, linkListings) }

    /** The search term the list shows; null shows every collection. */
    private var searchTerm: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLinkToCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.linkToCollectionToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)

        val layoutManager = LinearLayoutManager(this)
        binding.linkToCollectionList.layoutManager = layoutManager
        binding.linkToCollectionList.adapter = adapter
        // The next page loads when the last row comes into view; the view model stops at the total.
        binding.linkToCollectionList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires only when scrolling down, the last row is visible and no load is running.
                // With 20 rows it fires once row 19 shows, and the loading check stops a second
                // fetch while one is underway.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1 &&
                    viewModel.getLoading().value != true
                ) {
                    viewModel.fetchData(searchTerm)
                }
            }
        })
        binding.linkToCollectionSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Blank text becomes null, so clearing the field returns to the full list.
                val text = editable?.toString()?.takeIf { it.isNotBlank() }
                // Stops needless refetches; typing only spaces into an empty field gives null ==
                // null.
                if (text == searchTerm) return
                searchTerm = text
                // Reset comes first, so the fetch that follows starts the new term from the view
                // model's cleared state.
                viewModel.reset()
                viewModel.fetchData(text)
            }
        })

        // Each emission replaces the whole list the adapter shows.
        viewModel.getNewSearch().observe(this) { adapter.show(it) }
        viewModel.getLoading().observe(this) { binding.linkToCollectionProgress.visibility = if (it) View.VISIBLE else View.GONE }
        // The name comes from the adapter's current list at the selected position; getOrNull
        // yields null if the position is out of range, and both name extras are then null.
        viewModel.getSelectedCollection().observe(this) { (position, id) ->
            val name = adapter.items.getOrNull(position)?.name
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("board_id", id)
                putExtra("board_title", name)
                putExtra("collection_name", name)
                // The signed-in user's id, or null when there is no user.
                putExtra("board_owner_id", AppComponent.from(this@LinkToCollectionActivity).coreLibraryFactory.sessionManager.user?.personId)
            })
            finish()
        }

        // Only on a fresh start; after recreation the retained view model still holds the data,
        // and LiveData redelivers its latest value to the new observers.
        if (savedInstanceState == null) viewModel.fetchData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the screen, and the item is still passed on to super.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    /** The collections as rows: name and whom it is shared with. */
    private class CollectionsAdapter(private val onClick: (ListItem) -> Unit) : RecyclerView.Adapter<CollectionsAdapter.Row>() {
        /**
         * Only show changes it, and show replaces it whole.
         */
        var items: List<ListItem> = emptyList()
            private set

        class Row(val row: MultiRowView) : RecyclerView.ViewHolder(row)

        /**
         * The whole list is refreshed at once because show swaps the entire list.
         */
        @android.annotation.SuppressLint("NotifyDataSetChanged")
        fun show(items: List<ListItem>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(MultiRowView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: Row, position: Int) {
            val item = items[position]
            holder.row.setTitle(item.name)
            holder.row.setSubtitle(item.subtitle)
            // An empty URL is passed on as null.
            holder.row.setLeftListingImage(item.imageUrl?.takeIf { it.isNotEmpty() })
            holder.row.setOnClickListener { onClick(item) }
        }
    }
}
