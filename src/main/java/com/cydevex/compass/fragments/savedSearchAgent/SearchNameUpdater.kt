/*
 * Observes the view model's name and copies each value into the name field, passing null straight
 * to setText.
 */
package com.cydevex.compass.fragments.savedSearchAgent

import unnamed.FragmentCreateSaveSearchBinding

class SearchNameUpdater(val binding: FragmentCreateSaveSearchBinding): (String?) -> Unit {

    fun applyName(name: String?) {
        binding.etSearchName.setText(name)
    }

    override operator fun invoke(name: String?) = applyName(name)
}
