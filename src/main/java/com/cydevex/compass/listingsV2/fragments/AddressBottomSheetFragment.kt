/*
 * A bottom sheet that shows a listing's address, copies the full address to the clipboard and
 * lists the apps that can open directions to the listing's coordinates. The companion's create
 * puts the short address, full address, latitude and longitude into the arguments bundle. Lazy
 * properties read these values back on first use, so a sheet built any other way shows empty text
 * and the 0.0, 0.0 coordinates. onCreateView must set binding before onViewCreated uses it.
 * onViewCreated then puts the short address in the title, wires the copy button and fills the app
 * list by matching the geo intent against installed activities.
 */
package com.cydevex.compass.listingsV2.fragments

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.R
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import unnamed.BottomsheetFragmentAddressBinding
import unnamed.ResolveInfoAdapter
import unnamed.copyToClipboard
import unnamed.showToast

class AddressBottomSheetFragment : BaseBottomSheetFragment() {

    lateinit var binding: BottomsheetFragmentAddressBinding

    /**
     * Falls back to an empty string only when there is no arguments bundle; a missing key also
     * yields null and so the empty string.
     */
    private val shortAddress: String by lazy {
        arguments?.getString(SHORT_ADDRESS_KEY) ?: ""
    }

    private val fullAddress: String by lazy {
        arguments?.getString(FULL_ADDRESS_ADDRESS) ?: ""
    }

    /**
     * Bundle.getDouble returns 0.0 for a missing key, so the elvis fallback matters only when
     * arguments is null.
     */
    private val latitude: Double by lazy {
        arguments?.getDouble(LATITUDE_KEY) ?: 0.0
    }

    private val longitude: Double by lazy {
        arguments?.getDouble(LONGITUDE_KEY) ?: 0.0
    }

    private val directionsIntent: Intent by lazy {
        // Targets the coordinates with the encoded shortAddress as the label, e.g. 37.7, -122.4 and
        // "Main St" give "geo:0,0?q=37.7,-122.4(Main%20St)".
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$latitude,$longitude(${Uri.encode(shortAddress)})"))
    }

    /**
     * Constructor utility for creating the custom Address bottom sheet
     **/
    companion object {
        private const val SHORT_ADDRESS_KEY = "shortAddress"
        private const val FULL_ADDRESS_ADDRESS = "fullAddress"
        private const val LATITUDE_KEY = "latitude"
        private const val LONGITUDE_KEY = "longitude"

        /**
         * The only place the four argument keys are written, so each key here must match the one
         * read by the lazy properties above.
         */
        fun create(
            shortAddress: String,
            fullAddress: String,
            latitude: Double,
            longitude: Double
        ) =
            AddressBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(SHORT_ADDRESS_KEY, shortAddress)
                    putString(FULL_ADDRESS_ADDRESS, fullAddress)
                    putDouble(LATITUDE_KEY, latitude)
                    putDouble(LONGITUDE_KEY, longitude)
                }
            }
    }

    private fun copyAddressAndDismiss(view: View) {
        // The unchecked cast throws if the fragment is detached (activity is null) or if the host
        // is not an AppCompatActivity.
        val activity = (this.activity as AppCompatActivity)
        // The full address is copied, while the title shows only the short one.
        activity.copyToClipboard("", fullAddress)

        // A confirmation toast is shown only below Android 13 (Tiramisu); on later versions this
        // method shows none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            activity.getString(R.string.copy_address_to_clipboard_success_message).let {
                activity.showToast(
                    it
                )
            }
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_fragment_address, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.clipToOutline = true

        // The header shows the short address, and the same text labels the directions intent.
        binding.header.titleTextView.text = shortAddress

        binding.copyAddressButton.setOnClickListener {
            copyAddressAndDismiss(it)
        }

        // Flags 0 mean no extra filtering; a null context or package manager gives an empty list,
        // leaving the app list blank.
        val resolveInfoList: List<ResolveInfo> =
            context?.packageManager?.queryIntentActivities(directionsIntent, 0).orEmpty()

        // The adapter receives both the matched activities and the intent they were matched
        // against.
        binding.directionsAppsList.adapter = ResolveInfoAdapter(
            resolveInfoList = resolveInfoList,
            customIntent = directionsIntent
        )
    }
}
