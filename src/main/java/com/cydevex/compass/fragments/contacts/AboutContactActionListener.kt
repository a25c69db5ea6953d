package com.cydevex.compass.fragments.contacts

import com.cydevex.designsystem.library.components.CompassMaterialButton
import unnamed.ActivityItem

/**
 * The taps of a contact's profile and timeline: text or call a number, e-mail an address, and the
 * menu of an activity row (AboutContactActionListenerImpl).
 */
interface AboutContactActionListener {
    fun onTextNumberClicked(number: String)

    fun onCallNumberClicked(number: String)

    fun onTextClicked(number: String)

    fun onEmailClicked(email: String)

    fun onActivityMenuClicked(btnMenu: CompassMaterialButton, adapterPosition: Int, activityItem: ActivityItem)
}
