/*
 * Uses the "title" extra to choose between organisation mode and tag mode, then loads one of two
 * view models. The list starts empty and is rebuilt when that view model reports its data loaded.
 * Each rebuild marks as checked the rows whose names are in the caller's picked list. The search
 * box filters the current adapter. Apply reads the checked state from the kept rows, maps their
 * ids back to the loaded tags or organisations, and returns them.
 */
package com.cydevex.compass.activities.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contacts.api.contact.Tag
import apiv3.gen.contacts.api.organization.Organization
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.adapters.ContactsTagsAdapter
import com.cydevex.compass.factories.contactsOrganisationViewModel
import com.cydevex.compass.factories.contactsTagsViewModel
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.compass.views.contacts.ContactsCheckBoxData
import com.cydevex.designsystem.library.components.CompassToolbar
import kotlinx.coroutines.Dispatchers
import unnamed.AppComponent
import java.io.Serializable

/**
 * Picks several of the signed-in person's contact tags, or organisations when the "title" extra
 * is the organisation field's title, with a search over their names. The ones already picked come
 * as "contact_checkbox_checked_list" (names, or the tags / organisations themselves). Apply returns
 * RESULT_OK with the checked tags / organisations as "contact_result_list" and the title ("Tags"
 * when none was given) as "title"; clear unchecks every row.
 */
class TagsActivity : BaseActivity() {

    /**
     * Set first thing in onCreate; organizationMode reads it, so it must not be read earlier.
     */
    private lateinit var title: String
    private lateinit var adapter: ContactsTagsAdapter
    private lateinit var list: RecyclerView
    /**
     * The loaded models, kept so Apply can return the objects themselves rather than the row data.
     */
    private var tags: List<Tag> = emptyList()
    private var organizations: List<Organization> = emptyList()
    /**
     * The row data behind the current adapter, the same objects it holds.
     */
    private var rows: List<ContactsCheckBoxData> = emptyList()

    /**
     * An exact match against the localized field title; any other title, including the default,
     * means tags.
     */
    private val organizationMode: Boolean
        get() = title == getString(R.string.contact_field_organization)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tags)
        // Without the extra, the title falls back to the tags type's title, which is also what is
        // returned.
        title = intent.getStringExtra("title") ?: InfoType.TAGS.title
        val toolbar = findViewById<CompassToolbar>(R.id.tags_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setTitle(this@TagsActivity.title)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_blue_close)
        }
        list = findViewById(R.id.tags_list)
        list.layoutManager = LinearLayoutManager(this)
        // Sets the lateinit adapter at once, so the search listener and the clear action work
        // before loading ends.
        show(emptyList())
        findViewById<EditText>(R.id.tags_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A cleared search (null or empty text) filters with the empty string.
                adapter.filter.filter(s?.toString().orEmpty())
            }
        })
        val factory = AppComponent.from(application).viewModelFactory()
        if (organizationMode) {
            val viewModel = factory.contactsOrganisationViewModel()
            // On load, each organisation becomes a row labelled with its name, checked when its
            // name is in picked(); a missing name or id becomes "".
            viewModel.loaded.subscribe(Dispatchers.Main, onNext = {
                organizations = viewModel.organisations
                show(organizations.map { ContactsCheckBoxData(it.name.orEmpty(), it.name in picked(), it.id.orEmpty()) })
            })
        } else {
            val viewModel = factory.contactsTagsViewModel()
            // Same as organisations: a tag is checked when its name was picked; a missing id
            // becomes "".
            viewModel.loaded.subscribe(Dispatchers.Main, onNext = {
                tags = viewModel.tags.orEmpty()
                show(tags.map { ContactsCheckBoxData(it.name.orEmpty(), it.name in picked(), it.id.orEmpty()) })
            })
        }
    }

    /** The names of what the caller had picked. */
    private fun picked(): List<String?> =
        (intent.getSerializableExtra("contact_checkbox_checked_list") as? List<*>).orEmpty().map {
            // Tags and organisations give their names, other entries such as plain strings their
            // toString, and null stays null.
            when (it) {
                is Tag -> it.name
                is Organization -> it.name
                else -> it?.toString()
            }
        }

    /**
     * A new adapter each time, so a reload resets the checks to what picked() says.
     */
    private fun show(rows: List<ContactsCheckBoxData>) {
        this.rows = rows
        adapter = ContactsTagsAdapter(rows.toMutableList())
        list.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.contact_tags_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // Unchecks every row, the ones hidden by the search as well.
            R.id.clear_contact_tags -> adapter.uncheckAll()
            R.id.apply_contact_tags -> apply()
        }
        // Handled items still fall through to the base handling.
        return super.onOptionsItemSelected(item)
    }

    private fun apply() {
        // The search may hide rows, so the checked ones are read from every row (the adapter's
        // rows are these same objects).
        val checkedIds = rows.filter { it.isChecked() }.map { it.getId() }
        // Ids are compared as strings with a missing id as "". The result keeps the loaded order,
        // not the order of checking.
        val result: ArrayList<Any> = if (organizationMode) {
            ArrayList(organizations.filter { it.id.orEmpty() in checkedIds })
        } else {
            ArrayList(tags.filter { it.id.orEmpty() in checkedIds })
        }
        // The title goes back with the list, so the caller can tell tags from organisations.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("title", title)
            putExtra("contact_result_list", result as Serializable)
        })
        finish()
    }
}
