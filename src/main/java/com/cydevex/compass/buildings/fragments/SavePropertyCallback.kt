/*
 * Forwards every observed property change to the fragment's refreshSaveIcon, ignoring the sender
 * and the property id.
 */
package com.cydevex.compass.buildings.fragments

import androidx.databinding.Observable

internal class SavePropertyCallback(private val fragment: BuildingDetailFragment) :
    Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        fragment.refreshSaveIcon()
    }
}
