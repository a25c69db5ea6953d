/*
 * Shows a titled list of people in a full-width dialog docked to the bottom of the screen.
 * newInstance stores the title and the list in the fragment's arguments. Once the view exists,
 * populate reads them back and fills the toolbar and the recycler, and the window is then sized
 * and placed. A sheet whose list is missing closes itself.
 */
package com.cydevex.compass.fragments.collaboration

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import apiv3.gen.people.api.person.Person
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import java.io.Serializable
import unnamed.PersonListAdapter
import unnamed.PersonListBottomSheetBinding

class PersonListBottomSheet : BaseBottomSheetFragment() {

    private lateinit var binding: PersonListBottomSheetBinding
    private var personList: List<Person>? = null
    private var title: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PersonListBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // populate needs binding, which onCreateView has already set by the time this runs.
        populate()
        val window: Window? = dialog!!.window

        val size = Point()

        val display: Display? = window?.windowManager?.defaultDisplay
        display?.getSize(size)

        // This is the display width in pixels; multiplying by 1.00 leaves it unchanged, so the
        // sheet spans the full width.
        val width = size.x

        // A transparent window background means only the inflated layout's own background is
        // drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout((width * 1.00).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    private fun populate() {
        title = arguments?.getString(TITLE)
        // The safe cast turns a missing key or a non-list value into null, which leads to the
        // dismiss below.
        personList = arguments?.getSerializable(PERSON_LIST) as? List<Person>?
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        val adapter = personList?.let { PersonListAdapter(it) }
        if (adapter != null) {
            binding.recyclerView.adapter = adapter
        } else {
            // With nothing to show, the sheet closes instead of opening an empty list.
            dismiss()
        }
    }

    companion object {
        fun newInstance(title: String, personList: List<Person>?): PersonListBottomSheet {
            val fragment = PersonListBottomSheet()
            val args = Bundle().apply {
                putString(TITLE, title)
                // The list goes into arguments so it comes back together with the title when the
                // fragment is recreated.
                putSerializable(PERSON_LIST, personList as Serializable?)
            }
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * newInstance and populate share these keys, so both must use the same strings.
 */
private const val TITLE = "TITLE"
private const val PERSON_LIST = "PERSON_LIST"
