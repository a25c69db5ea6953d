/*
 * Returns a new list of client deals sorted by invite state, then owner full name.
 */
package com.cydevex.compass.clientDashboard.extensions

import com.cydevex.compass.clientDashboard.data.entities.ClientDeal

fun List<ClientDeal>.sortWithStateAndName(): List<ClientDeal> {
    return sortedWith(compareBy<ClientDeal>({ it.inviteState }, { it.owner.fullName }))
}
