/*
 * Shows a client invitation whose layout is bound to a view model from the app component. Pressing
 * back declines the invite and pops the screen. The screen also pops itself whenever the observed
 * deal's invite state is anything other than 0.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cydevex.compass.clientDashboard.viewModels.ClientInvitationViewModel
import unnamed.AppComponent
import unnamed.FragmentClientInvitationBinding
import com.cydevex.compass.factories.clientInvitationViewModel

class ClientInvitationFragment : Fragment() {

    private val viewModel: ClientInvitationViewModel by lazy {
        AppComponent.from(requireContext()).viewModelFactory().clientInvitationViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving with back is treated as declining the invite before the screen is popped; the
        // callback lives as long as this screen.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            viewModel.declineInvite()
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing the container with attachToParent false gives the root proper layout params; the
        // fragment manager attaches it.
        val binding = FragmentClientInvitationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.dealLiveData.observe(this.viewLifecycleOwner) {
            // A null deal also pops, since a null inviteState is not equal to 0; only a state of
            // exactly 0 keeps the screen open.
            if (it?.inviteState != 0) {
                findNavController().popBackStack()
            }
        }
    }

}
