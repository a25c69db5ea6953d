/*
 * Treats two people as equal when their personID values are equal, ignoring every other field.
 */
package com.cydevex.corelibrary.extensions

import apiv3.gen.people.api.person.Person

object RemoveIfExistsComparator: (Person, Person) -> Boolean {
    override fun invoke(firstPerson: Person, secondPerson: Person): Boolean {
        return firstPerson.personID == secondPerson.personID
    }
}
