package com.cydevex.compass.viewmodels.listings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.openhouses.OpenHouse
import com.cydevex.corelibrary.models.Resource
import unnamed.DateUtils
import unnamed.OpenHouseFormatter

/** The labels of the open house screen's rows, read from the app's strings. */
data class OpenHouseResources(
    val date: String,
    val time: String,
    val contact: String,
    val contactEmail: String,
    val notes: String,
    val joinLivestreamAt: String,
    val joinLivestream: String,
    val link: String,
)

/** One row of the open house screen: a label and up to two values; [isLink] values open as web pages. */
data class OpenHouseInfoRow(val subtitle1: String?, val subtitle2: String?, val title: String, val isLink: Boolean)

/** The open house screen's rows, and its livestream button's text and page (no button without a page). */
data class OpenHouseInfo(val rows: List<OpenHouseInfoRow>, val linkText: String?, val link: String?)

/** The listing as the open house screen's header shows it. */
data class OpenHouseHeader(val title: String, val subtitle: String?, val imageUrl: String?, val status: String?, val features: String)

/**
 * The legacy open house screen's rows: the day, the hours, the contact's name and phone, the
 * contact's email, the notes and the open house's page; a livestream's page becomes the join
 * button instead of a row.
 */
class OpenHouseViewModel : ViewModel() {
    val state = MutableLiveData<Resource<OpenHouseInfo>?>()

    private var openHouse: OpenHouse? = null
    private var resources: OpenHouseResources? = null

    fun setOpenHouse(openHouse: OpenHouse, resources: OpenHouseResources) {
        this.openHouse = openHouse
        this.resources = resources
    }

    /** Builds the rows of the open house given last; without one, nothing is shown. */
    fun load() {
        val openHouse = openHouse ?: return
        val res = resources ?: return
        val contact = openHouse.contact
        val url = openHouse.openHouseURL?.takeIf { it.isNotBlank() }
        val livestream = openHouse.isVirtualOpenHouse == true
        val rows = listOf(
            OpenHouseInfoRow(OpenHouseFormatter.title(openHouse), null, res.date, false),
            OpenHouseInfoRow(OpenHouseFormatter.subtitle(openHouse), null, res.time, false),
            OpenHouseInfoRow(contact?.contactName, contact?.phone, res.contact, false),
            OpenHouseInfoRow(contact?.email, null, res.contactEmail, false),
            OpenHouseInfoRow(openHouse.notes, null, res.notes, false),
            OpenHouseInfoRow(url?.takeUnless { livestream }, null, res.link, true),
        ).filter { it.subtitle1 != null || it.subtitle2 != null }
        val linkText = when {
            !livestream || url == null -> null
            openHouse.startTimeMillis != null -> res.joinLivestreamAt + " " + DateUtils.formatTime(DateUtils.toDate(openHouse.startTimeMillis!!))
            else -> res.joinLivestream
        }
        state.value = Resource.success(OpenHouseInfo(rows, linkText, url?.takeIf { livestream }))
    }
}
