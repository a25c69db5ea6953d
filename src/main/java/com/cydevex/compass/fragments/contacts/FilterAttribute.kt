package com.cydevex.compass.fragments.contacts

import java.io.Serializable

/**
 * One category of the contact timeline's filters (AboutContactActivityFragment): its label, whether
 * it is picked, and its place in the list. The filter map travels to the filter screen and back as
 * an extra, so this is Serializable.
 */
class FilterAttribute(val label: String, private val selected: Boolean, val order: Int) : Serializable {
    fun isSelected(): Boolean = selected
}
