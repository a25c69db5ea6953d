package com.cydevex.compass.agent.data.repositories

import apiv3.gen.people.api.person.Person
import apiv3.gen.people.service.GetPeopleRequest
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.UserApi

/** People by id, from the people service. */
class PeopleRepository(private val peopleService: UserApi) {

    /** The person with personId; an error when the request fails or no such person comes back. */
    suspend fun fetch(personId: String): Resource<Person> = suspendCoroutine { continuation ->
        val request = GetPeopleRequest().apply { personIds = listOf(personId) }
        peopleService.getPeople(request).subscribe(onNext = { response ->
            val person = response.result.people?.firstOrNull { it.personID == personId }
            continuation.resume(
                if (person != null) Resource.success(person)
                else Resource.error(NoSuchElementException("No person $personId"))
            )
        }, onError = {
            continuation.resume(Resource.error(it))
        })
    }
}
