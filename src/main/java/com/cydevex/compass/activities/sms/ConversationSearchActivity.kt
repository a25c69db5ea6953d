package com.cydevex.compass.activities.sms

import androidx.databinding.ViewDataBinding

import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.instabug.library.h80
import com.instabug.library.o9
import unnamed.NavigationHost

class ConversationSearchActivity : BaseActivity(), NavigationHost, h80 {
    override fun getLayoutId(): Int { return R.layout.activity_conversation_search }

    override fun setBinding(binding: ViewDataBinding) {
        // A binding of any type other than o9 throws ClassCastException here.
        return setBindingValue(binding as o9)
    }

    fun setBindingValue(binding: o9) { }
}
