/*
 * Activity that uses R.layout.activity_conversation_search as its layout and accepts its binding
 * through DataBindingActivity. setBinding narrows the generic ViewDataBinding to
 * ActivityConversationSearchBinding before handing it to setBindingValue.
 */
package com.cydevex.compass.activities.sms

import androidx.databinding.ViewDataBinding

import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import unnamed.ActivityConversationSearchBinding
import unnamed.DataBindingActivity
import unnamed.NavigationHost

class ConversationSearchActivity : BaseActivity(), NavigationHost, DataBindingActivity {
    override fun getLayoutId(): Int { return R.layout.activity_conversation_search }

    override fun setBinding(binding: ViewDataBinding) {
        // A binding of any type other than ActivityConversationSearchBinding throws ClassCastException here.
        return setBindingValue(binding as ActivityConversationSearchBinding)
    }

    fun setBindingValue(binding: ActivityConversationSearchBinding) { }
}
