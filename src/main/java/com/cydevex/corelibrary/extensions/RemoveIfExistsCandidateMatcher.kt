/*
 * Reports whether a person matches any candidate under the pluggable comparator. Both properties
 * are set before invoking.
 */
package com.cydevex.corelibrary.extensions

import apiv3.gen.people.api.person.Person

class RemoveIfExistsCandidateMatcher: (Person) -> Boolean {
    var candidates: List<Person>? = null
    var comparator: ((Person, Person) -> Boolean)? = null
    override fun invoke(existingPerson: Person): Boolean {
        return matchesAnyCandidate(existingPerson)
    }

    private fun matchesAnyCandidate(existingPerson: Person): Boolean {
        // Null or empty candidates give false without touching the comparator. Otherwise a null
        // comparator throws.
        return candidates?.any { comparator!!.invoke(existingPerson, it) } ?: false
    }
}
