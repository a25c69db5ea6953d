/*
 * Screen for emailing one or more listings. A contact picker fills the recipients, and a send
 * action ends the flow. Listing data arrives through the arguments and becomes the fragment-scoped
 * view model's input. The base class's hooks wire the toolbar, load defaults, and observe the view
 * model's count and send result. The picker round-trip uses request code 46, which the launch and
 * the result handler must both use.
 */
package com.cydevex.compass.fragments

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.ContactsActivity
import com.cydevex.compass.viewmodels.EmailComposeViewModel
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar
import unnamed.AppComponent
import unnamed.FragmentEmailComposeBinding
import unnamed.SnackBarBuilder
import unnamed.ViewModelFactory
import unnamed.hideKeyboard
import unnamed.showToast
import unnamed.emailComposeViewModel

class EmailComposeFragment : BaseDataBindingFragment<EmailComposeViewModel, FragmentEmailComposeBinding>() {
    override fun getLayoutId() = R.layout.fragment_email_compose

    override fun createViewModel(): EmailComposeViewModel {
        // Unchecked cast expecting the list stored by newInstance under this key.
        val listingData = initialArguments?.getSerializable("listing_data") as ArrayList<Pair<String, String>>
        return ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).emailComposeViewModel(listingData) })
            .get(EmailComposeViewModel::class.java)
    }

    override fun initViews() { binding.toolbar.run {
        title = getString(R.string.share_listing)
        setNavigationOnClickListener { goBack() }
    } }

    override fun observeData() { viewModel.prepareDefaults() }

    override fun setupBinding() {
        binding.sendButton.setButtonClickListener { onSendClicked() }
        binding.recipientsInputLayout.inputEditTextView.run {
            // Taps open the picker instead of placing a cursor or raising the keyboard.
            isFocusableInTouchMode = false
            setOnClickListener { openContactPicker() }
        }
        viewModel.listingCount.observe(this) {
            binding.statusText.text = getString(R.string.selected, it)
        }
        // A true result shows a success snackbar and closes the activity when it is dismissed. A
        // false result only shows a failure toast, so the user stays on the screen.
        viewModel.sent.observe(this) {
            if (it) {
                binding.statusText.text = getString(R.string.sent)
                SnackBarBuilder.make(binding.sendButton, getString(R.string.mail_sent), Snackbar.LENGTH_LONG).apply {
                    setType(SnackBarType.SUCCESS)
                    setOnDismiss { activity?.finish() }
                }.show()
            } else (activity as AppCompatActivity).run { showToast(getString(R.string.share_link_failure_message)) }
        }
    }

    private fun goBack() { activity?.onBackPressedDispatcher?.onBackPressed() }

    private fun onSendClicked() { viewModel.sendEmail() }

    private fun openContactPicker() {
        with(Intent(activity, ContactsActivity::class.java)) {
            // Mode 6 is the value this screen sends to ContactsActivity.
            putExtra("mode", 6)
            binding.recipientsInputLayout.text?.run {
                if (isNotEmpty()) {
                    val emails = ArrayList<String?>()
                    split(",").forEach { emails.add(it.trim()) }
                    if (emails.isNotEmpty()) putExtra("email_list", emails)
                }
            }
            startActivityForResult(this, 46)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked. Any returned "person" extra replaces, rather than appends to,
        // the recipients input with that person's email.
        if (requestCode == 46)
            (data?.getSerializableExtra("person") as Person?)?.let { viewModel.recipientsInput.value = it.email }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        // Hides the keyboard before the screen is paused.
        activity?.hideKeyboard()
        super.onPause()
    }

    companion object {
        fun newInstance(listingShaIds: ArrayList<Pair<String, String>>) = EmailComposeFragment().apply {
                with(Bundle()) {
                    putSerializable("listing_data", listingShaIds)
                    arguments = this
                }
            }
    }
}
