/*
 * Lets the user edit a contacts search filter that arrives in the launching intent, and returns
 * the edited filter and its selection state when Apply is tapped. onCreate hands the filter to
 * ContactsFilterViewModel and replays the stored selections through changeSelection. It then wires
 * each row to an option sheet, a date picker or TagsActivity. Option sheets, TagsActivity results
 * and date pickers all end in changeSelection or updateStaticFilter, which write viewModel.filter
 * and viewModel.selectedFilters and then call handleFilterChange. selectedFilters decides whether
 * the clear menu item is enabled and supplies the filter count that is returned. loadStrings must
 * run before any changeSelection call, because its branches compare titles against those strings.
 */
package com.cydevex.compass.activities.contacts

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import apiv3.gen.contacts.api.contact.Tag
import apiv3.gen.contacts.api.organization.Organization
import apiv3.gen.contacts.service.GetContactsFilter

import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.viewmodels.contacts.ContactsFilterViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsSharingViewModel
import com.cydevex.compass.views.contacts.ContactMinMaxDatePickerView
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.uilibrary.views.GenericBottomSheet
import com.cydevex.uilibrary.views.OptionSheet
import com.cydevex.compass.utils.ContactsHelper
import androidx.databinding.DataBindingUtil
import apiv3.fromJson
import apiv3.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.jetbrains.anko.intentFor
import unnamed.ActivityContactsFilterBinding
import unnamed.ConfirmationDialog
import unnamed.NavigationHost

import java.io.Serializable
import java.text.NumberFormat

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.contactsFilterViewModel
import unnamed.contactsSharingViewModel

class ContactsFilterActivity : BaseActivity(), NavigationHost {

    /**
     * Created in setUpStaticFilters, which setUpBindings calls from onCreate; resetFilters writes
     * all three pickers, so it depends on that having run.
     */
    lateinit var toolbar: CompassToolbar
    lateinit var binding: ActivityContactsFilterBinding
    private lateinit var organizationView: OptionSheet
    lateinit var lastActive: ContactMinMaxDatePickerView
    private lateinit var lastContacted: ContactMinMaxDatePickerView
    lateinit var dateAdded: ContactMinMaxDatePickerView

    /**
     * Kept from onCreateOptionsMenu; while it is null, backPressed uses the after-reset message.
     */
    private var menu: Menu? = null
    /**
     * The pending debounced count fetch; each handleFilterChange replaces it, and onDestroy
     * cancels it.
     */
    private var scheduledJob: Job? = null

    /**
     * The filter read from the intent; the Apply handler replaces it with viewModel.filter just
     * before finishWithResult reads it.
     */
    private lateinit var filter: GetContactsFilter
    private lateinit var orgString: String
    /**
     * Localized row titles, set by loadStrings; they double as the keys matched in changeSelection
     * and stored in selectedFilters.
     */
    private lateinit var tagString: String
    private lateinit var groupString: String
    private lateinit var sourceString: String

    /**
     * Row labels shown when the matching field has no selection.
     */
    private lateinit var orgNone: String
    private lateinit var tagNone: String
    private lateinit var groupNone: String
    private lateinit var sourceNone: String

    private lateinit var contactsHelper: ContactsHelper
    private lateinit var groupView: OptionSheet
    private lateinit var sourceView: OptionSheet

    /**
     * Both view models are resolved from AppComponent on first access, not at construction.
     */
    private val viewModel: ContactsFilterViewModel by lazy {
        AppComponent.from(application).contactsFilterViewModel()
    }

    private val contactSharingViewModel: ContactsSharingViewModel by lazy {
        AppComponent.from(application).contactsSharingViewModel()
    }

    /**
     * Main-thread scope with no link to the lifecycle, so onDestroy cancels the pending job by
     * hand.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)



    /**
     * These NavigationHost members only forward to BaseActivity.
     */
    override fun shouldInterceptNavigation(): Boolean = super.shouldInterceptNavigation()

    override fun onNavigateUpRequested() = super.onNavigateUpRequested()

    override fun onNavigateBack() = super.onNavigateBack()

    override fun navigate(action: () -> Unit) = super.navigate(action)

    /**
     * When the view model reports a change, asks for confirmation first. The clear item is enabled
     * only while selectedFilters is non-empty (see onPrepareOptionsMenu), and that state picks
     * between the two messages.
     */
    fun backPressed() {
        if (viewModel.isFilterChanged()) {
            val cancelMessage = menu?.findItem(R.id.clear_contact_filters)?.let {
                if (it.isEnabled) {
                    getString(R.string.contact_confirm_filter_cancel_message)
                } else {
                    getString(R.string.contact_confirm_filter_cancel_after_reset_message)
                }
            } ?: getString(R.string.contact_confirm_filter_cancel_after_reset_message)
            // Discarding calls onBackPressed; the cancel action does nothing and keeps the screen
            // open.
            ConfirmationDialog(this, getString(R.string.contact_confirm_filter_cancel), cancelMessage, getString(R.string.contact_filter_discard), getString(R.string.cancel), { onBackPressed() }, {}).create().show()
        } else {
            onBackPressed()
        }
    }

    /**
     * Turns the selection into a list: null becomes empty, a list is used as it is, anything else
     * becomes one string. For example, Boolean false from excludeTeamContacts becomes
     * listOf("false").
     */
    private fun changeSelection(selection: Any?, title: String) {
        val selectedValues: List<*> = when (selection) {
            null -> {
                emptyList<Any>()
            }
            is List<*> -> {
                selection
            }
            else -> {
                listOf(selection.toString())
            }
        }

        // Marks the title active or inactive up front; the source and Contacts branches below can
        // undo this.
        if (!selectedValues.isEmpty()) {
            viewModel.selectedFilters.add(title)
        } else {
            viewModel.selectedFilters.remove(title)
        }

        when (title) {
            sourceString -> {
                binding.sourceRow.let {
                    val sourceMap = viewModel.defaultSources
                    // An empty value or "-1" counts as no source; "-1" is the option that
                    // resetFilters and setUpBindings select for that case.
                    if (selectedValues.isEmpty() || selectedValues[0].toString().isEmpty() || selectedValues[0].toString() == "-1") {
                        it.setSelection(sourceNone)
                        viewModel.selectedFilters.remove(title)
                        viewModel.filter.source = null
                    } else {
                        // If the key is missing from defaultSources, the row keeps its old label,
                        // yet filter.source is still set.
                        sourceMap[selectedValues[0]]?.let { s ->
                            it.setSelection(s)
                        }
                        viewModel.filter.source = selectedValues[0]?.toString()
                    }
                }
            }
            groupString -> {
                // The values are group names from the multi-select sheet; selectedKeys gets
                // groupsData along with them. The label cuts each name at its first "(", so "Sales
                // (12)" shows as "Sales".
                val groupIdList = asList<String>(selectedValues)
                if (groupIdList.isNullOrEmpty()) {
                    viewModel.filter.groups = null
                    viewModel.selectedGroups = arrayListOf()
                    binding.groupsRow.setSelection(groupNone)
                } else {
                    viewModel.filter.groups = viewModel.selectedKeys(viewModel.groupsData.value, groupIdList)
                    viewModel.selectedGroups = groupIdList.toMutableList()
                    binding.groupsRow.setSelection(selectedValues.joinToString(separator = ", ") {
                        return@joinToString it.toString().split("(")[0].trim()
                    })
                }
            }
            tagString -> {
                val tagList = asList<Tag>(selectedValues)
                viewModel.selectedTags = tagList
                // Every selected tag must have a name; a tag with a null name throws here.
                viewModel.filter.tags = tagList.map { it.name !! }
                val selected = when {
                    tagList.isNullOrEmpty() -> tagNone
                    else -> viewModel.filter.tags?.joinToString(", ")
                } ?: tagNone
                binding.tagsRow.setSelection(selected)
            }
            orgString -> {
                val orgList = asList<Organization>(selectedValues)
                viewModel.selectedOrganizations = orgList
                viewModel.filter.companies = orgList.map { it.name!! }

                val selected = when {
                    orgList.isNullOrEmpty() -> orgNone
                    else -> viewModel.filter.companies?.joinToString(", ")
                } ?: orgNone
                binding.organizationRow.setSelection(selected)
            }
            "Contacts" -> {
                if (selectedValues.isEmpty()) {
                    contactSharingViewModel.wildcardOptInEnabled.observe(this) {
                            val sharingEnabled = it ?: false
                            binding.contactsRow.setSelection(contactsHelper.contactTypeLabel(!sharingEnabled))
                            viewModel.filter.excludeTeamContacts = !sharingEnabled
                            viewModel.selectedFilters.remove(title)
                        }
                } else {
                    // Values are the strings "true" or "false" (option keys, or a Boolean turned
                    // into a string). Only true counts as an active filter.
                    val value = (selectedValues[0] as String).toBoolean()
                    binding.contactsRow.setSelection(contactsHelper.contactTypeLabel(value))
                    viewModel.filter.excludeTeamContacts = value
                    if (value) {
                        viewModel.selectedFilters.add(title)
                    } else {
                        viewModel.selectedFilters.remove(title)
                    }
                }
            }
        }
        // Every branch ends here, so each change refreshes the menu and schedules a recount.
        handleFilterChange()
    }

    /**
     * Builds a fresh filter that keeps only groupsHidden and order. Team contacts are excluded
     * unless sharing is known to be on, and a null opt-in counts as off. It then clears row
     * labels, stored selections, picker values and selectedFilters.
     */
    fun resetFilters() {
        val resetFilter = GetContactsFilter().apply {
            groupsHidden = viewModel.filter.groupsHidden
            order = viewModel.filter.order
            val sharingEnabled = contactSharingViewModel.wildcardOptInEnabled.value ?: false
            excludeTeamContacts = true == !sharingEnabled
            binding.contactsRow.setSelection(contactsHelper.contactTypeLabel(true == !sharingEnabled))
        }
        viewModel.filter = resetFilter
        lastContacted.initialValue = Pair("", "")
        lastActive.initialValue = Pair("", "")
        dateAdded.initialValue = Pair("", "")

        binding.let {
            it.organizationRow.setSelection(orgNone)
            it.groupsRow.setSelection(groupNone)
            it.sourceRow.setSelection(sourceNone)
            it.tagsRow.setSelection(tagNone)
        }

        viewModel.selectedGroups = emptyList()
        viewModel.selectedTags = listOf()
        viewModel.selectedOrganizations = listOf()
        // Selecting "-1" puts the source sheet back on its no-source option.
        sourceView.setSelection(listOf("-1"))
        // groupView exists only after groupsData has emitted and groups are not hidden; otherwise
        // the groupsData observer builds it later.
        if (::groupView.isInitialized) {
            setUpGroupView()
        }
        lastActive.initialValue = null
        lastContacted.initialValue = null
        dateAdded.initialValue = null
        viewModel.selectedFilters.clear()
        handleFilterChange()
    }

    /**
     * Builds a new sheet on each tap of the contacts row. Options are keyed by
     * myContacts.toString(), so the keys "true" and "false" match the parse in changeSelection. A
     * null excludeTeamContacts preselects "true", the same as My contacts.
     */
    private fun getContactFilterTypeView(): OptionSheet {
        val contactTypeView = OptionSheet().apply {
            setTitle("Contacts")
            options.clear()

            viewModel.contactTypes.forEach { contactType ->
                options[contactType.myContacts.toString()] =
                    OptionSheet.Option(contactType.title, contactType.description, contactType.myContacts.toString())
            }
            if (true == viewModel.filter.excludeTeamContacts || viewModel.filter.excludeTeamContacts == null) {
                setSelection(listOf("true"))
                binding.contactsRow.setSelection("My contacts")
            } else {
                setSelection(listOf("false"))
                binding.contactsRow.setSelection("Team contacts")
            }
            // Removing earlier subscribers leaves exactly one handler on this sheet.
            cleared.removeSubscribers()
            cleared.subscribe(onNext = { selectedValues ->
                changeSelection(selectedValues, title)
            })
        }
        return contactTypeView
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu recompute the clear item's enabled state.
     */
    fun handleFilterChange() {
        invalidateOptionsMenu()
        scheduledJob?.let { it.cancel() }

        // Debounce: recount contacts only after the selection has been stable for a moment
        scheduledJob = coroutineScope.launch {
            // For example, three changes 200 ms apart cancel the first two jobs, so only one
            // fetchContactCount runs, 500 ms after the last change.
            delay(500)
            viewModel.fetchContactCount()
        }
    }

    /**
     * Reuses the launching intent as the result, so these keys overwrite the extras it arrived
     * with. The count is the number of entries in selectedFilters.
     */
    private fun finishWithResult() {
        val resultIntent = intent
        resultIntent.putExtra("contacts_filter", filter)
        resultIntent.putExtra("contacts_filter_count", viewModel.selectedFilters.size)
        // These casts need the lists to be Serializable at runtime, or they throw.
        resultIntent.putExtra("contacts_tags_selected", viewModel.selectedTags as Serializable)
        resultIntent.putExtra("contacts_org_selected", viewModel.selectedOrganizations as Serializable)
        resultIntent.putExtra("contact_selected_filter", viewModel.selectedFilters as Serializable)
        setResult(31, resultIntent)
        finish()
    }


    /**
     * Must run before changeSelection or setUpBindings, because both compare against or display
     * these strings.
     */
    fun loadStrings() {
        orgString = getString(R.string.contact_field_organization)
        sourceString = getString(R.string.contact_field_source)
        groupString = getString(R.string.contact_field_groups)
        tagString = getString(R.string.contact_field_tags)

        orgNone = getString(R.string.contact_filter_org_none)
        sourceNone = getString(R.string.contact_filter_source_none)
        tagNone = getString(R.string.contact_filter_tag_none)
        groupNone = getString(R.string.contact_filter_group_none)
    }

    /**
     * Serves both the tags and the organizations rows. The title goes out as an extra and is read
     * back in onActivityResult to pick the changeSelection branch; request code 1 is the one
     * onActivityResult accepts.
     */
    private fun startTagsActivity(title: String, selectedOptions: List<*>) {
        val intent = intentFor<TagsActivity>()
        val bundle = Bundle()
        bundle.putSerializable("contact_checkbox_checked_list", selectedOptions as Serializable)
        bundle.putBoolean("contacts_filter", true)
        bundle.putString("title", title)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1)
    }

    /**
     * Creates the three min/max date pickers. Each is filled from the current filter and recorded
     * in selectedFilters if either bound is set. Each subscription parses both strings with
     * toLongOrNull, so an empty or non-numeric side becomes null. For example, ("", "42") clears
     * the lower bound, sets the upper bound to 42 and keeps the filter active.
     */
    fun setUpStaticFilters() {
        // Adds or removes the picker's key in selectedFilters, then schedules a recount.
        fun updateStaticFilter(key: String, selected: Boolean) {
            if (selected) {
                viewModel.selectedFilters.add(key)
            } else {
                viewModel.selectedFilters.remove(key)
            }
            handleFilterChange()
        }

        lastActive = ContactMinMaxDatePickerView(this@ContactsFilterActivity, binding.lastActiveContainer).apply {
            title = getString(R.string.contact_field_last_active)
            binding.lastActiveContainer.addView(this)
            initialValue =
                Pair(
                    viewModel.filter.lastActiveAtAfter?.toString().orEmpty(),
                    viewModel.filter.lastActiveAtBefore?.toString().orEmpty()
                )
            if (viewModel.filter
                    .lastActiveAtAfter != null || viewModel.filter.lastActiveAtBefore != null) viewModel.selectedFilters.add("lastActive")
        }
        // Each picker keeps only one subscriber, even if this setup runs again.
        lastActive.minMaxValue.removeSubscribers()
        lastActive.minMaxValue.subscribe(Dispatchers.Main,
            onNext = {
                with(Pair(it.first.toLongOrNull(), it.second.toLongOrNull())) {
                    // The first value is the lower (after) bound and the second is the upper
                    // (before) bound.
                    viewModel.filter.lastActiveAtBefore = second
                    viewModel.filter.lastActiveAtAfter = first
                    updateStaticFilter("lastActive", first != null || second != null)
                }
            })

        dateAdded = ContactMinMaxDatePickerView(this@ContactsFilterActivity, binding.dateAddedContainer).apply {
            binding.dateAddedContainer.addView(this)
            title = getString(R.string.contact_field_date_added)
            // The date-added picker reads and writes the updatedAt bounds.
            initialValue = Pair(viewModel.filter.updatedAtAfter?.toString().orEmpty(), viewModel.filter.updatedAtBefore?.toString().orEmpty())
            if (viewModel.filter
                    .updatedAtBefore != null || viewModel.filter.updatedAtAfter != null
            ) viewModel.selectedFilters.add("dateAdded")
        }
        dateAdded.minMaxValue.removeSubscribers()
        dateAdded.minMaxValue.subscribe(Dispatchers.Main,
            onNext = {
                with(Pair(it.first.toLongOrNull(), it.second.toLongOrNull())) {
                    viewModel.filter.updatedAtBefore = second
                    viewModel.filter.updatedAtAfter = first
                    updateStaticFilter("dateAdded", first != null || second != null)
                }
            })

        lastContacted =
            ContactMinMaxDatePickerView(this@ContactsFilterActivity, binding.lastContactedContainer).apply {
                binding.lastContactedContainer.addView(this)
                title = getString(R.string.contact_field_last_contacted)
                initialValue =
                    Pair(
                        viewModel.filter.lastContactedAfter?.toString().orEmpty(),
                        viewModel.filter.lastContactedBefore?.toString().orEmpty()
                    )
                if (viewModel.filter
                        .lastContactedAfter != null || viewModel.filter.lastContactedBefore != null
                ) viewModel.selectedFilters.add("lastContacted")
            }
        lastContacted.minMaxValue.removeSubscribers()
        lastContacted.minMaxValue.subscribe(Dispatchers.Main,
            onNext = {
                with(Pair(it.first.toLongOrNull(), it.second.toLongOrNull())) {
                    viewModel.filter.lastContactedBefore = second
                    viewModel.filter.lastContactedAfter = first
                    updateStaticFilter("lastContacted", first != null || second != null)
                }
            })
    }

    /**
     * Walks groupsData in its iteration order and collects the index and name of each group whose
     * key is in filter.groups. The indices preselect rows in the sheet, and the names are replayed
     * through changeSelection.
     */
    private fun setUpGroupView() {
        val selectedList = ArrayList<Any>()
        val selectedPositions = mutableSetOf<Int>()
        viewModel.groupsData.value?.entries?.forEachIndexed { index, entry ->
            val guid = entry.key
            val name = entry.value

            if (true == viewModel.filter.groups?.contains(guid)) {
                selectedPositions.add(index)
                selectedList.add(name)
            }
        }

        // With groups hidden, returns before building groupView; setUpBindings hides the row in
        // that case.
        if (filter.groupsHidden == true) {
            return
        }
        groupView = contactsHelper.multiSelectSheet(groupString, viewModel.groupsData.value!!.values.toList(), selectedPositions)
        // Replaying the preselected names makes filter.groups and the row label match the sheet.
        changeSelection(selectedList, groupView.title)
        groupView.cleared.removeSubscribers()
        groupView.cleared.subscribe(onNext = { changeSelection(it, groupView.title) })
        binding.groupsRow.setOnClickListener {
            GenericBottomSheet.show(groupView, groupView.title, this@ContactsFilterActivity)
        }
    }


    /**
     * Formats the count with the default locale's grouping (1234 becomes "1,234" in English) and
     * appends a plural suffix chosen from groupsHidden, showAllContacts and sharing state. An
     * unset excludeTeamContacts falls back to the opposite of sharingEnabled.
     */
    private fun updateApplyButton(size: Int) {
        val sharingEnabled = contactSharingViewModel.wildcardOptInEnabled.value ?: false
        val showAllContacts = viewModel.filter.excludeTeamContacts ?: !sharingEnabled
        val sizeText = NumberFormat.getInstance().format(size) +
                resources.getQuantityString(
                    contactsHelper.filterCountPlural(
                        filter.groupsHidden == true,
                        showAllContacts,
                        sharingEnabled
                    ), size, size
                )
        binding.applyButton.text =
            getString(R.string.contacts_filters_apply_button, sizeText)
    }



    fun setUpBindings() {
        binding.groupsRow.apply {
            visibility = if (filter.groupsHidden == true) View.GONE else View.VISIBLE
        }

        // Null opt-in values are skipped. When sharing is off, the contacts row is hidden and
        // Contacts is removed from selectedFilters; the divider is hidden either way.
        contactSharingViewModel.wildcardOptInEnabled.observe(this@ContactsFilterActivity,
            { sharingEnabled ->
                if (sharingEnabled == null) return@observe
                binding.contactsRow.visibility = if (sharingEnabled) View.VISIBLE else View.GONE
                binding.contactsDivider.visibility = View.GONE
                updateApplyButton(viewModel.count.value ?: 0)
                if (!sharingEnabled) viewModel.selectedFilters
                    .remove("Contacts")
            }
        )

        // Rebuilds the organization sheet with no preselection on every emission of organization
        // data.
        viewModel.organisationsData.observe(this@ContactsFilterActivity, {
            organizationView = contactsHelper.multiSelectSheet(orgString, it.values.toList(), emptySet())
            organizationView.cleared.removeSubscribers()
            organizationView.cleared.subscribe(onNext = { selected -> changeSelection(selected, organizationView.title) })
        })

        viewModel.groupsData.observe(this@ContactsFilterActivity, { groupList ->
            setUpGroupView()
        })

        binding.tagsRow.let {
            it.setOnClickListener {
                startTagsActivity(tagString, viewModel.selectedTags.map {it.name})
            }
        }

        setUpStaticFilters()

        // Relabels the apply button on every count update, in the same way as updateApplyButton.
        viewModel.count.observe(this@ContactsFilterActivity, {
            val sharingEnabled = contactSharingViewModel.wildcardOptInEnabled.value ?: false

            val showAllContacts = viewModel.filter.excludeTeamContacts == true || !sharingEnabled

            val sizeText = NumberFormat.getInstance().format(it?: 0) +
                    resources.getQuantityString(
                        contactsHelper.filterCountPlural(
                            filter.groupsHidden == true,
                            showAllContacts,
                            sharingEnabled
                        ), it, it
                    )
            binding.applyButton.text =
                getString(R.string.contacts_filters_apply_button, sizeText)
        })

        // "-1" is preselected when the filter has no source, matching the empty check in
        // changeSelection.
        sourceView = OptionSheet().apply {
            setTitle(sourceString)
            options.clear()
            val sourceMap = viewModel.defaultSources
            options.putAll(contactsHelper.sourceOptions(sourceMap))
            if (filter.source.isNullOrEmpty()) {
                setSelection(listOf("-1"))
            } else {
                setSelection(asList<String>(listOf(filter.source)))
            }
            cleared.removeSubscribers()
            cleared.subscribe(onNext = {
                changeSelection(it, sourceView.title)
            })
        }

        binding.sourceRow.setOnClickListener {
            GenericBottomSheet.show(sourceView, sourceView.title, this@ContactsFilterActivity)
        }

        binding.contactsRow.setOnClickListener {
            GenericBottomSheet.show(getContactFilterTypeView(), "Contacts", this@ContactsFilterActivity)
        }

        binding.organizationRow.setOnClickListener {
            startTagsActivity(orgString, viewModel.selectedOrganizations)
        }

        // Tracking and copying viewModel.filter into filter happen inside navigate, before
        // finishWithResult reads filter.
        binding.applyButton.setOnClickListener {
            navigate {
                viewModel.trackFilterApplied()
                filter = viewModel.filter

                finishWithResult()
            }
        }
    }

    /**
     * The cast throws if the intent has no contacts_filter extra; missing tag or organization
     * extras fall back to empty lists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filter = intent.getSerializableExtra("contacts_filter") as GetContactsFilter
        viewModel.selectedTags = asList<Tag>(intent.getSerializableExtra("contacts_tags_selected") as? List<*> ?: listOf<Tag>())
        viewModel.selectedOrganizations = asList<Organization>(intent.getSerializableExtra("contacts_org_selected") as? List<*> ?: listOf<Organization>())

        contactsHelper = ContactsHelper(resources)
        binding = DataBindingUtil.setContentView<ActivityContactsFilterBinding>(
            this,
            R.layout.activity_contacts_filter
        )
            .apply { lifecycleOwner = this@ContactsFilterActivity }

        toolbar = findViewById(R.id.contact_filter_tool_bar)
        setSupportActionBar(toolbar)

        // Strings, binding and contactsHelper are all ready before the changeSelection calls below
        // need them.
        loadStrings()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_blue_close)
        }


        contactSharingViewModel.getContactSharingOptIns()

        viewModel.filter = filter

        viewModel.initalFilter = GetContactsFilter().fromJson(filter.toJson())

        // Replaying these four selections fills the row labels and selectedFilters; groups follow
        // later through the groupsData observer.
        changeSelection(viewModel.selectedTags, tagString)
        changeSelection(viewModel.selectedOrganizations, orgString)
        changeSelection(filter.source, sourceString)
        changeSelection(filter.excludeTeamContacts, "Contacts")

        setUpBindings()
        viewModel.fetchFilters()
        viewModel.trackFilterInitiated()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.contact_filter_menu, menu)
        // Kept so backPressed can check whether the clear item is enabled.
        this.menu = menu
        return true
    }

    /**
     * Home goes through the discard confirmation, clear resets all filters, and both still fall
     * through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> backPressed()
            R.id.clear_contact_filters -> resetFilters()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The clear item is enabled only while at least one filter key is recorded.
        menu?.findItem(R.id.clear_contact_filters)?.isEnabled =
            0 != viewModel.selectedFilters.size
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Stops a pending delayed count fetch, because coroutineScope outlives the activity.
        scheduledJob?.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only the TagsActivity request (code 1) with RESULT_OK. The returned title routes
        // the list: tagString reaches the tags branch, and orgString the organizations branch.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val newData = data?.extras
            val title = data?.getStringExtra("title")
            if (title != null) {
                changeSelection(newData?.getSerializable("contact_result_list"), title)
            }
        }
    }

    // Unchecked cast of a selection list to the element type expected by the caller
    @Suppress("UNCHECKED_CAST")
    fun <T> asList(list: List<*>): List<T> = list as List<T>
}
