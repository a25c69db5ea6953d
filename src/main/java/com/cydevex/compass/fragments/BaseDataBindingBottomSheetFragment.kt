/*
 * Base bottom sheet that inflates a data-binding layout, attaches a view model and then hands
 * control to subclass hooks. In onCreateView the subclass supplies the layout id and the view
 * model. The model is then bound, pending bindings run and the fragment becomes the lifecycle
 * owner. Only after that are initViews and setupBinding called, so both can use binding and
 * viewModel. The arguments are copied in onCreate.
 */
package com.cydevex.compass.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import unnamed.ListingViewModelBase

abstract class BaseDataBindingBottomSheetFragment<ViewModel : ListingViewModelBase, T : ViewDataBinding> :
        BaseBottomSheetFragment() {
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
        rootView = binding.root
        viewModel = createViewModel()
        // 30 is the binding variable id of the view model
        binding.setVariable(30, viewModel)
        binding.executePendingBindings()
        binding.setLifecycleOwner(this)
        initViews()
        setupBinding()
        return binding.root
    }

    abstract fun initViews()

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): ViewModel

    abstract fun setupBinding()
}
