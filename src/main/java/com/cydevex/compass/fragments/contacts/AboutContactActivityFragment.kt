/*
 * Shows one contact's activity feed as a paged list grouped under date headers, with a filter
 * screen that narrows the feed by noun/verb pairs. onViewCreated reads the contact id, turns the
 * filter selection into filter groups on the activity view model, fetches the contact and
 * subscribes to the streams. Each contact emission calls resetActivities, which clears local state
 * and loads the first page. Each page is parsed into list items, appended to the running list,
 * regrouped by date and pushed to the adapter. Scrolling to the end loads further pages, and
 * deletes, filter results and shared-model signals either prune the list in place or reload it.
 */
package com.cydevex.compass.fragments.contacts

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.contact.InteractionType
import apiv3.gen.feed.models.ActivityElement
import apiv3.gen.feed.models.Noun
import apiv3.gen.feed.models.Verb
import apiv3.gen.feed.service.ActivityFilter
import apiv3.gen.feed.service.ActivityFilterGroup
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.ActivityTabFilterActivity
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.contacts.AboutContactActivityViewModel
import com.cydevex.compass.viewmodels.contacts.AboutContactsViewModel
import com.cydevex.designsystem.library.components.CompassExtendedFab
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import unnamed.AboutContactSharedViewModel
import unnamed.ActivityAdapter
import unnamed.ActivityListItem
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import unnamed.DateFormatting
import unnamed.FragmentAboutContactActivityBinding
import unnamed.NavigationHost
import unnamed.EndlessScrollListener
import unnamed.SnackBarBuilder
import unnamed.TaskStateFormatter
import unnamed.ViewModelFactory
import java.io.Serializable
import unnamed.aboutContactActivityViewModel
import unnamed.aboutContactSharedViewModel
import unnamed.aboutContactsViewModel

/**
 * The fragment keeps its own parsed copy of every loaded page, so the adapter contents are rebuilt
 * from that copy rather than appended to.
 */
class AboutContactActivityFragment : BaseFragment(), NavigationHost {
    private lateinit var binding: FragmentAboutContactActivityBinding
    /**
     * Guards the one-time setup in onViewCreated, because the cached view means onViewCreated can
     * run again on the same instance.
     */
    private var initialized = false
    /**
     * Inflated once and returned on every later onCreateView, so binding and its listeners survive
     * view recreation.
     */
    private var cachedView: View? = null
    private var actionListener: AboutContactActionListener? = null
    /**
     * Chooses between the filtered and the unfiltered empty state, and keeps filtersText visible
     * when nothing has loaded.
     */
    private var filtersApplied = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var adapter: ActivityAdapter? = null
    private var contactId = ""
    /**
     * Flat list of parsed items from every page loaded since the last reset, in arrival order; the
     * shown list is rebuilt from it.
     */
    private var activities: MutableList<ActivityListItem> = mutableListOf()
    /**
     * Read by the empty checks, pruned by removeActivity and cleared by resetActivities.
     */
    private var activitiesByDate: MutableMap<String, MutableList<ActivityListItem>> = mutableMapOf()
    /**
     * Keys are List<ActivityFilter> held as Any; values carry a label, a selected flag and an
     * ordering index. The whole map is replaced by the filter screen's result.
     */
    private var filters = mutableMapOf<Any, FilterAttribute>()
    /**
     * Built before the arguments are read, so onViewCreated puts the real contact_id into it
     * afterwards.
     */
    private val trackingProperties = mapOf(
        "product" to "contacts",
        "contact_id" to contactId
    ).toMutableMap()


    /**
     * Registers ten categories with indexes 0 to 9, all unselected. With nothing selected, the
     * first updateFilterState takes its none-selected branch and sends no filter groups.
     */
    init {
        filters[toActivityFilters(
            listOf(
                Noun.LISTING to Verb.VIEW,
                Noun.LISTING to Verb.SAVE,
                Noun.LISTING to Verb.ARCHIVE,
                Noun.LISTING to Verb.UNARCHIVE,
                Noun.LISTING to Verb.ADD
            )
        )] = FilterAttribute("Listings viewed / saved", false, 0)

        filters[toActivityFilters(
            listOf(
                Noun.SAVED_SEARCH to Verb.CREATE,
                Noun.SAVED_SEARCH to Verb.UPDATE,
                Noun.SEARCH to Verb.RUN
            )
        )] = FilterAttribute("Search activity", false, 1)

        filters[toActivityFilters(
            listOf(
                Noun.COMMENT to Verb.CREATE,
                Noun.LISTING to Verb.REQUEST_TOUR
            )
        )] = FilterAttribute("Comments and tour requests", false, 2)

        filters[toActivityFilters(
            listOf(
                Noun.BOARD to Verb.CREATE,
                Noun.USER to Verb.REMOVE,
                Noun.INVITE to Verb.CREATE,
                Noun.INVITE to Verb.ACCEPT
            )
        )] = FilterAttribute("Collection activity", false, 3)

        filters[toActivityFilters(
            listOf(
                Noun.EMAIL to Verb.OPEN,
                Noun.CONTACT_INVITE to Verb.ACCEPT
            )
        )] = FilterAttribute("Email notifications", false, 4)

        filters[toActivityFilters(
            listOf(
                Noun.INQUIRY to Verb.ADD,
                Noun.ACS_INVITATION to Verb.ACCEPT,
                Noun.ACS_CONNECTION to Verb.ADD,
                Noun.ACS_INVITATION to Verb.REJECT,
                Noun.ACS_CONNECTION to Verb.REMOVE
            )
        )] = FilterAttribute("Lead inquiry", false, 5)

        filters[toActivityFilters(
            listOf(
                Noun.CONTACT to Verb.CALL,
                Noun.CONTACT to Verb.TEXT,
                Noun.CONTACT to Verb.MEET,
                Noun.CONTACT to Verb.INTERACT,
                Noun.CONTACT to Verb.SHARE,
                Noun.CONTACT to Verb.UNSHARE
            )
        )] = FilterAttribute("Phone / text / in-person / other", false, 6)

        filters[toActivityFilters(
            listOf(
                Noun.CONTACT to Verb.EMAIL,
                Noun.CONTACT to Verb.MANUALLY_EMAIL
            )
        )] = FilterAttribute("Email", false, 7)

        filters[toActivityFilters(
            listOf(
                Noun.OPEN_HOUSE to Verb.CHECK_IN
            )
        )] = FilterAttribute("Open house check-ins", false, 8)

        filters[toActivityFilters(
            listOf(
                Noun.CONTACT to Verb.ORDER_GIFT,
                Noun.CONTACT to Verb.SHIP_GIFT,
                Noun.CONTACT to Verb.DELIVER_GIFT
            )
        )] = FilterAttribute("Gifts Ordered / Shipped / Delivered", false, 9)
    }

    /**
     * One ActivityFilter per pair, in input order; an empty input gives an empty list.
     */
    private fun toActivityFilters(items: List<Pair<Noun, Verb>>): List<ActivityFilter> {
        val result = mutableListOf<ActivityFilter>()
        for (item in items) {
            result.add(ActivityFilter().apply {
                noun = item.first
                verb = item.second
            })
        }
        return result
    }


    /**
     * Runs only while adapter is null, so the layout manager and scroll listener in
     * setupRecyclerView are attached once per adapter.
     */
    private fun setupAdapter(activities: List<ActivityListItem>) {
        adapter = ActivityAdapter(actionListener, activities, requireContext())
        binding.activitiesList.adapter = adapter
        setupRecyclerView()
    }

    /**
     * Keys come from DateFormatting.toDateKey, and mutableMapOf keeps insertion order. For items
     * on days A, B, A, the result is {A: [1, 3], B: [2]}, with A first.
     */
    private fun groupActivitiesByDate(activities: List<ActivityListItem>): MutableMap<String, MutableList<ActivityListItem>> {
        // Group activities by date
        val activitiesByDate: MutableMap<String, MutableList<ActivityListItem>> = mutableMapOf()
        for (activity in activities) {
            // A missing createdAt falls back to 0L, so all undated items share one key.
            val dateString = DateFormatting.toDateKey(activity.getCreatedAt() ?: 0L)
            if (!activitiesByDate.containsKey(dateString)) {
                activitiesByDate[dateString] = mutableListOf()
            }
            activitiesByDate[dateString]?.add(activity)
        }
        return activitiesByDate
    }

    /**
     * index is an adapter position, so headers count. For [H1, a, H2, b], deleting index 1 leaves
     * [H1, H2, b]. The item above is a header and so is the next one, so H1 goes too, leaving [H2,
     * b].
     */
    private fun removeActivity(index: Int) {
        // The item is read before anything is removed, so its id can identify the matching entries
        // in both local collections.
        val itemToDelete = adapter?.getItems()?.get(index)
        val activityIdToDelete = itemToDelete?.getActivityId()

        // Matches by id, so every entry with that id is dropped, not only the first.
        activities = activities.filter {
            it.getActivityId() != activityIdToDelete
        }.toMutableList()

        // Iterates a copy of the keys because keys whose lists become empty are removed during the
        // loop.
        activitiesByDate.keys.toList().forEach { key ->
            activitiesByDate[key] = activitiesByDate[key]?.filter {
                it.getActivityId() != activityIdToDelete
            }?.toMutableList() ?: mutableListOf()
            if (activitiesByDate[key]?.isEmpty() == true) {
                activitiesByDate.remove(key)
            }
        }

        // delete item from adapter
        adapter?.getItems()?.removeAt(index)
        adapter?.notifyItemRemoved(index)
        // Rebinds everything from index onward, so rows below the gap refresh their positions.
        adapter?.getItems()?.size?.let { adapter?.notifyItemRangeChanged(index, it) }
        val itemCount = adapter?.getItems()?.size
        // After the removal, this is the row directly above the slot the deleted item left.
        val prevItem = adapter?.getItems()?.get(index - 1)
        // The row that moved into the freed slot, or null when the deleted row was last.
        val nextItem = if (itemCount != null && itemCount > index) adapter?.getItems()?.get(index) else null

        // Check if the previous item is a date header
        if (prevItem != null && prevItem.getSpacer() == 1) {
            // the next item is missing or is another date header
            if (nextItem == null || nextItem.getSpacer() == 1) {
                // remove the date location
                adapter?.getItems()?.removeAt(index - 1)
                adapter?.notifyItemRemoved(index - 1)
                adapter?.getItems()?.size?.let { adapter?.notifyItemRangeChanged((index - 1), it) }
            }
        }

        // Emptiness is judged on the adapter, so a list that still holds only headers does not
        // count as empty.
        if (adapter?.getItems()?.isEmpty() == true) {
            // The list is empty, show the appropriate empty state
            if (filtersApplied) {
                // Show the filtered empty state
                binding.activitiesEmptyFiltered.visibility = View.VISIBLE
                binding.activitiesEmptyFiltered.title = getString(R.string.contact_activity_no_results_title)
                binding.activitiesEmptyFiltered.body = getString(R.string.contact_activity_no_results_text)
            } else {
                // Show the non-filtered empty state
                binding.activitiesEmptyState.visibility = View.VISIBLE
                binding.activitiesEmptyState.title = getString(R.string.contact_activity_empty_state_title)
                binding.activitiesEmptyState.body = getString(R.string.contact_activity_empty_state_text)
            }
            binding.activitiesList.visibility = View.GONE
        }

        // The filter control hides only when nothing is loaded and no filter is active.
        if (activities.isEmpty() && activitiesByDate.isEmpty() && !filtersApplied) {
            binding.filtersText.visibility = View.GONE
        } else {
            binding.filtersText.visibility = View.VISIBLE
        }
    }


    /**
     * With all selected, it sends no groups and shows the total. With some selected, it sends one
     * group holding every chosen pair. With none, it sends no groups and a plain label. Selecting
     * Email (2 pairs) and Open house check-ins (1) gives one group of 3 filters and "Filters (2)".
     */
    private fun updateFilterState() {
        // Collect the selected filters
        val selectedFilters = mutableMapOf<Any, FilterAttribute>()
        filters.forEach { (key, value) ->
            if (value.isSelected()) selectedFilters[key] = value
        }
        if (selectedFilters.keys.size == filters.keys.size) {
            // All filters are selected, no filter group is passed
            filtersApplied = true
            // Selecting every category still counts as applied, which picks the filtered
            // empty-state wording.
            activityViewModel.setFilterGroups(null)
            binding.filtersText.text = "Filters (${filters.size})"
        } else {
            val activityList = mutableListOf<ActivityFilter>()
            val selecteds = mutableMapOf<Any, FilterAttribute>()
            filters.forEach { (key, value) ->
                if (value.isSelected()) selecteds[key] = value
            }
            // The cast works because every key was built by toActivityFilters, either in init or
            // in the map returned by the filter screen.
            selecteds.keys.forEach { key ->
                activityList.addAll(key as Collection<ActivityFilter>)
            }
            val filterGroup = ActivityFilterGroup().apply { filters = activityList }
            if (activityList.isNotEmpty()) {
                // Existing group lists are cleared and reused, so exactly one group is held after
                // this branch.
                if (activityViewModel.getFilterGroups() == null) {
                    // Create it
                    activityViewModel.setFilterGroups(mutableListOf())
                } else activityViewModel.getFilterGroups()?.clear()
                filtersApplied = true
                activityViewModel.getFilterGroups()?.addAll(listOf(filterGroup))
                binding.filtersText.text = "Filters (${selectedFilters.keys.size})"
            } else {
                filtersApplied = false
                binding.filtersText.text = "Filters"
                activityViewModel.setFilterGroups(null)
            }
        }
    }

    /**
     * Only contactId is passed; resetActivities clears the view model's page cursor before the
     * first load.
     */
    private fun loadActivityPage() {
        // User has reached bottom of list,
        // Load next page of results
        AnalyticsHolder.tracker?.track("activity_load_on_scroll", trackingProperties)
        activityViewModel.loadActivities(contactId)
    }

    /**
     * list is the full header-plus-items list, not a page. isEmpty says the latest page came back
     * empty, and the empty state needs both.
     */
    private fun updateActivityList(list: List<ActivityListItem>, isEmpty: Boolean) {
        if (adapter == null) {
            setupAdapter(list)
        } else {
            adapter?.updateItems(list)
        }

        if (isEmpty && list.isEmpty()) {
            if (filtersApplied) {
                // Show the filtered empty state
                binding.activitiesEmptyFiltered.visibility = View.VISIBLE
                binding.activitiesEmptyFiltered.title = getString(R.string.contact_activity_no_results_title)
                binding.activitiesEmptyFiltered.body = getString(R.string.contact_activity_no_results_text)
            } else {
                binding.activitiesEmptyState.visibility = View.VISIBLE
                binding.activitiesEmptyState.title = getString(R.string.contact_activity_empty_state_title)
                binding.activitiesEmptyState.body = getString(R.string.contact_activity_empty_state_text)
            }
            binding.activitiesList.visibility = View.GONE
        } else {
            binding.activitiesList.visibility = View.VISIBLE
            binding.activitiesEmptyState.visibility = View.GONE
            binding.activitiesEmptyFiltered.visibility = View.GONE
        }

        if (activities.isEmpty() && activitiesByDate.isEmpty() && !filtersApplied) {
            binding.filtersText.visibility = View.GONE
        } else {
            binding.filtersText.visibility = View.VISIBLE
        }
    }

    /**
     * Appends to the field, not the parameter that shadows it. Each "<...>" placeholder in
     * tokenizedCopy is replaced, in order, by the next token's displayName. Each name is then
     * bolded where it is found. "<a> viewed <b>" with tokens Buyer and Unit 4 becomes "Buyer
     * viewed Unit 4", with 0..5 and 13..19 bolded.
     */
    private fun addActivities(activities: List<ActivityElement>?) {
        activities?.forEach { activity ->
            val pattern = "<(.*?)>".toRegex()
            // Will replace tokens
            var titleText = activity.title?.tokenizedCopy
            // The non-greedy pattern with replaceFirst fills the leftmost remaining placeholder
            // each time; a null displayName removes its placeholder.
            activity.title?.tokens?.forEach { token ->
                titleText = (titleText ?: "").replaceFirst(pattern, token.displayName ?: "")
            }
            val builder = SpannableStringBuilder(titleText)
            var bolded = titleText ?: ""
            var start = 0
            // Tokens without a name are skipped, and an empty title gets no spans.
            activity.title?.tokens?.filter { it.displayName != null && bolded != "" }?.forEach { token ->
                val text = token.displayName ?: ""
                val bold = StyleSpan(Typeface.BOLD)
                // The search starts at the previous match's start, so spans are placed left to
                // right.
                val found = bolded.indexOf(text, startIndex = start)
                // Text that is not found gets no span and leaves start where it was.
                if (found < 0) return@forEach
                start = found
                val end = start + text.length
                builder.setSpan(bold, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            // For email interactions the subject is shown as the body; every other type shows the
            // body text.
            val isEmailType = activity.payload?.contactInteraction?.type == InteractionType.EMAIL
            val body = if(isEmailType) {
                activity.payload?.contactInteraction?.subject
            } else {
                activity.payload?.contactInteraction?.body
            }
            // The avatar and the formatted tasks state come from the contact view model, so they
            // are the same for every item.
            val activityItem = ActivityListItem(
                activity.payload?.actor?.entityId,
                activity.activityId,
                activity.createdAt?.let { DateFormatting.toTimeString(it.toLong()) },
                builder,
                viewModel.avatarUrl ?: "",
                TaskStateFormatter.format(viewModel.tasksState),
                activity.payload?.contactInteraction?.type,
                body,
                activityCreatedAt = activity.createdAt,
                editable = activity.editable,
                verb = activity.verb,
                noun = activity.noun,
                actor = activity.actor
            )
            this.activities.add(activityItem)
        }
    }

    /**
     * The cursor is cleared before loadActivities, so the reload begins from the first page with
     * the current filter groups.
     */
    private fun resetActivities() {
        activities.clear()
        activitiesByDate.clear()
        adapter?.updateItems(mutableListOf())
        activityViewModel.loading().next(true)
        activityViewModel.setPageCursor(null)
        activityViewModel.loadActivities(contactId)
    }

    /**
     * Each emission is one page. After it is appended, the whole list is regrouped and a header
     * item (spacer = 1) is put before each date's items. Two dates give [H(d1), a, b, H(d2), c].
     * removeActivity relies on spacer == 1 to spot these headers.
     */
    private fun observeActivities() {
        activityViewModel.getActivitiesState().getActivities().subscribe(
            Dispatchers.Main,
            onNext = { value ->
                activityViewModel.loading().next(false)
                addActivities(value)
                val newActivityList = mutableListOf<ActivityListItem>()
                val activitiesByDate = groupActivitiesByDate(activities)
                activitiesByDate.keys.toList().forEach { key ->
                    newActivityList.add(
                        ActivityListItem(
                            dateTitle = DateFormatting.toDateTitle(key),
                            spacer = 1
                        )
                    )
                    // Items inside a date keep the order they were loaded in.
                    activitiesByDate[key]?.forEach { activity -> newActivityList.add(activity) }
                }
                updateActivityList(newActivityList, value != null && value.isEmpty())
            }
        )

        activityViewModel.loading().subscribe(
            Dispatchers.Main,
            onNext = { value ->
                binding.loadingIndicator.visibility = if (value) View.VISIBLE else View.GONE
            }
        )
    }

    /**
     * A true value reloads the list from the first page; false or null is ignored.
     */
    private fun observeActivityAdded() {
        sharedViewModel.activityAdded().removeSubscribers()
        sharedViewModel.activityAdded().subscribe(
            Dispatchers.Main,
            onNext = { value ->
                if(value == true) {
                    resetActivities()
                }
            }
        )
    }

    /**
     * After the local removal, activityDeleted tells the shared model about it. A true shareFailed
     * shows a warning snackbar, and a true activitiesChanged reloads the list.
     */
    private fun observeActivityDeletes() {
        activityViewModel.deletedPosition().subscribe(
            Dispatchers.Main,
            onNext = { value ->
                removeActivity(value)
                sharedViewModel.activityDeleted().next(true)
            }
        )
        activityViewModel.shareFailed().subscribe(
            Dispatchers.Main,
            onNext = { value ->
                if (value) showShareFailureSnackBar()
            }
        )
        sharedViewModel.activitiesChanged().removeSubscribers()
        sharedViewModel.activitiesChanged().subscribe(
            Dispatchers.Main,
            onNext = { value ->
                if(value == true) {
                    resetActivities()
                }
            }
        )
    }

    /**
     * This uses viewModel.contactId, not the fragment's contactId field.
     */
    private fun observeContactUpdates() {
        sharedViewModel.contactUpdated().subscribe(
            Dispatchers.Main,
            onNext = { value ->
                if(value == true) {
                    // Reloading the contact makes contactObservable emit, and that emission calls
                    // resetActivities in setupBindings, so a contact update also refreshes the
                    // activity list.
                    viewModel.fetchContactDetail(viewModel.contactId)
                }
            }
        )
    }


    /**
     * Scoped to this fragment through ViewModelProvider. The two view models below come straight
     * from AppComponent, without a provider. All three use requireContext, so first access must
     * come after attach; onCreate is the first to touch them.
     */
    private val viewModel: AboutContactsViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { AppComponent.from(requireContext()).aboutContactsViewModel() }
        ).get(AboutContactsViewModel::class.java)
    }
    private val activityViewModel: AboutContactActivityViewModel by lazy {
        AppComponent.from(requireContext()).aboutContactActivityViewModel()
    }
    private val sharedViewModel: AboutContactSharedViewModel by lazy {
        AppComponent.from(requireContext()).aboutContactSharedViewModel()
    }

    /**
     * The layout manager is created once. onLoadMore ignores its page number and does nothing once
     * the view model reports the last page; otherwise it shows the spinner and requests more.
     */
    private fun setupRecyclerView() {
        val recyclerView = binding.activitiesList
        val mLinearLayoutManager: LinearLayoutManager

        if (!::linearLayoutManager.isInitialized) {
            linearLayoutManager = LinearLayoutManager(requireContext())
            mLinearLayoutManager = linearLayoutManager
            recyclerView.layoutManager = mLinearLayoutManager
        }
        recyclerView.addOnScrollListener(object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, view: RecyclerView) {
                if (activityViewModel.isLastPage()) return

                activityViewModel.loading().next(true)
                loadActivityPage()
            }
        })
    }

    /**
     * Page observation starts before the contact stream. Each contact emission, whatever its
     * value, resets the list and starts a load.
     */
    private fun setupBindings() {
        observeActivities()
        viewModel.contactObservable.subscribe(
            Dispatchers.Main,
            onNext = { contact: Contact ->
                resetActivities()
            }
        )
        binding.filtersText.setOnClickListener { openFilters(it) }
        observeActivityDeletes()
        observeContactUpdates()
        observeActivityAdded()
    }

    /**
     * Anchored to the fragment root, unlike showSnackBar.
     */
    private fun showShareFailureSnackBar() {
        SnackBarBuilder
            .make(
                binding.root,
                getString(R.string.btfs_share_failure_message),
                Snackbar.LENGTH_SHORT,
            )
            .setType(
                SnackBarType.WARNING
            )
            .show()
    }

    /**
     * Needs the host activity's contact_fab; without it, no message is shown.
     */
    private fun showSnackBar(message: String) {
        var fab: CompassExtendedFab? = activity?.findViewById<CompassExtendedFab>(R.id.contact_fab)
        if (fab != null) {
            SnackBarBuilder.make(fab, message, Snackbar.LENGTH_SHORT).setType(SnackBarType.SUCCESS).anchorTo(fab).show()
        }
    }

    /**
     * Request 1 comes back from the filter screen. Request 36 with a non-empty message sets
     * contactUpdated, which observeContactUpdates turns into a contact refetch and so a reload,
     * then shows a success snackbar. Request 72 with new_activity_created sets activityAdded,
     * which reloads. Other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The filter screen is started with request 1 (openFilters).
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The whole map is replaced by the screen's edited copy; updateFilterState must run
            // before resetActivities so that the reload uses the new groups.
            filters = data?.extras?.get("filter_result") as MutableMap<Any, FilterAttribute>
            // New filters have been applied, update state
            updateFilterState()
            resetActivities()
        } else if (requestCode == 36) {
            // Show snack bar
            val snackBarMessage = data?.getStringExtra("snack_bar_message")
            snackBarMessage?.let {
                if (it.isNotEmpty()) {
                    // Passing true is what makes observeContactUpdates refetch the contact.
                    val fullActivityRefresh = true
                    sharedViewModel.contactUpdated().next(fullActivityRefresh)
                    showSnackBar(it)
                }
            }
        } else if (requestCode == 72) {
            val newActivityCreated = data?.getBooleanExtra("new_activity_created", false) ?: false
            if (newActivityCreated) {
                sharedViewModel.activityAdded().next(newActivityCreated)
            }
        }
    }

    /**
     * The listener is built before any view exists because setupAdapter passes it into the adapter
     * later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionListener = AboutContactActionListenerImpl(
            this,
            activity,
            context,
            viewModel,
            activityViewModel,
        )
    }

    /**
     * Inflates only on the first call; later calls return the same root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (cachedView == null) {
            binding = FragmentAboutContactActivityBinding.inflate(inflater)
            cachedView = binding.root
        }
        return cachedView ?: binding.root
    }

    /**
     * super is called only on the first pass. contactId must be read before the fetch, and the
     * filter state set before any load starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!initialized) {
            super.onViewCreated(view, savedInstanceState)
            initialized = true
            contactId = arguments?.getString("contact_id", "") ?: ""
            trackingProperties.put("contact_id", contactId)

            updateFilterState()
            viewModel.fetchContactDetail(contactId)
            setupBindings()
            AnalyticsHolder.tracker?.track("activity_opened", trackingProperties)
        }
    }

    /**
     * The filter screen receives the current map, selection flags included, and returns its edited
     * copy as "filter_result".
     */
    private fun openFilters(v: View) {
        val intent = Intent(requireContext(), ActivityTabFilterActivity::class.java).apply {
            putExtra("filter_map", filters as Serializable)
            putExtra("tracking_properties", trackingProperties as Serializable)
        }
        AnalyticsHolder.tracker?.track("activity_filters_opened", trackingProperties)
        // The result comes back through the request-1 branch of onActivityResult.
        startActivityForResult(intent, 1)
    }

    /**
     * The Bundle is filled after being attached, but it is the same object, so contact_id is
     * present when onViewCreated reads it.
     */
    companion object {
        fun newInstance(contactId: String): AboutContactActivityFragment = AboutContactActivityFragment().also { fragment ->
            val args = Bundle()
            fragment.arguments = args
            args.putString("contact_id", contactId)
        }
    }


}
