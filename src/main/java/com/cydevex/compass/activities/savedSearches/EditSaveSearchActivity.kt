/*
 * Edits an existing saved search: renaming it, linking it to a collection, opening its
 * notification settings, or deleting it. The view model is built lazily from intent extras and
 * drives the screen through LiveData observed in initViews, while user input is written back
 * through it. Back and home never finish the activity directly: they run validateAndSaveName, and
 * the activity finishes with a result only when the view model's closing state emits. Results from
 * the collection and notification screens come back through two activity-result launchers
 * registered at construction.
 */
package com.cydevex.compass.activities.savedSearches

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.activities.collections.LinkToCollectionActivity
import com.cydevex.compass.viewmodels.savedSearches.EditSavedSearchViewModel
import com.cydevex.designsystem.library.extensions.showAlertDialog
import com.cydevex.designsystem.library.extensions.dpToPx
import unnamed.ActivityEditSavedSearchBinding
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import unnamed.ColorPalette
import unnamed.NavigationHost
import unnamed.ShapeBuilder
import unnamed.ViewModelFactory
import unnamed.hideKeyboard
import org.jetbrains.anko.intentFor
import unnamed.isValidSearchName
import unnamed.setVisible
import unnamed.showToast
import unnamed.editSavedSearchViewModel

class EditSaveSearchActivity : BaseActivity(), View.OnClickListener, NavigationHost {

    /**
     * Created on first access, with missing extras turned into empty strings. ViewModelProvider
     * keeps one instance per activity scope, so the factory lambda runs only when none exists yet.
     */
    private val viewModel by lazy {
        val searchId = intent.getStringExtra("saved_search_id").orEmpty()
        val savedSearchName = intent.getStringExtra("saved_search_name").orEmpty()
        val boardId = intent.getStringExtra("selected_board").orEmpty()
        ViewModelProvider(
            this,
            ViewModelFactory<EditSavedSearchViewModel> {
                AppComponent.from(this).editSavedSearchViewModel(searchId, savedSearchName, boardId)
            }
        )[EditSavedSearchViewModel::class.java]
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val collectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCollectionLinked(result)
        }

    // Picks up the collection and board chosen in LinkToCollectionActivity
    private fun onCollectionLinked(result: ActivityResult) {
        // A cancelled or failed link changes nothing. A blank collection name leaves the shown
        // name as it is, but board_id is still copied into this activity's intent, even when null.
        // The closing-state observer later reads it for the result.
        if (result.resultCode != Activity.RESULT_OK) return
        val linkedCollectionName = result.data?.getStringExtra("collection_name")
        if (!linkedCollectionName.isNullOrBlank()) {
            viewModel.updateCollectionName(linkedCollectionName)
        }
        intent.putExtra("board_id", result.data?.getStringExtra("board_id"))
    }

    override fun onNavigateUpRequested() {
        super<NavigationHost>.onNavigateUpRequested()
    }

    override fun onNavigateBack() {
        super<NavigationHost>.onNavigateBack()
    }

    override fun shouldInterceptNavigation(): Boolean {
        return super.shouldInterceptNavigation()
    }
    lateinit var binding: ActivityEditSavedSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_saved_search)

        // initViews wires the observers that display what loadSearch below fetches.
        initViews()

        // Assigned after initViews; it is only read from click handlers, which cannot fire before
        // onCreate returns.
        savedSearchId = intent.getStringExtra("saved_search_id").orEmpty()

        viewModel.loadSearch()
        // Back does not finish here; it attempts a save, and the activity closes only once the
        // closing state is emitted. If validation fails, a toast is shown and the user stays on
        // the screen.
        onBackPressedDispatcher.addCallback(this@EditSaveSearchActivity) {
            validateAndSaveName()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.saveSearchInputEntry.hideKeyboard()
    }

    private fun onNotificationResult(activityResult: ActivityResult?) {
        // The result itself is ignored; the search is reloaded so that changes made on the
        // notification screen show up here.
        viewModel.loadSearch()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            validateAndSaveName()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDeleteConfirmation() {
        showAlertDialog(
            getString(
                R.string.delete_saved_search_message,
                viewModel.searchNameLiveData().value
            ),
            R.string.delete_saved_search,
            R.string.delete,
            R.string.cancel,
            {
                // Only asks the view model to delete; leaving the screen happens through the
                // closing-state observer.
                viewModel.deleteSavedSearch()
            }
        ).show()
    }

    private fun initViews() {

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(getString(R.string.edit_saved_search_title))
            it.setHomeAsUpIndicator(
                R.drawable.ic_back_arrow_blue
            )
        }

        with(binding) {
            deleteButton.background = ShapeBuilder.build(
                Color.WHITE,
                this@EditSaveSearchActivity.dpToPx(1),
                ColorPalette.primary(),
                this@EditSaveSearchActivity.dpToPx(4)
            )

            deleteButton.setOnClickListener(this@EditSaveSearchActivity)
            collectionNameView.setOnClickListener(this@EditSaveSearchActivity)
            collectionRow.setOnClickListener(this@EditSaveSearchActivity)

            viewModel.loadingState().observe(
                this@EditSaveSearchActivity,
                (({
                    binding.progressLoader.setVisible(it)
                }))
            )

            viewModel
                .searchNameLiveData()
                .observe(
                    this@EditSaveSearchActivity,
                    ({
                        saveSearchInputEntry.setText(it)
                    })
                )

            viewModel
                .collectionNameLiveData()
                .observe(
                    this@EditSaveSearchActivity,
                    ({
                        collectionNameView.setText(it)
                    })
                )

            viewModel
                .userDetailsLiveData()
                .observe(
                    this@EditSaveSearchActivity,
                    ({
                        // An empty URL keeps whatever image the avatar already shows.
                        if (!it.imageUrl.isNullOrEmpty()) {
                            userAvatar.setImage(it.imageUrl)
                        }

                        settingsRowTitle.text = it.title
                        settingsRowSubtitle.text = it.subtitle
                    })
                )

            // The avatar and both settings texts all open the same notification settings screen.
            userAvatar.setOnClickListener(this@EditSaveSearchActivity::onNotificationSettingsClick)
            settingsRowTitle.setOnClickListener(this@EditSaveSearchActivity::onNotificationSettingsRowClick)
            settingsRowSubtitle.setOnClickListener(this@EditSaveSearchActivity::onNotificationSettingsButtonClick)

            viewModel.closingStateLiveData().observe(
                this@EditSaveSearchActivity,
                (({
                    // DELETED gives saved_search_deleted = true and tells the view model the
                    // search is gone. Any other state gives saved_search_edited = true with the
                    // current name and the board_id held in this intent, which onCollectionLinked
                    // sets after a link. Either way the result is RESULT_OK and the activity
                    // finishes.
                    val resultIntent =
                        Intent().apply {
                            if (it == EditSavedSearchViewModel.EditSaveSearchClosingState.DELETED) {
                                putExtra("saved_search_deleted", true)
                                viewModel.onSearchDeleted()
                            } else {
                                putExtra("saved_search_edited", true)
                                putExtra(
                                    "saved_search_updated_name",
                                    viewModel.searchNameLiveData().value
                                )
                                putExtra("board_id", intent.getStringExtra("board_id"))
                            }
                        }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }))
            )
        }
    }

    private fun validateAndSaveName() {
        // Validity is checked on the untrimmed text but the trimmed text is saved, so "  Homes "
        // is judged with its spaces and saved as "Homes".
        if (binding.saveSearchInputEntry.text.isNullOrBlank()) {
            showToast(
                getString(R.string.empty_savedsearch_name)
            )
        } else if (!binding.saveSearchInputEntry.text.toString().isValidSearchName()) {
            showToast(
                getString(R.string.invalid_savedsearch_name)
            )
        } else {
            viewModel
                .saveSearchName(binding.saveSearchInputEntry.text?.toString().orEmpty().trim())
        }
    }

    private fun openNotificationSettings() {
        // Sends the id taken from the intent and the name currently in the view model; the
        // analytics event is tracked after launching.
        notificationLauncher.launch(
            intentFor<SavedSearchNotificationPreferenceActivity>(
                "saved_search_id" to savedSearchId,
                "saved_search_name" to viewModel.searchNameLiveData().value
            )
        )

        AnalyticsHolder.tracker?.track(
            "saved_search_notification_settings_agent_viewed",
            mapOf(
                "product" to "saved_search",
                "saved_search_id" to savedSearchId
            )
        )
    }

    private fun onNotificationSettingsClick(view: View) {
        openNotificationSettings()
    }

    private fun onNotificationSettingsRowClick(view: View) {
        openNotificationSettings()
    }

    private fun onNotificationSettingsButtonClick(view: View) {
        openNotificationSettings()
    }

    /**
     * Declared after the methods that use it, but still initialized during construction, before
     * onCreate.
     */
    private val notificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onNotificationResult(it) }

    private fun linkToCollection(searchName: String, searchId: String) {
        Intent(this, LinkToCollectionActivity::class.java).apply {
            putExtra("saved_search_id", searchId)
            putExtra("saved_search_name", searchName)
        }.also {
            collectionLauncher.launch(it)
        }
        // The view model is told the link has started right after the launch; the outcome arrives
        // later in onCollectionLinked.
        viewModel.onLinkStarted()
    }

    /**
     * lateinit: reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var savedSearchId: String

    override fun onClick(view: View?) {
        // Only the delete button and the two collection views are routed here; other ids are
        // ignored. The search id passed on comes from the view model rather than from
        // savedSearchId.
        view?.let {
            when (view.id) {
                binding.deleteButton.id -> showDeleteConfirmation()
                binding.collectionRow.id, binding.collectionNameView.id -> {
                    linkToCollection(
                        searchName = viewModel.searchNameLiveData().value.orEmpty(),
                        searchId = viewModel.searchId()
                    )
                }
            }
        }
    }
}
