package com.cydevex.compass.fragments.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.me.MeViewModel
import unnamed.AppComponent
import unnamed.BadgeDrawable
import unnamed.GlideImageLoader
import unnamed.ViewDataBindingBase
import unnamed.ViewModelFactory
import unnamed.initials
import unnamed.meViewModel
import unnamed.navigateSafely

/**
 * The Me tab's root screen (the agent's): their name and email, the profile bar when they have a
 * public profile, and the rows that open the tab's other screens.
 */
class MeFragment : BaseFragment() {

    /** What the screens of the Me tab ask of the tab's container. */
    interface MeFragmentListener {
        /** Follows [destination] from the screen [id] that asks for it. */
        fun navigateTo(destination: NavDirections, id: Int)

        /** Back one screen. */
        fun navigateBack()

        /** Back from a settings screen opened from Me. */
        fun navigateBackFromMe() = navigateBack()
    }

    /** The container of the Me tab. */
    interface Callbacks : MeFragmentListener {
        fun onContentChanged()

        fun onNavBarItemSelected()
    }

    private lateinit var binding: ViewDataBindingBase

    private val viewModel: MeViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).meViewModel() })
            .get(MeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewDataBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.settings.setOnClickListener { open(MeFragmentDirections.toSettings()) }
        binding.trainingSupport.setOnClickListener { open(MeFragmentDirections.toTraining()) }
        binding.unsharedCollections.setOnClickListener { open(MeFragmentDirections.toUnshared()) }
        binding.savedSearches.setOnClickListener { open(MeFragmentDirections.toSavedSearches()) }
        binding.savedBuildings.setOnClickListener { open(MeFragmentDirections.toSavedBuildings(true)) }
        binding.marketWatch.setOnClickListener { open(MeFragmentDirections.toMarketWatch()) }
        binding.marketingCenter.setOnClickListener { open(MeFragmentDirections.toMarketingCenter()) }
        binding.share.setOnClickListener { open(MeFragmentDirections.toMyQrCodeBottomSheet()) }
    }

    override fun onResume() {
        super.onResume()
        // The session's user may have changed (profile or region edits) while the tab was away.
        val user = viewModel.user
        binding.agentName.text = user?.name
        binding.agentEmail.text = user?.email
        // The user's photo, round as UserAvatar shows it, else their initials on the avatar's colour
        val photo = user?.avatarUrl
        if (!photo.isNullOrEmpty()) GlideImageLoader.loadImage(binding.contactAgentAvatar, photo)
        else binding.contactAgentAvatar.setImageDrawable(resources.getDimensionPixelSize(R.dimen.avatar_board_size_xl).let { size ->
            BadgeDrawable.Builder().height(size).width(size).textSize(size / 3).textColor(requireContext().getColor(R.color.avatarInitials))
                .buildRound(initials(user?.name), requireContext().getColor(R.color.avatarBackground))
        })
    }

    private fun open(directions: NavDirections) {
        runGuarded { findNavController().navigateSafely(directions) }
    }
}
