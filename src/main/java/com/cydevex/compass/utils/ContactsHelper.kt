package com.cydevex.compass.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.cydevex.compass.R
import com.cydevex.uilibrary.views.OptionSheet

/**
 * What the contact and lead forms build their pickers and avatar from: option sheets over plain
 * labels, and a picture cut to a circle.
 */
class ContactsHelper(private val resources: Resources? = null) {

    /** The largest centred circle of bitmap, transparent around it. */
    fun roundBitmap(bitmap: Bitmap): Bitmap {
        val size = minOf(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(android.graphics.Matrix().apply {
                    setTranslate(-(bitmap.width - size) / 2f, -(bitmap.height - size) / 2f)
                })
            }
        }
        Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        return output
    }

    /** A picker of several labels, those at the selected positions checked. */
    fun multiSelectSheet(title: String, labels: List<String>, selected: Set<Int>): OptionSheet =
        OptionSheet.multi(title, labels, selected)

    /** Options of a one-choice sheet from labels by key: each shows its label and is chosen as its key. */
    fun sourceOptions(labels: Map<String, String>): Map<String, OptionSheet.Option> =
        labels.mapValues { (key, label) -> OptionSheet.Option(label, null, key) }

    /** The contacts filter's wording of whose contacts the list shows. */
    fun contactTypeLabel(myContacts: Boolean): String = if (myContacts) "My contacts" else "Team contacts"

    /**
     * The words after the count on the contacts filter's apply button: contacts in the group, plain
     * contacts while team sharing is off, else my or the team's contacts.
     */
    fun filterCountPlural(groupsHidden: Boolean, showAllContacts: Boolean, sharingEnabled: Boolean): Int = when {
        groupsHidden -> R.plurals.contacts_filter_group_count
        !sharingEnabled -> R.plurals.contacts_filter_count
        showAllContacts -> R.plurals.contacts_filter_my_count
        else -> R.plurals.contacts_filter_team_count
    }

    /** A picker of one label, selection (when given and one of them) chosen. */
    fun singleSelectSheet(title: String, labels: List<String>, selection: String? = null): OptionSheet =
        OptionSheet.single(title, labels, selection)
}
