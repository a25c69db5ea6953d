package unnamed

import androidx.databinding.ViewDataBinding

/**
 * An activity whose content is a data-bound layout: the app's BaseActivity sets getLayoutId() as
 * the content when the activity is created and hands the binding to setBinding.
 */
interface DataBindingActivity {
    fun getLayoutId(): Int

    fun setBinding(binding: ViewDataBinding)
}
