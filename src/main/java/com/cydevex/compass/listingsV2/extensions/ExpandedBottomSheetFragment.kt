/*
 * Opens its bottom sheet already fully expanded instead of at the default peek height, for any
 * subclass that extends it.
 */
package com.cydevex.compass.listingsV2.extensions

import android.app.Dialog
import android.os.Bundle

import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class ExpandedBottomSheetFragment: BaseBottomSheetFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the base class to build a BottomSheetDialog, and throws
        // ClassCastException otherwise.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
