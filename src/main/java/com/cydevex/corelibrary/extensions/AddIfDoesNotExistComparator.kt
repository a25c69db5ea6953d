package com.cydevex.corelibrary.extensions

import apiv3.gen.people.api.person.Person

/**
 * PersonID is used to compare a list if PersonID exists.
 */
object AddIfDoesNotExistComparator: (Person, Person) -> Boolean {
    /**
     * Only personID decides a match; every other field is ignored.
     */
    override fun invoke(firstPerson: Person, secondPerson: Person): Boolean {
        return firstPerson.personID == secondPerson.personID
    }
}
