/*
 * Observes the saving flag: it shows the progress loader and, while loading, makes the activity
 * window ignore touches.
 */
package com.cydevex.compass.fragments.savedSearchAgent

import android.view.WindowManager
import unnamed.FragmentCreateSaveSearchBinding
import unnamed.setVisible

class LoadingFlagUpdater (val binding: FragmentCreateSaveSearchBinding, val fragment: CreateNewSaveSearchFragment): (Boolean) -> Unit {

    fun applyLoading(loading: Boolean) {
        binding.progressLoader.setVisible(loading)
        if (loading) {
            fragment.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            // Clearing on false is what makes the screen touchable again.
            fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override operator fun invoke(loading: Boolean) = applyLoading(loading)
}
