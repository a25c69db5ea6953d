/*
 * Loads a client's transactions, lets the user pick one, and asks the view model to create a
 * collection when the button is pressed. The view model is built lazily with an optional flag that
 * newInstance copies out of the caller's extras. onViewCreated binds the view model first, then
 * wires the buttons, the retry banner and the observers. The observers drive the loading overlay,
 * the banner, the create button's enabled and loading states, and finish the activity with the new
 * id and name on success.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.viewModels.ClientCreateCollectionViewModel
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.enums.SnackBarType
import unnamed.AppComponent
import unnamed.ClientCreateCollectionBinding
import unnamed.SnackBarBuilder
import unnamed.TransactionListAdapter
import unnamed.TransactionModel
import unnamed.ViewModelFactory
import com.cydevex.compass.factories.clientCreateCollectionViewModel

class ClientCreateCollectionFragment : Fragment() {
    private lateinit var binding: ClientCreateCollectionBinding

    /**
     * Created on first access, which is bindViewModel in onViewCreated, so requireContext has an
     * attached context. isClient stays null when the argument key is absent, letting the factory
     * tell "not given" apart from false.
     */
    private val viewModel: ClientCreateCollectionViewModel by lazy {
        val factory = ViewModelFactory {
            val isClient = if (arguments?.containsKey("key_client_collection") == true) arguments?.getBoolean("key_client_collection") else null
            AppComponent.from(requireContext()).viewModelFactory().clientCreateCollectionViewModel(isClient)
        }
        ViewModelProvider(this, factory)[ClientCreateCollectionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ClientCreateCollectionBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is cleared before unbinding so the list no longer holds the adapter and its
        // click lambda, which reaches the view model, after the view is gone.
        binding.recyclerView.adapter = null
        binding.unbind()
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        setupButtons()
        setupBanner()
        setupObservables()
    }

    private fun setupTransactions(deals: List<TransactionModel>?) {
        binding.loadingLayout.root.visibility = View.GONE
        // The picker is shown only for two or more deals. With one deal it is selected directly;
        // with an empty or null list, getOrNull(0) passes null to setSelectedDeal.
        if ((deals?.size ?: 0) > 1) {
            binding.ctvSelectTransactionText.visibility = View.VISIBLE
            binding.recyclerView.apply {
                visibility = View.VISIBLE
                // Reuse the existing adapter if present, otherwise create and attach a new one
                adapter?.takeIf { it is TransactionListAdapter }?.let {
                    (it as TransactionListAdapter).submitList(deals)
                } ?: run {
                    adapter = TransactionListAdapter({
                        viewModel.setSelectedDeal(it)
                    }).apply {
                        submitList(deals)
                    }
                }
            }
        } else {
            viewModel.setSelectedDeal(deals?.getOrNull(0))
        }

    }

    /**
     * An action button is added only when both buttonText and clickAction are given; otherwise a
     * plain snackbar is shown.
     */
    private fun showSnackBar(textId: Int, type: SnackBarType, buttonText: String? = null, clickAction: ((Any) -> Unit)? = null) {
        val snackbarBuilder = SnackBarBuilder
            .make(binding.root, getString(textId), -1)
            .setType(type)

        clickAction?.takeIf { buttonText != null }?.let {
            snackbarBuilder.setAction(buttonText!!, it)
        }

        snackbarBuilder.show()
    }

    private fun setupButtons() {
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        binding.loadingLayout.root.visibility = View.GONE
        // Starts disabled and is enabled only when canCreate emits true.
        binding.button.buttonView.isEnabled = false
        binding.button.setButtonClickListener {
            viewModel.createCollection()
        }
    }

    private fun bindViewModel() {
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel
    }

    private fun setupBanner() {
        // Retry hides the banner and fetches again; the outcome arrives through the
        // dealsResourceResult observer.
        binding.banner.actionButtonListener = View.OnClickListener {
            binding.banner.setBannerVisibility(View.GONE)
            viewModel.getClientTransactions()
        }
    }

    private fun setupObservables() {
        viewModel.canCreate.observe(viewLifecycleOwner) {
            binding.button.buttonView.isEnabled = it
        }
        // The transaction result is observed only after dealsLiveData emits false; when it emits
        // true, nothing is registered here.
        viewModel.dealsLiveData.observe(viewLifecycleOwner) { dealsFetched ->
            if (!dealsFetched) {
                viewModel.dealsResourceResult.observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            setupTransactions(it.data?.filterNotNull())
                        }

                        Resource.Status.ERROR -> {
                            // On error the overlay stays visible and the banner offers a retry.
                            binding.loadingLayout.root.visibility = View.VISIBLE
                            binding.banner.show(true)
                        }

                        Resource.Status.LOADING -> {
                            binding.loadingLayout.root.visibility = View.VISIBLE
                        }

                        else -> {

                        }
                    }
                }
            }
        }

        viewModel.createCollectionResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                // Returns RESULT_OK with the created id under "board_id" and the current
                // collectionName under "board_name", then closes the activity.
                Resource.Status.SUCCESS -> {
                    activity?.let {
                        it.setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("board_id", result.data)
                            putExtra("board_name", viewModel.collectionName.value)
                        })
                        it.finish()
                    }
                }

                Resource.Status.LOADING -> {
                    binding.button.buttonView.showLoading()
                }

                Resource.Status.ERROR -> {
                    // Taking the button out of its loading state lets the user press it again.
                    binding.button.buttonView.resetState()
                    showSnackBar(R.string.error_message, SnackBarType.WARNING)
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Arguments are set only when extras contain "is_client". The caller's own bundle gains
         * "key_client_collection" and becomes the arguments. Without that key, arguments stay null
         * and the view model receives a null flag.
         */
        fun newInstance(extras: Bundle?): ClientCreateCollectionFragment {
            val fragment = ClientCreateCollectionFragment()
            extras?.takeIf {
                it.containsKey("is_client")
            }?.let {
                it.putBoolean("key_client_collection", it.getBoolean("is_client"))
                fragment.arguments = it
            }
            return fragment
        }
    }
}
