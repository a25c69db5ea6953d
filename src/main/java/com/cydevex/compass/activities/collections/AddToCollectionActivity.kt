/*
 * Lets the user pick one collection to add a batch of listings to, and returns that collection to
 * the caller. The listings arrive as a serializable intent list. The view model publishes the
 * user's own collections and other collections, and each list is drawn as radio buttons in its own
 * group. A tap in either group clears the other group, records the pick and enables Done. Done
 * asks the view model to add the listings and, on success, finishes with the collection's id,
 * title and owner id. A new collection comes either from a separate screen, whose result is added
 * at once, or from an inline dialog.
 */
package com.cydevex.compass.activities.collections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.clientDashboard.activities.ClientCreateCollectionActivity
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.viewmodels.collections.AddToCollectionViewModel
import com.cydevex.designsystem.library.components.CompassRadioButton
import com.cydevex.designsystem.library.extensions.createLoadingDialog
import com.cydevex.designsystem.library.extensions.showAlertDialog
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import com.cydevex.uilibrary.views.MultiRowView
import org.jetbrains.anko.appcompat.v7.Appcompat
import org.jetbrains.anko.editText
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import unnamed.ActivityNames
import unnamed.AppComponent
import unnamed.ColorPalette
import unnamed.ReplaySubject
import unnamed.FeatureFlags
import unnamed.FontFactory
import unnamed.NavigationHost
import unnamed.ViewColors
import unnamed.ViewModelFactory
import unnamed.mainScheduler
import org.jetbrains.anko.setContentView
import org.jetbrains.anko.alert
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import unnamed.hasText
import org.jetbrains.anko.matchParent
import unnamed.orFalse
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.topPadding
import unnamed.addToCollectionViewModel

class AddToCollectionActivity : BaseActivity(), NavigationHost {

    /**
     * Built from this activity's lifecycle, result registry and a fixed key; being lazy, it is
     * first created when a collection is made through the separate screen.
     */
    private val createCollectionContract: StartForResult by lazy {
        StartForResult(
            this.lifecycle,
            this.activityResultRegistry,
            "key_collection_listing"
        )
    }

    private val viewModel: AddToCollectionViewModel by lazy {
        val listingsIntentExtra = this.intent.getSerializableExtra("list_of_listings")
        val listings = listingsIntentExtra as? List<*>
        // A missing extra, a value that is not a list, or elements that are not ProcessedListing
        // are dropped, so the view model always gets a list, possibly empty.
        val listingsList = listings?.mapNotNull { it as? ProcessedListing } ?: listOf()
        // ViewModelProvider calls the factory only when its store has no instance yet, so after a
        // configuration change the earlier view model, with its listings, is reused.
        ViewModelProvider(
            this,
            ViewModelFactory { AppComponent.from(this).addToCollectionViewModel(listingsList) }
        ).get(AddToCollectionViewModel::class.java)
    }

    /**
     * The first access to ui in onCreate pulls in the lazy chain smallListingCard, then
     * listingCardViewModel, then viewModel, so the intent is read at that moment.
     */
    private val ui: AddToCollectionActivityUI by lazy {
        AddToCollectionActivityUI(smallListingCard)
    }

    /**
     * Assigned only just before Done is enabled or just before doneClicked runs, and Done starts
     * disabled, so doneClicked does not read it unset.
     */
    private lateinit var selectedCollection: SelectedCollection

    private val smallListingCard: MultiRowView by lazy {
        val multiRowView = MultiRowView(this)

        multiRowView.setTitle(listingCardViewModel.title())
        // The primary feature uses its text value if present, otherwise the string of its resource
        // id; the four values fill R.string.listing_features by position.
        multiRowView.setSubtitle(
            String.format(
                getString(R.string.listing_features),
                listingCardViewModel.primaryFeature()
                    ?: listingCardViewModel.primaryFeatureRes()?.let { getString(it) },
                listingCardViewModel.secondaryFeature(),
                listingCardViewModel.tertiaryFeature(),
                listingCardViewModel.quaternaryFeature()
            )
        )

        multiRowView
    }

    private val listingCardViewModel: ListingCardViewModel by lazy {
        // Only the first listing is shown; with none, a default-constructed ProcessedListing is
        // used so the card can still be built.
        val listing = viewModel.listings.firstOrNull() ?: ProcessedListing()
        ListingCardViewModel(listing)
    }

    /**
     * One loading dialog serves both adding and creating; callers set its title before acting, and
     * the loading observer shows and hides it.
     */
    private val spinner: AlertDialog by lazy {
        createLoadingDialog(getString(R.string.loading))
    }

    /**
     * Rebuilds the other-collections group from scratch on each emission. Entries without a name
     * or id are skipped, and the owner id may be null. The header is only made visible here, never
     * hidden.
     */
    private fun renderOptions(options: List<AddToCollectionViewModel.CollectionRelation>?) {
        ui.optionsGroup().removeAllViews()

        if (!options.isNullOrEmpty()) {

            ui.optionsHeader().visibility = View.VISIBLE


            // return@forEach skips just the current entry, like continue in a loop.
            options.forEach { option ->

                val name = option.userCollectionModel.name ?: return@forEach
                val collectionId = option.userCollectionModel.collectionID ?: return@forEach
                val ownerId = option.userCollectionModel.owner?.userID

                CompassRadioButton(this).apply {
                    text = name
                    setOnClickListener {
                        selectedCollection = SelectedCollection(
                            collectionId,
                            name,
                            ownerId
                        )
                        // Clearing the other group keeps one checked button across both groups,
                        // matching the single selectedCollection.
                        ui.choicesGroup().clearCheck()
                        // A null item compares unequal to false, so nothing happens before the
                        // options menu exists; once Done is enabled, later taps skip re-tinting.
                        if (doneMenuItem?.isEnabled == false) {
                            enableDoneItem()
                        }
                    }
                    ui.optionsGroup().addView(this)
                }
            }
        }
    }

    /**
     * Same as renderOptions but for the user's own collections, with one addition: the collection
     * named by the view model is preselected.
     */
    private fun renderChoices(choices: List<AddToCollectionViewModel.CollectionRelation>?) {
        ui.choicesGroup().removeAllViews()

        if (!choices.isNullOrEmpty()) {

            ui.choicesHeader().visibility = View.VISIBLE

            choices.forEach { choice ->

                val name = choice.userCollectionModel.name ?: return@forEach
                val collectionId = choice.userCollectionModel.collectionID ?: return@forEach
                val ownerId = choice.userCollectionModel.owner?.userID


                CompassRadioButton(this).apply {
                    text = name
                    setOnClickListener {
                        selectedCollection = SelectedCollection(
                            collectionId,
                            name,
                            ownerId
                        )
                        ui.optionsGroup().clearCheck()
                        if (doneMenuItem?.isEnabled == false) {
                            enableDoneItem()
                        }
                    }
                    ui.choicesGroup().addView(this)
                    // Preselect the collection whose name the view model is waiting for
                    if (name == viewModel.collectionName) {
                        // Runs after addView because RadioGroup gives a child without an id a
                        // generated one when it is added, so the id is valid only from then on.
                        ui.choicesGroup().check(id)
                        selectedCollection = SelectedCollection(
                            collectionId,
                            name,
                            ownerId
                        )
                        // Done is enabled directly here because check() sets the checked state
                        // without firing this button's click listener.
                        viewModel.collectionName = ""
                        enableDoneItem()
                    }
                }
            }
        }
    }

    /**
     * Both are set only on the inline-dialog path: the hint inside createCollectionDialog, the
     * button in handleCreateCollection after show(). nameWatcher reads both, so it relies on that
     * order.
     */
    private lateinit var createCollectionPositiveButton: Button
    private lateinit var createCollectionHintMessage: TextView

    /**
     * Builds the inline create dialog: a title, a hint that starts hidden, and a name field
     * watched by nameWatcher. Create retitles the spinner and passes the typed text to
     * createBoard; both buttons set the soft input mode to always hidden before dismissing.
     */
    private fun createCollectionDialog(viewModel: AddToCollectionViewModel) = alert(Appcompat) {
        customView {
            verticalLayout {
                minimumWidth = dip(280)

                textView {
                    textSize = 20f
                    textResource = R.string.collection_dialog_title
                    textColor = ViewColors.getSecondaryText()
                    typeface = FontFactory.getBoldFont(ctx)
                    bottomPadding = dip(20)
                    rightPadding = dip(26)
                    topPadding = dip(16)
                }

                createCollectionHintMessage = textView {
                    textSize = 16f
                    textResource = R.string.create_collection_invalid_name
                    textColor = ViewColors.getHint()
                    typeface = FontFactory.getBoldFont(ctx)
                    bottomPadding = dip(20)
                    rightPadding = dip(26)
                    topPadding = dip(16)
                    visibility = View.GONE
                }

                val name = editText {
                    textSize = 16f
                    hint = context.getString(R.string.collection_name)
                    textColor = ViewColors.getSecondaryText()
                    typeface = FontFactory.typeface(ctx)
                    bottomPadding = dip(10)
                }.lparams(width = matchParent, height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                    leftMargin = dip(16)
                    rightMargin = dip(16)
                }

                // nameWatcher is one shared instance, so it drives whichever button and hint were
                // assigned last.
                name.addTextChangedListener(nameWatcher)
                positiveButton(context.getString(R.string.create_button)) {
                    spinner.setTitle(getString(R.string.creating_collection_dialog))
                    // The name goes to createBoard as typed; the only check is the one nameWatcher
                    // applies through hasText.
                    viewModel.createBoard(name.text.toString())
                    window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    )
                    it.dismiss()
                }
                negativeButton(
                    context.getString(R.string.cancel).uppercase()
                ) {
                    window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    )
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Shared watcher for the create dialog's name field, declared as a field so each dialog reuses
     * it.
     */
    private val nameWatcher = CreateNameWatcher()

    inner class CreateNameWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Runs after every edit. Text that passes hasText enables Create and hides the hint; other
        // text disables Create and shows the hint. The button starts disabled and the hint hidden,
        // so the hint first appears only after an edit leaves text that hasText rejects.
        override fun afterTextChanged(editable: Editable?) {
            if (hasText(editable.toString())) {
                createCollectionPositiveButton.isEnabled = true
                createCollectionHintMessage.visibility = View.GONE
            } else {
                createCollectionPositiveButton.isEnabled = false
                createCollectionHintMessage.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ui.setContentView(this)
        // Set only after the card exists through ui; uses the first photo URL, or null when there
        // is none.
        smallListingCard.setLeftListingImage(listingCardViewModel.photoUrls.firstOrNull())


        setupActionBar()
        // Bindings come after the content view because the render callbacks write into ui's
        // groups.
        setupBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because spinner is lazy, this builds the dialog just to dismiss it if it was never used.
        spinner.dismiss()
    }

    override fun onPause() {
        super.onPause()
        ActivityNames.onActivityPaused(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.boards_setting_menu, menu)
        // Done starts disabled and tinted teal. mutate() gives this icon its own drawable state,
        // so the tint does not reach other uses of the same resource.
        doneMenuItem = menu?.findItem(R.id.action_done)
        doneMenuItem?.icon?.mutate()?.setTint(ColorPalette.getTealGreen())
        doneMenuItem?.isEnabled = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Both branches still fall through to the superclass call, whose result is returned.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            R.id.action_done -> {
                doneClicked()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private var doneMenuItem: MenuItem? = null

    private fun enableDoneItem() {
        // The seafoam tint marks the item as active; calling this before the menu exists changes
        // nothing.
        doneMenuItem?.icon?.mutate()?.setTint(ColorPalette.getSeafoamGreen())
        doneMenuItem?.isEnabled = true
    }

    /**
     * Requires selectedCollection to be set. On success the id, title and owner id go into the
     * result and the activity finishes. On failure an alert shows the throwable's message, or no
     * text when it has none. Only the title is set here; showing the spinner is left to the
     * loading observer.
     */
    private fun doneClicked() {
        spinner.setTitle(getString(R.string.adding))
        viewModel.addListingsToBoard(selectedCollection.id).subscribe(
            mainScheduler(),
            onNext = {
                Intent().apply {
                    putExtra("board_id", selectedCollection.id)
                    putExtra("board_title", selectedCollection.name)
                    // Owner id may be null, for example when the collection model had no owner.
                    putExtra("board_owner_id", selectedCollection.ownerId)
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            },
            onError = {
                val message = it.message ?: ""
                this
                    .showAlertDialog(
                        message,
                        R.string.error_title,
                        R.string.ok_button
                    )
                    .show()
            }
        )
    }

    private fun setupActionBar() {
        setSupportActionBar(ui.toolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
    }

    private fun setupBindings() {

        val searchInput = ui.searchInput()
        // A replay size of 1 keeps only the latest query; each emission then reads the field's
        // current text rather than using the emitted value.
        val searchChanges = ReplaySubject<String>(1)
        searchInput.addTextChangedListener(QueryWatcher(searchChanges))

        searchChanges.subscribe(onNext = {
            viewModel.searchQuery.next(ui.searchInput().text.toString())
        })

        // Own collections fill the choices group and others fill the options group; each emission
        // fully redraws its group.
        viewModel.ownCollections.observe(this) {
            renderChoices(it)
        }

        viewModel.otherCollections.observe(this) {
            renderOptions(it)
        }

        // A null message shows an alert with an empty body.
        viewModel.createBoardError.observe(this) { message ->
            showAlertDialog(message ?: "", R.string.error_title, R.string.ok_button).show()
        }

        viewModel.loading.observe(this) {
            if (it) {
                spinner.show()
            } else {
                spinner.dismiss()
            }
        }

        ui.createCollectionButton().setOnClickListener {
            handleCreateCollection()
        }
    }

    private fun handleCreateCollection() {
        // The flag chooses between the separate create screen and the inline dialog.
        if (FeatureFlags.isCreateCollectionScreenEnabled()) {
            createCollectionContract.launch(
                Intent(this, ClientCreateCollectionActivity::class.java).apply {
                    // is_client is forwarded only when the caller set it, so it stays absent
                    // rather than false otherwise.
                    if (this@AddToCollectionActivity.intent.extras?.containsKey("is_client").orFalse()) {
                        putExtra(
                            "is_client",
                            this@AddToCollectionActivity.intent.getBooleanExtra("is_client", false)
                        )
                    }
                }
            ) { bundle: Bundle? ->
                if (bundle != null) {
                    // A missing id or name becomes an empty string, the owner id is the current
                    // user's person id (null with no user), and doneClicked adds the listings at
                    // once without a Done tap.
                    val boardId = bundle.getString("board_id") ?: ""
                    val boardName = bundle.getString("board_name") ?: ""
                    val ownerId = viewModel.user?.personId
                    selectedCollection = SelectedCollection(boardId, boardName, ownerId)
                    doneClicked()
                }
            }
        } else {
            // The positive button can only be fetched after show(). It starts disabled, so nothing
            // can be submitted until the name passes nameWatcher. If the result is not an
            // AlertDialog, the button field is left unassigned.
            val dialog = createCollectionDialog(viewModel = viewModel).show()
            if (dialog is AlertDialog) {
                createCollectionPositiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                createCollectionPositiveButton.isEnabled = false
            }
        }
    }

    /**
     * Holds the picked collection. equals and hashCode use all three fields, and a null owner
     * hashes as 0. For example, id "a", name "b" and no owner give (97*31 + 98)*31 + 0 = 96255.
     */
    class SelectedCollection(
        val id: String,
        val name: String,
        val ownerId: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectedCollection) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (ownerId != other.ownerId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (ownerId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SelectedCollection(" +
                    "id=$id, " +
                    "name=$name, " +
                    "ownerId=$ownerId" +
                    ")"
        }
    }
}
