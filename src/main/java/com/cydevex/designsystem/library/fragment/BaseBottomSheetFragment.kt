package com.cydevex.designsystem.library.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: a Material BottomSheetDialogFragment, whose dialog is a
 * BottomSheetDialog (the sheets that open expanded cast it as such).
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment()
