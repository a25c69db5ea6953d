/*
 * Lists the people waiting in EditCollectionFragment.collaboratorState and sends them an
 * invitation to that state's collection. The people are read once and lazily. The view model is
 * built from the collection id plus the contact ids and person ids of those people, so
 * collaboratorState must be filled before this fragment's view is created. onCreateView draws one
 * row per person and wires the send button. onViewCreated then reacts to inviteStatusData and
 * showPrompt.
 */
package com.cydevex.compass.fragments.collaboration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.cydevex.compass.R
import com.cydevex.compass.factories.inviteCollaboratorViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.collections.EditCollectionFragment
import com.cydevex.compass.viewmodels.collaboration.InviteCollaboratorViewModel
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import unnamed.AppComponent
import unnamed.FragmentInviteCollaboratorBinding
import unnamed.ViewModelFactory

/**
 * Invites the people AddCollaboratorFragment made from contacts (EditCollectionFragment.collaboratorState)
 * to the collection whose settings are open: each person's name and e-mail, and the send button.
 * Once the invitation is sent the collection is attached to the contacts' deal and the activity
 * closes with RESULT_OK and "is_invited" (as the invitation screen does); with collaborators
 * switched off the prompt shows instead.
 */
class InviteCollaboratorFragment : BaseFragment() {

    /**
     * Read on first access and then kept, so later changes to collaboratorState are not seen. A
     * null list becomes empty, which gives no rows and empty id sets.
     */
    private val persons by lazy { EditCollectionFragment.collaboratorState.personToBeAdded.orEmpty() }

    private val viewModel: InviteCollaboratorViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            // People without a contact id or personID drop out of that set, and toSet removes
            // repeats. For example, persons (c1, no personID) and (c2, p2) give {c1, c2} and {p2}.
            AppComponent.from(requireContext()).viewModelFactory().inviteCollaboratorViewModel(
                EditCollectionFragment.collaboratorState.collectionId,
                persons.mapNotNull { it.contact?.id }.toSet(),
                persons.mapNotNull { it.personID }.toSet()
            )
        }).get(InviteCollaboratorViewModel::class.java)
    }

    private lateinit var binding: FragmentInviteCollaboratorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        binding = FragmentInviteCollaboratorBinding.inflate(inflater, container, false)
        binding.inviteCollaboratorToolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        persons.forEach { person ->
            binding.inviteCollaboratorPersons.addView(DoubleLineListItem(context).apply {
                // Null name parts are skipped, so a first name of Ann with no last name gives
                // "Ann" with no trailing space.
                title = listOfNotNull(person.firstName, person.lastName).joinToString(" ")
                subTitle = person.email
            })
        }
        binding.actionSendInvitation.setOnClickListener { viewModel.inviteCollaborators() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is disabled only while LOADING, so after an ERROR it is enabled again and the
        // user can send again.
        viewModel.inviteStatusData.observe(viewLifecycleOwner) { status ->
            binding.actionSendInvitation.isEnabled = status.status != Resource.Status.LOADING
            when (status.status) {
                Resource.Status.SUCCESS -> {
                    // Runs before the activity is finished, and nothing here waits for or shows
                    // the outcome of the attach.
                    viewModel.autoAttachCollectionToDeal()
                    requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("is_invited", true))
                    requireActivity().finish()
                }
                Resource.Status.ERROR -> Toast.makeText(requireContext(), R.string.invite_failed, Toast.LENGTH_LONG).show()
                else -> {}
            }
        }
        // Only a true value opens a dialog, and each true value delivered opens a new one.
        // LiveData redelivers its latest value when the view is recreated.
        viewModel.showPrompt.observe(viewLifecycleOwner) { show ->
            if (show) AlertDialog.Builder(requireContext()).setMessage(R.string.invite_collaborator_prompt)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
