package com.cydevex.corelibrary.extensions

import apiv3.gen.people.api.person.Person

/**
 * PersonID is used to compare a list if PersonID exists.
 */
object ContainsPersonComparator: (Person, Person) -> Boolean {
    /**
     * Same rule as AddIfDoesNotExistComparator: only equal personID values match.
     */
    override fun invoke(firstPerson: Person, secondPerson: Person): Boolean {
        return firstPerson.personID == secondPerson.personID
    }
}
