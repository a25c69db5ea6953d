/*
 * Provides the screen where the user names a saved search for a given SearchQuery, picks an email
 * notification frequency and turns push notifications on or off. The view model is built lazily
 * from the query serialized into the fragment arguments, and onCreateView inflates the binding
 * before wiring it. LiveData observers feed the name and the saving state into the view through
 * the small updater classes. Dropdown text changes map back to NotificationFrequency values, and
 * switch taps go through SwitchClickHandler. When createdSearchId emits, the host activity
 * finishes with RESULT_OK and the saved search id.
 */
package com.cydevex.compass.fragments.savedSearchAgent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.savedSearches.agentSaveSearch.CreateNewSaveSearchViewModel
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import unnamed.FragmentCreateSaveSearchBinding
import unnamed.hideKeyboard
import unnamed.isValidSearchName
import unnamed.mainScheduler
import unnamed.showToast
import unnamed.title
import unnamed.createNewSaveSearchViewModel

class CreateNewSaveSearchFragment : BaseFragment(){

    /**
     * Built on first access, which happens in setUpBinding. It needs the "search_query" argument
     * stored by newInstance; if that argument is missing, the cast throws.
     */
    private  val viewModel: CreateNewSaveSearchViewModel by lazy {
        val searchQuery: SearchQuery = arguments?.get("search_query") as SearchQuery
        AppComponent.from(requireContext()).createNewSaveSearchViewModel(
            searchQuery = searchQuery
        )
    }

    /**
     * Assigned in onCreateView before setUpBinding and setUpToolbar run, so those methods can use
     * it safely; any access before that throws.
     */
    private lateinit var  binding : FragmentCreateSaveSearchBinding

    /**
     * Lets helper classes such as SwitchClickHandler reach the private lazy view model. It reads
     * the view model of the fragment passed in, not of this.
     */
    fun getViewModelFrom(fragment: CreateNewSaveSearchFragment): CreateNewSaveSearchViewModel{
        return fragment.viewModel
    }

    companion object {
        /**
         * Stores the query under the same key that the viewModel delegate reads back.
         */
        fun newInstance(searchQuery: SearchQuery): CreateNewSaveSearchFragment {
            val fragment = CreateNewSaveSearchFragment()
            val bundle = Bundle()
            bundle.putSerializable("search_query", searchQuery)
            fragment.arguments = bundle
            return fragment
        }
    }
     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentCreateSaveSearchBinding.inflate(inflater,container, false)
        // Must run after binding is assigned, because both setup methods read it.
        setUpBinding()
         setUpToolbar()
        return binding.root
    }

    private fun setUpToolbar() {
        binding.toolbar.title = getString(R.string.save_search)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setUpBinding(){
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed while
        // the fragment itself lives on.
        viewModel.searchName.observe(viewLifecycleOwner, SearchNameUpdater(binding))
        binding.btnSave.setOnClickListener {
            // The checks run in order: blank text gets the empty-name toast, then the untrimmed
            // text must pass isValidSearchName, and only then is the trimmed name sent. For
            // example, "   " gets the empty-name toast and nothing is saved.
            if(binding.etSearchName.text.isNullOrBlank()){
                (activity as AppCompatActivity).showToast(getString(R.string.empty_savedsearch_name))
            }else if(!binding.etSearchName.text.toString().isValidSearchName()){
                (activity as AppCompatActivity).showToast(getString(R.string.invalid_savedsearch_name))
            }else{
                viewModel.createSavedSearch(binding.etSearchName.text?.toString().orEmpty().trim())
            }
        }
        // While the flag is true, LoadingFlagUpdater shows the loader and blocks touches on the
        // activity window.
        viewModel.saving.observe(viewLifecycleOwner, LoadingFlagUpdater(binding, this))

        // This order sets the dropdown order only; afterTextChanged maps by label text, not by
        // index.
        val values = arrayListOf(
            getString(NotificationFrequency.IMMEDIATE.title),
            getString(NotificationFrequency.DAILY.title),
            getString(NotificationFrequency.HOURLY.title),
            getString(NotificationFrequency.WEEKLY.title),
            getString(NotificationFrequency.MONTHLY.title),
            getString(NotificationFrequency.NEVER.title),
        )
        val defaultValue = NotificationFrequency.NEVER
        binding.emailFrequencyDropDown.items = values
        // The !! requires emailFrequency to hold a value at this point; a null value makes it
        // throw.
        binding.emailFrequencyDropDown.defaultValue = getString(viewModel.emailFrequency.value!!.title)

        // Hides the keyboard as soon as the dropdown takes focus, since its value is picked from
        // the list.
        binding.emailFrequencyDropDown.autoCompleteTextView.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    binding.emailFrequencyDropDown.hideKeyboard()
                }
            }
        binding.emailFrequencyDropDown.autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Compares the shown text with each localized title to find the matching enum value;
            // text that matches no title leaves emailFrequency unchanged.
            override fun afterTextChanged(s: Editable) {
                val value = s.toString()
                if (value == getString(NotificationFrequency.IMMEDIATE.title)) {
                    viewModel.emailFrequency.value = NotificationFrequency.IMMEDIATE
                } else if (value == getString(NotificationFrequency.HOURLY.title)) {
                    viewModel.emailFrequency.value = NotificationFrequency.HOURLY
                } else if (value == getString(NotificationFrequency.DAILY.title)) {
                    viewModel.emailFrequency.value = NotificationFrequency.DAILY
                } else if (value == getString(NotificationFrequency.WEEKLY.title)) {
                    viewModel.emailFrequency.value = NotificationFrequency.WEEKLY
                } else if (value == getString(NotificationFrequency.MONTHLY.title)) {
                    viewModel.emailFrequency.value = NotificationFrequency.MONTHLY
                } else if (value == getString(NotificationFrequency.NEVER.title)) {
                    viewModel.emailFrequency.value = NotificationFrequency.NEVER
                }
                // Logs on every change whose text differs from the IMMEDIATE label. Choosing Daily
                // logs an event, while choosing Immediate does not.
                if(getString(NotificationFrequency.IMMEDIATE.title) != s.toString()){
                    val property = mapOf<String, String>(
                        "product" to "search",
                        "product_path" to "create_saved_search",
                    )
                    // If the tracker is null, no event is sent.
                    AnalyticsHolder.tracker
                        ?.track("saved_search_default_notifications_edited", property)
                }
            }
        })



        // The switch starts checked whenever pushFrequency is not NEVER, which includes a null
        // value.
        binding.pushNotificationSwitch.setSwitchChecked(viewModel.pushFrequency.value != defaultValue)
        binding.pushNotificationSwitch.setOnCheckedChangeListener(SwitchCheckedUpdater(binding.pushNotificationSwitch))
        binding.pushNotificationSwitch.setOnSwitchClickListener(SwitchClickHandler(binding.pushNotificationSwitch, this))

        // Runs on the main scheduler. The extra comes from savedSearchId.value, not from the
        // emitted item.
        viewModel.createdSearchId.subscribe(
            mainScheduler(),
            onNext = {
                val resultIntent = Intent()
                resultIntent.apply {
                    putExtra(
                        "saved_search_id",
                        viewModel.savedSearchId.value
                    )
                }
                activity?.run {
                    // The result must be set before finish so the caller receives it.
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        )
    }
}
