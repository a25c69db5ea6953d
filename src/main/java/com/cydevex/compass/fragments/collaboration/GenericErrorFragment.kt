/*
 * Shows an error screen whose header, title, message and image visibility come from the errorInfo
 * navigation argument. The toolbar arrow and system back both go through navigateBack, which uses
 * the NavController of the parent NavHostFragment. The fragment must be hosted directly by a
 * NavHostFragment, because the lazy controller casts parentFragment and throws otherwise.
 */
package com.cydevex.compass.fragments.collaboration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.cydevex.compass.fragments.BaseFragment
import unnamed.FeatureFlags
import unnamed.FragmentGenericErrorBinding
import unnamed.GenericErrorFragmentArgs
import androidx.activity.addCallback
import unnamed.setVisible

class GenericErrorFragment : BaseFragment() {

    lateinit var binding: FragmentGenericErrorBinding

    /**
     * Resolved on the first back navigation, when the fragment is already attached to its parent.
     */
    private val navController: NavController by lazy {
        val navHostFragment = parentFragment as NavHostFragment
        navHostFragment.navController
    }

    private val args: GenericErrorFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentGenericErrorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindErrorContent()
        // System back takes the same route as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackNavigationEvent(Unit) }
    }

    fun onBackNavigationEvent(unit: Unit) {
        navigateBack()
    }

    fun onBackClicked(view: View) {
        navigateBack()
    }

    private fun navigateBack() {
        // When a destination id is given, that destination and everything above it are popped.
        // Otherwise the screen navigates up.
        args.errorInfo.fragmentToPopDestId?.let {
            // fragmentToPopDestId is converted with toInt to get the destination id that
            // popBackStack expects.
            navController.popBackStack(it.toInt(), true)
        } ?: navController.navigateUp()
    }

    private fun bindErrorContent() {
        // A missing header leaves the toolbar title empty.
        binding.toolbar.setTitle(args.errorInfo.headerText ?: "")
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
        // The image is hidden only when the hideErrorImage flag is on.
        binding.ivErrorImage.isVisible = !FeatureFlags.instance.hideErrorImage()

        // A null title is treated like an empty one, and either case hides the title view.
        if ((args.errorInfo.errorTitle ?: "").isEmpty()) {
            binding.tvErrorTitle.setVisible(false)
        } else {
            binding.tvErrorTitle.text = args.errorInfo.errorTitle
        }

        // With no message, the text view keeps whatever its layout defines.
        args.errorInfo.errorMessage?.let {
            binding.tvErrorMessage.text = it
        }
    }
}
