/*
 * Base fragment that inflates a data-binding layout, binds a subclass-made view model to it, and
 * then lets subclasses observe data and wire up views. initViews runs right after inflation,
 * before viewModel is assigned. On the first view creation it may touch binding, but reading
 * viewModel there throws UninitializedPropertyAccessException. The view model is then bound,
 * pending bindings run and the fragment becomes the lifecycle owner before the remaining hooks
 * run.
 */
package com.cydevex.compass.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import unnamed.ListingViewModelBase

abstract class BaseDataBindingFragment<ViewModel : ListingViewModelBase, T : ViewDataBinding> : Fragment() {
    var rootView: View? = null
    lateinit var binding: T
    var initialArguments: Bundle? = null
    lateinit var viewModel: ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialArguments = arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initViews()
        rootView = binding.root
        viewModel = createViewModel()
        // 30 is the binding variable id of the view model
        binding.setVariable(30, viewModel)
        binding.executePendingBindings()
        binding.setLifecycleOwner(this)
        // Both hooks run after the lifecycle owner is set, in the order observeData, then
        // setupBinding.
        observeData()
        setupBinding()
        return binding.root
    }

    abstract fun initViews()

    abstract fun setupBinding()

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): ViewModel

    abstract fun observeData()
}
