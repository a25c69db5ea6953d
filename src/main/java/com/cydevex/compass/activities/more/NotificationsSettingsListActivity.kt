/*
 * Shows a paged list of notification settings for one delivery channel and resource type read from
 * the launching intent, and lets the user edit and save them. onCreate builds the UI, wires the
 * adapter and an endless scroll listener to the view model, and subscribes to its streams before
 * it starts the first load. Each completed load adds the section header once and replaces the
 * adapter rows. A change reported by the adapter enables the Save menu item, and close checks that
 * enabled state to decide whether to ask before leaving. A finished save returns RESULT_OK and
 * closes the screen.
 */
package com.cydevex.compass.activities.more

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.notifications.DeliveryChannel
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.adapters.NotificationsSettingsAdapter
import com.cydevex.compass.viewmodels.more.NotificationsSettingsListViewModel
import com.cydevex.designsystem.library.extensions.createLoadingDialog
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.setContentView
import unnamed.AppComponent
import unnamed.ConfirmationDialog
import unnamed.EndlessScrollListener
import unnamed.NavigationHost
import unnamed.NotificationSettingsUi
import unnamed.ResourceTypeKt
import unnamed.SectionHeaderView
import unnamed.notificationsSettingsListViewModel

class NotificationsSettingsListActivity : BaseActivity(), NavigationHost {

    /**
     * Lazy, so the intent extras are read only after the activity has its intent. Missing or
     * wrongly typed extras fall back to EMAIL and COLLECTION. The title may be null.
     */
    private val viewModel: NotificationsSettingsListViewModel by lazy {
        val deliveryChannel = intent.getSerializableExtra("delivery_channel")
        val resourceType = intent.getSerializableExtra("resource_type")
        val title = intent.getStringExtra("notification_settings_title")

        AppComponent.from(this).notificationsSettingsListViewModel(
                deliveryChannel as? DeliveryChannel ?: DeliveryChannel.EMAIL,
                resourceType as? ResourceType ?: ResourceType.COLLECTION,
                title
        )
    }

    private val ui by lazy { NotificationSettingsUi() }

    private val spinner by lazy {
        createLoadingDialog(getString(R.string.loading))
    }

    private val notificationsSettingsAdapter by lazy {
        NotificationsSettingsAdapter()
    }

    private val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    private val recyclerViewScrollListener by lazy {
        object : EndlessScrollListener(linearLayoutManager) {
            /**
             * Asks the view model for another page only while it reports more rows; each completed
             * load calls resetState on this listener.
             */
            override fun onLoadMore(page: Int, view: RecyclerView) {
                if (viewModel.hasMore) {
                    viewModel.load()
                }
            }
        }
    }

    private fun setupBindings() {
        // The spinner is created on the first emission, since it is lazy; the observer follows
        // this activity's lifecycle.
        viewModel.loading.observe(this) { loading ->
            if (loading) {
                spinner.show()
            } else {
                spinner.dismiss()
            }
        }
        // The section header is added only once; the rows are refreshed on every load
        viewModel.loadComplete.subscribe(Dispatchers.Main, onNext = {
            if (ui.headerLayout.childCount == 0) {
                val resourceTitleId = ResourceTypeKt.getResourceTitleId(viewModel.resourceType)
                // With no title for the resource type no header is added, so the childCount check
                // passes again on every later load.
                if (resourceTitleId != null) {
                    ui.headerLayout.addView(SectionHeaderView(title = getString(resourceTitleId), showHeader = true, showDivider = true)
                            .createView(AnkoContext.create(this)))
                }
            }
            notificationsSettingsAdapter.setRows(viewModel.rows)
            recyclerViewScrollListener.resetState()
        })
        // The result carries no data; the caller only learns that a save finished.
        viewModel.saveComplete.subscribe(Dispatchers.Main, onNext = {
            setResult(Activity.RESULT_OK, null)
            finish()
        })

        // Any reported change enables Save, and nothing in these bindings disables it again, so
        // from then on close will prompt before leaving.
        notificationsSettingsAdapter.changeObservable.subscribe(onNext = {
            ui.toolbar.menu?.findItem(R.id.save)?.isEnabled = true
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before ui.toolbar and ui.recyclerView are read below.
        ui.setContentView(this)

        ui.toolbar.title = viewModel.resourceKey
        setSupportActionBar(ui.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_blue_close)
        }

        ui.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = notificationsSettingsAdapter
            isNestedScrollingEnabled = false
            addOnScrollListener(recyclerViewScrollListener)
        }

        // Bindings are set up before load so the first load's events reach the observers.
        setupBindings()
        // System back asks about unsaved edits as the close button does.
        onBackPressedDispatcher.addCallback(this) { close() }

        viewModel.load()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        ui.toolbar.inflateMenu(R.menu.menu_account)
        // Save starts disabled until a change is made in the adapter.
        ui.toolbar.menu?.findItem(R.id.save)?.isEnabled = false

        return true
    }

    private fun close() {
        // An enabled Save item serves as the unsaved-changes flag; a missing menu or item counts
        // as no changes.
        if (ui.toolbar.menu?.findItem(R.id.save)?.isEnabled == true) {
            // Leaving finishes without saving; the cancel action does nothing, so the screen stays
            // open.
            ConfirmationDialog(
                this,
                getString(R.string.unsaved_changes_title),
                getString(R.string.unsaved_changes_message),
                getString(R.string.leave_title),
                getString(R.string.cancel),
                { finish() },
                {}
            ).create().show()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> close()
            R.id.save -> {
                viewModel.savePreferences()
            }
        }

        // Both handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }
}
