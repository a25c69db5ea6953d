/*
 * Shows the vinyl cache settings: a switch that turns the cache on or off, and an item that
 * deletes it after confirmation, both backed by the app settings view model. The view is inflated
 * in onCreateView; onViewCreated then wires the controls and starts observing snackbar messages,
 * so ui must be set before either runs. Back navigation, from the toolbar or a back request, goes
 * to the Me flow when the view model says the screen was opened from there, and to the More flow
 * otherwise.
 */
package com.cydevex.compass.fragments.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.more.MoreFragment
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar
import unnamed.AppComponent
import unnamed.SnackBarBuilder
import unnamed.VinylCacheUi
import unnamed.dialog
import unnamed.className
import unnamed.appSettingsViewModel

class SettingsVinylCacheFragment : BaseFragment() {
    private val viewModel by lazy { AppComponent.from(requireContext()).appSettingsViewModel() }
    /**
     * Both listeners resolve lazily from the parent, skipping a NavHostFragment. Only the one
     * matching the entry point is ever touched, so the parent need not implement the other
     * interface.
     */
    private val parentListener by lazy {
        try {
            // Skip the NavHostFragment to reach the fragment hosting the navigation graph
            getParentFragment().let {
                if (it is NavHostFragment) {
                    getParentFragment()?.parentFragment as MeFragment.MeFragmentListener
                } else it as MeFragment.MeFragmentListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("${getParentFragment()?.className()} has not implemented a listener")
        }
    }
    private val moreParentListener by lazy {
        try {
            // Skip the NavHostFragment to reach the fragment hosting the navigation graph
            getParentFragment().let {
                if (it is NavHostFragment) {
                    getParentFragment()?.parentFragment as MoreFragment.MoreFragmentListener
                } else it as MoreFragment.MoreFragmentListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("${getParentFragment()?.className()} has not implemented a listener")
        }
    }

    private lateinit var ui: VinylCacheUi

    private fun setUpBindings() {
        ui.toolbar.setNavigationOnClickListener {
            // isOpenedFromMe() returning null counts as not opened from Me, so the More listener
            // handles it.
            if (viewModel.isOpenedFromMe() == true) parentListener.navigateBackFromMe()
            else moreParentListener.navigateBackFromMore()
        }

        ui.vinylCacheSwitch.let {
            // A null setting shows the switch as on. The state is set before the listener is
            // attached, so this initial value is not written back to the view model.
            it.setSwitchChecked(viewModel.isVinylCacheEnabled() ?: true)
            it.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setVinylCacheEnabled(isChecked)
            }
        }

        ui.deleteVinylCacheItem.setOnClickListener {
            // On OK the cache is deleted only if the fragment still has a context; cancel does
            // nothing.
            dialog(
                message = resources.getString(R.string.delete_vinyl_cache_confirmation),
                titleResId = R.string.delete_vinyl_cache,
                positiveButtonText = R.string.ok_button,
                negativeButtonText = R.string.cancel,
                positiveFunction = { if (context != null) viewModel.deleteVinylCache() },
                negativeFunction = null
            )
        }
    }

    private fun setupListeners() {
        context?.let { context ->
            viewModel.getSnackBarMessage().observe(viewLifecycleOwner, Observer { message ->
                message?.let {
                    // Each message pairs a string resource with a flag: true shows a warning
                    // snackbar and false a success one. Null messages are ignored.
                    SnackBarBuilder.make(
                        ui.clContainer,
                        it.first.let { contentResId -> context.getString(contentResId) },
                        Snackbar.LENGTH_SHORT
                    ).setType(
                        if (it.second) SnackBarType.WARNING else SnackBarType.SUCCESS
                    ).show()
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = VinylCacheUi.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBindings()
        setupListeners()
    }

    override fun handleNavigateBackRequest() {
        super.handleNavigateBackRequest()
        if (viewModel.isOpenedFromMe() == true) parentListener.navigateBackFromMe()
        else moreParentListener.navigateBackFromMore()
    }
}
