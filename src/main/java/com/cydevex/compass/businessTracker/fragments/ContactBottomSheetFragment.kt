package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cydevex.compass.R
import com.cydevex.compass.extensions.dialNumber
import com.cydevex.compass.extensions.sendText
import com.cydevex.compass.listingsV2.extensions.ExpandedBottomSheetFragment
import com.cydevex.corelibrary.models.BasicContactInfo
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.uilibrary.extensions.openEmailComposer
import unnamed.BottomsheetContactBinding

/**
 * The contact sheet of a deal's client (action_open_contactBottomSheetFragment, from the clients
 * section of the deal screen and of its view-all screen): the client's name, a row per phone number
 * that dials it, a row per phone number that texts it and a row per e-mail address that e-mails it.
 */
class ContactBottomSheetFragment : ExpandedBottomSheetFragment() {

    private lateinit var binding: BottomsheetContactBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a contact (the Directions allow null) the sheet stays empty.
        val contact = arguments?.getParcelable<BasicContactInfo>("basicContactInfo") ?: return
        binding.contactSheetName.text = contact.name
        val rows = binding.contactSheetRows
        contact.phoneList.forEach { phone -> rows.addRow(phone, R.string.call, R.drawable.ds_icon_phone) { it.context.dialNumber(phone) } }
        contact.phoneList.forEach { phone -> rows.addRow(phone, R.string.text, R.drawable.ds_icon_chat_bubbles) { it.context.sendText(listOf(phone)) } }
        contact.emailList.forEach { email -> rows.addRow(email, R.string.email, R.drawable.ds_icon_mail) { it.context.openEmailComposer(listOf(email)) } }
    }

    private fun LinearLayout.addRow(value: String, label: Int, icon: Int, onClick: (View) -> Unit) {
        addView(DoubleLineListItem(context).apply {
            title = value
            subTitle = context.getString(label)
            startIcon = icon
            setOnClickListener(onClick)
        })
    }
}
