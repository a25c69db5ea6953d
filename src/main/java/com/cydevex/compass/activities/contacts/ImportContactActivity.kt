/*
 * Lets the user pick device contacts to import, either from the full list or from a view of only
 * the contacts already picked. The view model's device contact list, the adapter and the shared
 * selectedCount flow drive the screen. Count changes feed the bottom banner, the import button,
 * the toolbar title and the colours. The Mode field decides whether lists handed to the adapter
 * are filtered to selected contacts, both when contacts arrive and while searching. Import returns
 * the number of selected contacts to the caller through setResult. Back first leaves the selected
 * view, then clears the selection, and only then closes the screen.
 */
package com.cydevex.compass.activities.contacts

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.viewmodels.contacts.CreateContactsViewModel
import com.cydevex.corelibrary.agtc.collectFlow
import com.cydevex.designsystem.library.components.CompassToolbar
import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import unnamed.ActivityImportContactBinding
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import unnamed.DeviceContactAdapter
import unnamed.contactsViewModel
import unnamed.hideKeyboard
import unnamed.setVisible

class ImportContactActivity : BaseActivity() {

    lateinit var binding: ActivityImportContactBinding
    lateinit var toolbar: CompassToolbar
    /**
     * The adapter receives this same flow in its constructor, so its count changes reach the
     * collector in setupBindings, which restyles the banner, the import button and the toolbar.
     */
    private val selectedCount = MutableStateFlow(0)
    /**
     * Assigned only in setupSearchMenuItem once the options menu is inflated, so
     * updateToolbarStyling must not run before onCreateOptionsMenu.
     */
    private lateinit var searchView: SearchView
    /**
     * Null until onCreateOptionsMenu runs, which is why every use goes through a null-safe call.
     */
    private var menu: Menu? = null
    private var searchMenuItem: MenuItem? = null
    private val viewModel: CreateContactsViewModel by lazy { AppComponent.from(application).contactsViewModel() }
    /**
     * Built in setupBindings and sent with the import, view-selected and abort analytics events.
     */
    private lateinit var trackingProperties: Map<String, String>
    var adapter = DeviceContactAdapter(emptyList(), selectedCount)
    /**
     * DEFAULT lists every device contact, while SELECTED lists only those whose isSelected flag is
     * set; toggleMode switches between them.
     */
    var mode = Mode.DEFAULT

    enum class Mode {
        DEFAULT,
        SELECTED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first: setupToolbar finds the toolbar by id, which needs the content view to
        // be set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_import_contact)

        setupToolbar()
        setupBindings()

        // Routes system back through the same three-step logic as the toolbar's navigation button.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }
    }

    private fun setupBindings() {
        binding.contactsList.layoutManager = LinearLayoutManager(this)
        binding.contactsList.adapter = adapter

        // If there is no current user, the nullable chain's toString() yields the text "null"
        // rather than failing.
        trackingProperties = mapOf(
            "product" to "contacts",
            "user_id_import" to viewModel.currentUser.value?.person?.personID.toString()
        )

        binding.importButton.setOnClickListener {
            AnalyticsHolder.tracker?.track("import_applied", trackingProperties)
            setImportResult()
            finish()
        }

        // Tapping the banner switches to SELECTED mode, which hides the banner itself.
        binding.importBottomBanner.setOnClickListener {
            toggleMode()
            AnalyticsHolder.tracker?.track("view_selected", trackingProperties)
        }

        // Reacts to every change of the selection count (not its starting 0, which the layout and
        // setupToolbar already show). The banner is shown only in DEFAULT mode,
        // and import is enabled only while at least one contact is selected.
        selectedCount.drop(1).collectFlow(Dispatchers.Main, onEach = {
            if (it > 0) {
                binding.importBottomBanner.setVisible(mode == Mode.DEFAULT)
                binding.viewSelectedText.text = getString(R.string.view_selected_contacts, it.toString())
                binding.importButton.isEnabled = true
            } else {
                binding.importBottomBanner.visibility = View.GONE
                binding.importButton.isEnabled = false
            }

            updateToolbarStyling()
            updateTitle(it)
        })

        // Without the permission, loading waits for onRequestPermissionsResult; with it, contacts
        // load right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS),
                REQUEST_READ_CONTACTS
            )
        } else {
            viewModel.loadDeviceContacts(this)
        }

        // A null value means nothing has loaded yet, so the loading view stays. An empty list
        // swaps in the empty state and hides the header. A non-empty list is filtered by the mode
        // current when it arrives.
        viewModel.deviceContacts.asFlow().collectFlow(Dispatchers.Main, onEach = { originalContacts ->
            if (originalContacts != null) {
                if (originalContacts.isNotEmpty()) {
                    val contacts = when (mode) {
                        Mode.DEFAULT -> originalContacts
                        Mode.SELECTED -> originalContacts.filter { it.isSelected }
                    }

                    adapter.setContacts(contacts)
                } else {
                    binding.emptyView.apply {
                        buttonString = getString(R.string.empty_device_contact_button)
                        title = getString(R.string.empty_device_contact_title)
                        body = getString(R.string.empty_device_contact_body)
                        visibility = View.VISIBLE
                        showNewImage()
                        setButtonClickListener { openCreateContacts() }
                    }

                    binding.headerLayout.visibility = View.GONE
                }

                binding.loadingView.visibility = View.GONE
            }
        })
    }

    /**
     * DEFAULT to SELECTED collapses search, hides every menu item, the selection header and the
     * banner, and lists only selected contacts. SELECTED to DEFAULT shows the menu items again,
     * brings the banner back when the count is above 0, and restores the full list.
     */
    private fun toggleMode() {
        when (mode) {
            Mode.DEFAULT -> {
                mode = Mode.SELECTED
                // Collapsing the search detaches the search view, and its detach listener makes
                // all menu items visible. The loop below then hides them for this mode.
                searchMenuItem?.collapseActionView()
                
                menu?.forEach { menuItem ->
                    menuItem.isVisible = false
                }
                binding.selectionHeader.visibility = View.GONE
                binding.importBottomBanner.visibility = View.GONE
                viewModel.deviceContacts.value?.filter { it.isSelected }?.let { adapter.setContacts(it) }
            }
            Mode.SELECTED -> {
                mode = Mode.DEFAULT
                menu?.forEach { menuItem -> menuItem.isVisible = true }

                // The count collector does not run on a mode change, so the banner is restored
                // here by hand.
                if (selectedCount.value > 0) {
                    binding.importBottomBanner.visibility = View.VISIBLE
                    binding.viewSelectedText.text = getString(R.string.view_selected_contacts, selectedCount.value.toString())
                }

                adapter.setContacts(viewModel.deviceContacts.value)
            }
        }

        updateToolbarStyling()
        updateTitle(selectedCount.value)
    }

    /**
     * For example, DEFAULT with 3 selected gives contacts_selected filled with "3". SELECTED with
     * 0 gives the plain selected_contacts string.
     */
    private fun updateTitle(contactCount: Int) {
        binding.compassToolbar.setTitle(
            when (mode) {
                Mode.DEFAULT -> {
                    if (contactCount > 0) {
                        getString(R.string.contacts_selected, contactCount.toString())
                    } else {
                        getString(R.string.select_contacts)
                    }
                }
                Mode.SELECTED -> {
                    if (contactCount > 0) {
                        getString(R.string.selected_contacts_multiple, contactCount.toString())
                    } else {
                        getString(R.string.selected_contacts)
                    }
                }
            }
        )
    }

    /**
     * For example, DEFAULT mode with 2 selected makes isDefaultMode false, giving a grey_110
     * toolbar and status bar, a white title and white icons. The same count in SELECTED mode keeps
     * the light white and blue look.
     */
    private fun updateToolbarStyling() {
        // Light styling while nothing is selected or only the selected contacts are shown
        val isDefaultMode = selectedCount.value == 0 || mode == Mode.SELECTED

        // This condition is the negation of isDefaultMode, so the up arrow matches the collapse
        // icon picked below.
        val backArrowIcon = if (mode != Mode.SELECTED && selectedCount.value != 0) R.drawable.ic_back_arrow_white else R.drawable.ic_back_arrow_blue

        val toolbarBackground = if (isDefaultMode) R.color.white else R.color.grey_110
        val titleColor = if (isDefaultMode) R.color.black else R.color.white
        val searchIcon = if (isDefaultMode) R.drawable.ic_search_blue else R.drawable.ic_search_white
        val searchViewQueryTextColor = if (isDefaultMode) R.color.grey_100 else R.color.white
        val searchViewQueryHintTextColor = if (isDefaultMode) R.color.grey_70 else R.color.white_50
        val accentColor = if (isDefaultMode) R.color.colorPrimary else R.color.white
        val navIndicator = if (isDefaultMode) R.drawable.ic_back_arrow_blue else R.drawable.ic_back_arrow_white

        window.statusBarColor = ContextCompat.getColor(this, toolbarBackground)
        toolbar.apply {
            setBackgroundColor(ContextCompat.getColor(context, toolbarBackground))
            setTitleTextColor(ContextCompat.getColor(context, titleColor))
            collapseIcon = ContextCompat.getDrawable(context, navIndicator)
        }
        supportActionBar?.setHomeAsUpIndicator(backArrowIcon)

        menu?.findItem(R.id.import_contact_search)?.icon = ContextCompat.getDrawable(this, searchIcon)

        // The title is read back as plain text with toString() and wrapped in a single new colour
        // span, so repeated calls replace the colour instead of layering spans.
        menu?.findItem(R.id.import_select)?.let {
            with(SpannableStringBuilder()) {
                val fcs = ForegroundColorSpan(ContextCompat.getColor(this@ImportContactActivity, accentColor))
                val start = length
                append(it.title.toString())
                setSpan(fcs, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                it.title = SpannedString(this)
            }
        }

        searchView.apply {
            // These ids name the AppCompat SearchView's inner query field and close button; the
            // null-safe lookups skip styling if either view is not found.
            findViewById<AutoCompleteTextView>(R.id.search_src_text)?.apply {
                setTextColor(ContextCompat.getColor(context, searchViewQueryTextColor))
                setHintTextColor(ContextCompat.getColor(context, searchViewQueryHintTextColor))
            }
            findViewById<ImageView>(R.id.search_close_btn)?.let {
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, accentColor)))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.import_contact_menu, menu)
        this.menu = menu
        setupSearchMenuItem()

        return true
    }

    private fun setupSearchMenuItem() {
        searchMenuItem = menu?.findItem(R.id.import_contact_search)
        searchMenuItem?.let {
            // The menu item's action view must be a SearchView, or this cast throws.
            searchView = (it.actionView as SearchView).apply {
                queryHint = getString(R.string.contact_search_query_hint)
            }

            setupSearchView()
        }
    }

    /**
     * Only the select item has its own handling here; every item still goes on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.import_select) {
            adapter.selectAll()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        toolbar = findViewById(R.id.import_title)
        // The title follows the same rule as DEFAULT mode in updateTitle.
        toolbar.title = if (selectedCount.value > 0) {
            getString(R.string.contacts_selected, selectedCount.value.toString())
        } else {
            getString(R.string.select_contacts)
        }

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
        }

        toolbar.setNavigationOnClickListener { handleBackPressed() }
    }

    private fun setupSearchView() {
        // While the expanded search view is attached, only the search item stays visible. When it
        // detaches (collapses), every item returns and the keyboard is hidden.
        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val menu = menu ?: return
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)

                    if (item.itemId != R.id.import_contact_search) {
                        item.isVisible = false
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                menu?.let { menu ->
                    for (i in 0 until menu.size()) {
                        menu.getItem(i).isVisible = true
                    }
                }

                this@ImportContactActivity.hideKeyboard()
            }
        })

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the default SearchView submit handling in place after the
            // keyboard is hidden.
            override fun onQueryTextSubmit(query: String?): Boolean {
                this@ImportContactActivity.hideKeyboard()
                return false
            }

            // Filters the full device list on each keystroke by name, any phone number or any
            // email, ignoring case. An empty query matches every contact, since every string
            // contains "". SELECTED mode then keeps only selected matches.
            override fun onQueryTextChange(query: String?): Boolean {
                val query = query.orEmpty()
                val contacts = viewModel.deviceContacts.value.orEmpty().filter {
                    it.name.contains(query, ignoreCase = true)
                            || it.phoneNumbers.any { number -> number.contains(query, ignoreCase = true) }
                            || it.emails.any { email -> email.contains(query, ignoreCase = true) }
                }

                when (mode) {
                    Mode.DEFAULT -> adapter.setContacts(contacts)
                    Mode.SELECTED -> adapter.setContacts(contacts.filter { it.isSelected })
                }

                return false
            }
        })
    }

    /**
     * The size extra is null when no contacts were loaded. add_manually is always false from this
     * screen.
     */
    private fun setImportResult() {
        setResult(
            RESULT_ADD_CONTACT, Intent()
                .putExtra("contact_import_list_size", viewModel.deviceContacts.value?.filter { it.isSelected }?.size)
                .putExtra("add_manually", false)
        )
    }

    private fun openCreateContacts() {
        // Opens contact creation with the import option hidden, reached from the empty-state
        // button when the device has no contacts.
        startActivity(Intent(this, CreateContactsActivity::class.java).putExtra("hide_import", true))
    }

    /**
     * Steps back one level per press: SELECTED mode returns to DEFAULT, a non-empty selection is
     * cleared, and only an empty DEFAULT screen finishes with an abort event.
     */
    fun handleBackPressed() {
        if (mode == Mode.SELECTED) {
            toggleMode()
        } else if (selectedCount.value > 0) {
            // The isSelected flags are cleared directly on the view model's contact objects. The
            // list is then handed back to the adapter so the rows redraw unchecked.
            viewModel.deviceContacts.value?.filter { it.isSelected }?.forEach {
                it.isSelected = false
            }

            // Setting 0 triggers the count collector, which hides the banner, disables import and
            // resets the title and colours.
            selectedCount.value = 0
            adapter.setContacts(viewModel.deviceContacts.value)
        } else {
            finish()
            AnalyticsHolder.tracker?.track("import_aborted", trackingProperties)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Loads contacts only when the first result is a grant; otherwise no load is started here.
        if (requestCode == REQUEST_READ_CONTACTS && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.loadDeviceContacts(this)
        }
    }

    companion object {
        /**
         * The request code is matched in onRequestPermissionsResult; the result code is what
         * setImportResult returns to the caller.
         */
        private const val REQUEST_READ_CONTACTS = 71
        private const val RESULT_ADD_CONTACT = 70
    }
}
