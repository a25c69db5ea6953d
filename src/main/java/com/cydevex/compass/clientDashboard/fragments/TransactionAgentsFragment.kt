package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import unnamed.FragmentTransactionAgentsBinding
import unnamed.TransactionAgentMapper
import unnamed.TransactionAgentsAdapter
import unnamed.TransactionAgentsFragmentArgs

/**
 * Shows the agents on a transaction as a plain list. The agents come from the navigation
 * arguments, are turned into rows by TransactionAgentMapper.toList and are shown by
 * TransactionAgentsAdapter. The toolbar's navigation button pops this screen.
 */
class TransactionAgentsFragment: Fragment() {

    private val navArgs by navArgs<TransactionAgentsFragmentArgs>()

    /**
     * Assigned in onCreateView and used until onDestroyView, so it must not be touched outside the
     * view's lifetime.
     */
    private lateinit var binding: FragmentTransactionAgentsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionAgentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached before unbinding, so the list no longer holds it once the view
        // is torn down.
        binding.agentsList.adapter = null
        binding.unbind()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Going back just pops the navigation back stack, and no result is passed to the previous
        // screen.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.agentsList.adapter = TransactionAgentsAdapter(
            TransactionAgentMapper.toList(navArgs.agents)
        )
    }
}
