/*
 * Shows the user's QR code in a bottom sheet and offers a button to open their profile. The view
 * model is scoped to the me_container_nav graph, so other fragments in that graph share the same
 * instance. The fetch starts in onCreate, before the view exists. The view then observes
 * qrCodeFile and switches between a loader, an error view and the content group. Data binding
 * receives the view model and the view's lifecycle owner so layout expressions follow its data.
 */
package com.cydevex.compass.fragments.me

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import apiv3.gen.soup.models.EntityType
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.activities.ProfileActivity
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.viewModels.MyProfileViewModel
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import unnamed.AgentDiscoveryAnalytics
import unnamed.AppComponent
import unnamed.BottomSheetMyQrCodeBinding
import unnamed.ViewModelFactory
import unnamed.myProfileViewModel

class MyQRCodeBottomSheetFragment: BaseBottomSheetFragment() {
    lateinit var binding: BottomSheetMyQrCodeBinding

    /**
     * The factory builds the view model from AppComponent only when the graph's store holds no
     * instance yet.
     */
    private val viewModel: MyProfileViewModel by navGraphViewModels(R.id.me_container_nav) { 
        ViewModelFactory { AppComponent.from(requireContext()).myProfileViewModel() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so recreating the view does not start the
        // fetch again.
        viewModel.fetchProfileInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetMyQrCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the view lifecycle as owner, LiveData bound in the layout is observed only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.qrCodeFile.observe(viewLifecycleOwner) {
            // Exactly one of the three views is visible for each status. SUCCESS shows the content
            // group, ERROR shows the error view, and any other status shows the loader.
            when(it.status) {
                Resource.Status.SUCCESS -> {
                    binding.groupInfo.visibility = View.VISIBLE
                    binding.cpiLoader.visibility = View.GONE
                    binding.esvProfileInfo.visibility = View.GONE
                }
                Resource.Status.ERROR -> {
                    binding.esvProfileInfo.visibility = View.VISIBLE
                    binding.cpiLoader.visibility = View.GONE
                    binding.groupInfo.visibility = View.GONE
                }
                else -> {
                    binding.cpiLoader.visibility = View.VISIBLE
                    binding.esvProfileInfo.visibility = View.GONE
                    binding.groupInfo.visibility = View.GONE
                }
            }
        }

        binding.openProfileButton.setOnClickListener {
            // If there is no user or no personId, the click does nothing.
            viewModel.user?.personId?.let { id ->
                AgentDiscoveryAnalytics.shared.logMyProfileView(id)
                val intent = Intent(context, ProfileActivity::class.java)
                // The profile is passed under "profile_info" as a COMPASS_AGENT entity with the
                // user's id.
                intent.putExtra("profile_info", EntityInfo(id, EntityType.COMPASS_AGENT))
                startActivity(intent)
            }

        }
    }
}
