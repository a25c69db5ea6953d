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
import com.cydevex.uilibrary.views.search.HierarchicalMultiSelectCellView
import com.instabug.library.ds1
import com.instabug.library.en1
import com.instabug.library.fy1
import com.instabug.library.i71
import com.instabug.library.m9
import kotlinx.coroutines.Dispatchers
import com.instabug.library.qu
import com.instabug.library.rl4
import com.instabug.library.tl4
import org.jetbrains.anko.intentFor
import unnamed.NavigationHost
import com.instabug.library.vs3
import com.instabug.library.w02
import com.instabug.library.x67
import com.instabug.library.y67
import com.instabug.library.z
import com.instabug.library.zj1

import java.io.Serializable
import java.text.NumberFormat

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.contactsFilterViewModel
import unnamed.contactsSharingViewModel

class ContactsFilterActivity : BaseActivity(), NavigationHost {

    lateinit var toolbar: CompassToolbar
    lateinit var binding: m9
    private lateinit var organizationView: vs3
    lateinit var lastActive: ContactMinMaxDatePickerView
    private lateinit var lastContacted: ContactMinMaxDatePickerView
    lateinit var dateAdded: ContactMinMaxDatePickerView

    private var menu: Menu? = null
    private var scheduledJob: tl4? = null

    private lateinit var filter: GetContactsFilter
    private lateinit var orgString: String
    private lateinit var tagString: String
    private lateinit var groupString: String
    private lateinit var sourceString: String

    private lateinit var orgNone: String
    private lateinit var tagNone: String
    private lateinit var groupNone: String
    private lateinit var sourceNone: String

    private lateinit var contactsHelper: en1
    private lateinit var groupView: HierarchicalMultiSelectCellView
    private lateinit var sourceView: y67

    private val viewModel: ContactsFilterViewModel by lazy {
        AppComponent.from(application).contactsFilterViewModel()
    }

    private val contactSharingViewModel: ContactsSharingViewModel by lazy {
        AppComponent.from(application).contactsSharingViewModel()
    }

    private val coroutineScope = ds1.a(Dispatchers.Main)



    override fun shouldInterceptNavigation(): Boolean = super.shouldInterceptNavigation()

    override fun onNavigateUpRequested() = super.onNavigateUpRequested()

    override fun onNavigateBack() = super.onNavigateBack()

    override fun navigate(action: () -> Unit) = super.navigate(action)

    fun backPressed() {
        if (viewModel.hasChanges()) {
            // A disabled clear item means nothing is selected, for example after a reset. That
            // state, or a missing menu, selects the after-reset wording.
            val cancelMessage = menu?.findItem(R.id.clear_contact_filters)?.let {
                if (it.isEnabled) {
                    getString(R.string.contact_confirm_filter_cancel_message)
                } else {
                    getString(R.string.contact_confirm_filter_cancel_after_reset_message)
                }
            } ?: getString(R.string.contact_confirm_filter_cancel_after_reset_message)
            // Only the discard button leaves the screen. Cancel keeps the edits.
            i71(this, getString(R.string.contact_confirm_filter_cancel), cancelMessage, getString(R.string.contact_filter_discard), getString(R.string.cancel), { onBackPressed() }).g()
        } else {
            onBackPressed()
        }
    }

    private fun changeSelection(obj: Any?, title: String) {
        // Normalises the input to a list: null gives an empty list, a list is kept, and anything
        // else becomes one string. For example, myContacts true becomes listOf("true").
        val selectedValues: List<*> = when (obj) {
            null -> {
                emptyList<Any>()
            }
            is List<*> -> {
                obj
            }
            else -> {
                listOf(obj.toString())
            }
        }

        // Any non-empty selection counts as an active filter here. The branches below may undo
        // this, such as a "-1" source or a false Contacts value.
        if (!selectedValues.isEmpty()) {
            viewModel.selectedFilters.add(title)
        } else {
            viewModel.selectedFilters.remove(title)
        }

        when (title) {
            sourceString -> {
                binding.V.let {
                    val sourceMap = contactsHelper.i(R.array.source)
                    // An empty string and "-1" both mean no source. resetFilters and sourceView
                    // use listOf("-1") as the "none" selection.
                    if (selectedValues.isEmpty() || selectedValues[0].toString().isEmpty() || selectedValues[0].toString() == "-1") {
                        it.setSelection(sourceNone)
                        viewModel.selectedFilters.remove(title)
                        viewModel.filter.source = null
                    } else {
                        // The label changes only when the value is a key of the source array, but
                        // filter.source is set either way.
                        sourceMap[selectedValues[0]]?.let { s ->
                            it.setSelection(s)
                        }
                        viewModel.filter.source = selectedValues[0]?.toString()
                    }
                }
            }
            groupString -> {
                val groupIdList = asList<String>(selectedValues)
                if (groupIdList.isNullOrEmpty()) {
                    viewModel.filter.groups = null
                    viewModel.selectedGroups.o(arrayListOf())
                    binding.R.setSelection(groupNone)
                } else {
                    viewModel.filter.groups = viewModel.getGroupIds(viewModel.groupMap.value, groupIdList)
                    viewModel.selectedGroups.o(groupIdList.toMutableList())
                    // The label keeps the text before the first "(" of each value, trimmed, so
                    // "Family (12)" shows as "Family".
                    binding.R.setSelection(selectedValues.joinToString(separator = ", ") {
                        return@joinToString qu.c(it).split("(")[0].trim()
                    })
                }
            }
            tagString -> {
                val tagList = asList<Tag>(selectedValues)
                viewModel.selectedTags = tagList
                // Every selected tag must have a name, or this throws.
                viewModel.filter.tags = tagList.map { it.name !! }
                val selected = when {
                    tagList.isNullOrEmpty() -> tagNone
                    else -> viewModel.filter.tags?.joinToString(", ")
                } ?: tagNone
                binding.W.setSelection(selected)
            }
            orgString -> {
                val orgList = asList<Organization>(selectedValues)
                viewModel.selectedOrganizations = orgList
                viewModel.filter.organizations = orgList.map { it.name!! }

                val selected = when {
                    orgList.isNullOrEmpty() -> orgNone
                    else -> viewModel.filter.organizations?.joinToString(", ")
                } ?: orgNone
                binding.U.setSelection(selected)
            }
            "Contacts" -> {
                // An empty selection, such as a null myContacts, falls back to the sharing default
                // when the status arrives: myContacts = !sharingEnabled, and it does not count as
                // an active filter.
                if (selectedValues.isEmpty()) {
                    contactSharingViewModel.sharingEnabled.a().subscribe(Dispatchers.Main,
                        onNext = {
                            val sharingEnabled = it ?: false
                            binding.X.setSelection(z.a.a(!sharingEnabled))
                            viewModel.filter.myContacts = !sharingEnabled
                            viewModel.selectedFilters.remove(title)
                        })
                } else {
                    // The value must be a String. toBoolean is true only for "true", ignoring
                    // case, so any other text means team contacts.
                    val value = (selectedValues[0] as String).toBoolean()
                    binding.X.setSelection(z.a.a(value))
                    viewModel.filter.myContacts = value
                    // Only "My contacts" (true) counts toward selectedFilters. False is treated as
                    // the unfiltered state.
                    if (value) {
                        viewModel.selectedFilters.add(title)
                    } else {
                        viewModel.selectedFilters.remove(title)
                    }
                }
            }
        }
        handleFilterChange()
    }

    fun resetFilters() {
        // Reset clears only the selection criteria. groupsHidden and the sort settings carry over
        // from the current filter.
        val resetFilter = GetContactsFilter().apply {
            groupsHidden = viewModel.filter.groupsHidden
            sortBy = viewModel.filter.sortBy
            sortOrder = viewModel.filter.sortOrder
            val sharingEnabled = contactSharingViewModel.sharingEnabled.b() ?: false
            // This is the same as !sharingEnabled, the default used when no Contacts choice is
            // made.
            myContacts = true == !sharingEnabled
            binding.X.setSelection(z.a.a(true == !sharingEnabled))
        }
        viewModel.filter = resetFilter
        lastContacted.setInitialValue(Pair("", ""))
        lastActive.setInitialValue(Pair("", ""))
        dateAdded.setInitialValue(Pair("", ""))

        binding.let {
            it.U.setSelection(orgNone)
            it.R.setSelection(groupNone)
            it.V.setSelection(sourceNone)
            it.W.setSelection(tagNone)
        }

        viewModel.selectedGroups.value?.clear()
        viewModel.selectedTags = listOf()
        viewModel.selectedOrganizations = listOf()
        sourceView.l(listOf("-1"))
        // groupView is assigned only in setUpGroupView, after groupMap has a value and groups are
        // not hidden. Without this check the lateinit access would throw.
        if (::groupView.isInitialized) {
            setUpGroupView()
        }
        lastActive.setInitialValue(null)
        lastContacted.setInitialValue(null)
        dateAdded.setInitialValue(null)
        // Cleared last, so entries added by the rebuild steps above do not survive the reset.
        viewModel.selectedFilters.clear()
        handleFilterChange()
    }

    private fun getContactFilterTypeView(): y67 {
        val sourceView = y67().apply {
            setTitle("Contacts")
            j().clear()

            viewModel.contactTypes.forEach { saresponse ->
                j()[saresponse.a().toString()] =
                    x67(saresponse.c(), saresponse.b(), saresponse.a().toString())
            }
            // A null myContacts is shown as "My contacts".
            if (true == viewModel.filter.myContacts || viewModel.filter.myContacts == null) {
                l(listOf("true"))
                binding.X.setSelection("My contacts")
            } else {
                l(listOf("false"))
                binding.X.setSelection("Team contacts")
            }
            f().t()
            f().subscribe(onNext = { selectedValues ->
                changeSelection(selectedValues, title)
            })
        }
        return sourceView
    }

    fun handleFilterChange() {
        // This runs onPrepareOptionsMenu again, so the clear item follows the new size of
        // selectedFilters.
        invalidateOptionsMenu()
        // scheduledJob is replaced on every change, so only the latest pending count request is
        // kept.
        scheduledJob?.let { rl4.a(it) }

        // Debounce: recount contacts only after the selection has been stable for a moment
        scheduledJob = coroutineScope.launch {
            delay(500)
            viewModel.fetchContactCount()
        }
    }

    private fun finishWithResult() {
        // Reuses the launching intent, so the caller's own extras come back along with these.
        val resultIntent = intent
        resultIntent.putExtra("contacts_filter", filter)
        resultIntent.putExtra("contacts_filter_count", viewModel.selectedFilters.size)
        // Each list must be Serializable at runtime, or the cast throws before finish.
        resultIntent.putExtra("contacts_tags_selected", viewModel.selectedTags as Serializable)
        resultIntent.putExtra("contacts_org_selected", viewModel.selectedOrganizations as Serializable)
        resultIntent.putExtra("contact_selected_filter", viewModel.selectedFilters as Serializable)
        // This is a custom result code rather than RESULT_OK, so the caller must check for 31.
        setResult(31, resultIntent)
        finish()
    }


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

    private fun startTagsActivity(title: String, selectedOptions: List<*>) {
        // Request code 1 is shared by tags and organizations. The "title" extra in the result
        // decides which branch of changeSelection runs.
        val intent = intentFor<TagsActivity>()
        val bundle = Bundle()
        bundle.putSerializable("contact_checkbox_checked_list", selectedOptions as Serializable)
        bundle.putBoolean("contacts_filter", true)
        bundle.putString("title", title)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1)
    }

    fun setUpStaticFilters() {
        // These keys are fixed strings, unlike the localized titles used for the other filters,
        // and they are counted in selectedFilters the same way.
        fun updateStaticFilter(key: String, selected: Boolean) {
            if (selected) {
                viewModel.selectedFilters.add(key)
            } else {
                viewModel.selectedFilters.remove(key)
            }
            handleFilterChange()
        }

        lastActive = ContactMinMaxDatePickerView(this@ContactsFilterActivity, binding.S).apply {
            setTitle(getString(R.string.contact_field_last_active))
            binding.S.addView(this)
            setInitialValue(
                Pair(
                    qu.c(viewModel.filter.lastActiveFrom),
                    qu.c(viewModel.filter.lastActiveTo)
                )
            )
            // A range counts as active when either end is set.
            if (viewModel.filter
                    .lastActiveFrom != null || viewModel.filter.lastActiveTo != null) viewModel.selectedFilters.add("lastActive")
        }
        lastActive.minMaxValue.a().t()
        lastActive.minMaxValue.a().v(1).subscribe(Dispatchers.Main,
            onNext = {
                with(w02.w(it)) {
                    viewModel.filter.lastActiveTo = second
                    viewModel.filter.lastActiveFrom = first
                    updateStaticFilter("lastActive", w02.b(this))
                }
            })

        dateAdded = ContactMinMaxDatePickerView(this@ContactsFilterActivity, binding.Q).apply {
            binding.Q.addView(this)
            setTitle(getString(R.string.contact_field_date_added))
            setInitialValue(Pair(qu.c(viewModel.filter.dateAddedFrom), qu.c(viewModel.filter.dateAddedTo)))
            if (viewModel.filter
                    .dateAddedTo != null || viewModel.filter.dateAddedFrom != null
            ) viewModel.selectedFilters.add("dateAdded")
        }
        dateAdded.minMaxValue.a().t()
        dateAdded.minMaxValue.a().v(1).subscribe(Dispatchers.Main,
            onNext = {
                with(w02.w(it)) {
                    viewModel.filter.dateAddedTo = second
                    viewModel.filter.dateAddedFrom = first
                    updateStaticFilter("dateAdded", w02.b(this))
                }
            })

        lastContacted =
            ContactMinMaxDatePickerView(this@ContactsFilterActivity, binding.T).apply {
                binding.Q.addView(this)
                setTitle(getString(R.string.contact_field_last_contacted))
                setInitialValue(
                    Pair(
                        qu.c(viewModel.filter.lastContactedFrom),
                        qu.c(viewModel.filter.lastContactedTo)
                    )
                )
                if (viewModel.filter
                        .lastContactedFrom != null || viewModel.filter.lastContactedTo != null
                ) viewModel.selectedFilters.add("lastContacted")
            }
        lastContacted.minMaxValue.a().t()
        lastContacted.minMaxValue.a().v(1).subscribe(Dispatchers.Main,
            onNext = {
                with(w02.w(it)) {
                    viewModel.filter.lastContactedTo = second
                    viewModel.filter.lastContactedFrom = first
                    updateStaticFilter("lastContacted", w02.b(this))
                }
            })
    }

    private fun setUpGroupView() {
        val selectedList = ArrayList<Any>()
        val selectedPositions = mutableSetOf<Int>()
        // Positions are indexes in the iteration order of groupMap, and selectedList holds the
        // matching values.
        viewModel.groupMap.value?.entries?.forEachIndexed { index, map ->
            val guid = map.key
            val name = map.value

            if (true == viewModel.filter.groups?.contains(guid)) {
                selectedPositions.add(index)
                selectedList.add(name)
            }
        }

        // Returning here leaves groupView uninitialised while groups are hidden, which
        // resetFilters checks for.
        if (filter.groupsHidden == true) {
            return
        }
        // groupMap must already hold a value. This method runs from the groupMap observer, or from
        // reset once groupView exists.
        groupView = contactsHelper.b(groupString, viewModel.groupMap.value!!, selectedPositions)
        // Passes the values, not the keys; the groupString branch maps them back through
        // getGroupIds.
        changeSelection(selectedList, groupView.title)
        groupView.f().t()
        groupView.f().subscribe(onNext = { changeSelection(it, groupView.title) })
        binding.R.setOnClickListener {
            GenericBottomSheet.open(groupView, groupView.title, this@ContactsFilterActivity)
        }
    }


    private fun updateApplyButton(size: Int) {
        val sharingEnabled = contactSharingViewModel.sharingEnabled.b() ?: false
        // A null myContacts counts as showing all contacts only while sharing is off.
        val showAllContacts = viewModel.filter.myContacts ?: !sharingEnabled
        // The count is formatted for the device locale, so 1234 shows as "1,234" in English.
        // getQuantityString picks the plural form by size and also uses size as the format
        // argument.
        val sizeText = NumberFormat.getInstance().format(size) +
                resources.getQuantityString(
                    z.a.h(
                        filter.groupsHidden == true,
                        showAllContacts,
                        sharingEnabled
                    ), size, size
                )
        binding.P.text =
            getString(R.string.contacts_filters_apply_button, sizeText)
    }



    fun setUpBindings() {
        binding.R.apply {
            visibility = if (filter.groupsHidden == true) View.GONE else View.VISIBLE
        }

        contactSharingViewModel.sharingEnabled.a().subscribe(Dispatchers.Main,
            onNext = { sharingEnabled ->
                if (sharingEnabled == null) return@b
                binding.X.visibility = if (sharingEnabled) View.VISIBLE else View.GONE
                binding.Y.visibility = View.GONE
                updateApplyButton(viewModel.contactCount.value ?: 0)
                if (!sharingEnabled) viewModel.selectedFilters
                    .remove("Contacts")
            }
        )

        viewModel.organizationMap.h(this@ContactsFilterActivity, {
            organizationView = contactsHelper.d(orgString, it)
            organizationView.f().t()
            organizationView.f().subscribe(onNext = { selected -> changeSelection(selected, organizationView.title) })
        })

        viewModel.groupMap.h(this@ContactsFilterActivity, { groupList ->
            setUpGroupView()
        })

        binding.W.let {
            it.setOnClickListener {
                startTagsActivity(tagString, viewModel.selectedTags.map {it.name})
            }
        }

        setUpStaticFilters()

        viewModel.contactCount.h(this@ContactsFilterActivity, {
            val sharingEnabled = contactSharingViewModel.sharingEnabled.b() ?: false

            // Any value of myContacts other than true counts as showing all contacts only while
            // sharing is off.
            val showAllContacts = viewModel.filter.myContacts == true || !sharingEnabled

            val sizeText = NumberFormat.getInstance().format(it?: 0) +
                    resources.getQuantityString(
                        z.a.h(
                            filter.groupsHidden == true,
                            showAllContacts,
                            sharingEnabled
                        ), it, it
                    )
            binding.P.text =
                getString(R.string.contacts_filters_apply_button, sizeText)
        })

        sourceView = y67().apply {
            setTitle(sourceString)
            j().clear()
            val sourceMap = contactsHelper.i(
                R.array.source
            )
            j().putAll(contactsHelper.h(sourceMap))
            if (filter.source.isNullOrEmpty()) {
                l(listOf("-1"))
            } else {
                l(asList(listOf(filter.source)))
            }
            f().t()
            f().subscribe(onNext = {
                changeSelection(it, sourceView.title)
            })
        }

        binding.V.setOnClickListener {
            GenericBottomSheet.open(sourceView, sourceView.title, this@ContactsFilterActivity)
        }

        binding.X.setOnClickListener {
            GenericBottomSheet.open(getContactFilterTypeView(), "Contacts", this@ContactsFilterActivity)
        }

        binding.U.setOnClickListener {
            startTagsActivity(orgString, viewModel.selectedOrganizations)
        }

        binding.P.setOnClickListener {
            navigate {
                viewModel.applyFilter()
                // Copies the applied filter into the field, because finishWithResult returns that
                // field.
                filter = viewModel.filter

                finishWithResult()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller must always pass "contacts_filter".
        filter = getExtra("contacts_filter")
        viewModel.selectedTags = getExtraOrDefault("contacts_tags_selected", listOf())
        viewModel.selectedOrganizations = getExtraOrDefault("contacts_org_selected", listOf())

        contactsHelper = en1(resources)
        binding = fy1.g<m9>(
            this,
            R.layout.activity_contacts_filter
        )
            .apply { K(this@ContactsFilterActivity) }

        toolbar = findViewById(R.id.contact_filter_tool_bar)
        setSupportActionBar(toolbar)

        // Must run before the changeSelection calls below, because changeSelection picks its
        // branch by comparing the title against these strings, and they are lateinit.
        loadStrings()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_blue_close)
        }


        contactSharingViewModel.loadSharingStatus()

        viewModel.filter = filter

        viewModel.originalFilterValues = zj1.a(GetContactsFilter, filter)

        // Replays the incoming selections so the row labels and selectedFilters match the filter
        // passed in before the user touches anything.
        changeSelection(viewModel.selectedTags, tagString)
        changeSelection(viewModel.selectedOrganizations, orgString)
        changeSelection(filter.source, sourceString)
        changeSelection(filter.myContacts, "Contacts")

        // Observers are registered before loading starts, so the first results reach the views.
        setUpBindings()
        viewModel.loadFilterOptions()
        viewModel.loadInitialData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.contact_filter_menu, menu)
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> backPressed()
            R.id.clear_contact_filters -> resetFilters()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Enabled only while at least one filter is counted. backPressed reads this state to
        // choose its message.
        menu?.findItem(R.id.clear_contact_filters)?.isEnabled =
            0 != viewModel.selectedFilters.size
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, and cancelled results, are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val newData = data?.extras
            val title = data?.getStringExtra("title")
            if (title != null) {
                changeSelection(newData?.getStringArrayList("contact_result_list"), title)
            }
        }
    }

    // Unchecked cast of a selection list to the element type expected by the caller
    @Suppress("UNCHECKED_CAST")
    fun <T> asList(list: List<*>): List<T> = list as List<T>
}
