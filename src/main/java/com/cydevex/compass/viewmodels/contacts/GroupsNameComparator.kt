/*
 * Orders groups by name with compareValues, which places a null name first.
 */
package com.cydevex.compass.viewmodels.contacts

import apiv3.gen.contacts.api.group.Group

import java.util.Comparator

class GroupsNameComparator : Comparator<Group> {

    override fun compare(lhs: Group, rhs: Group): Int {
        return compareValues(lhs.name, rhs.name)
    }
}
