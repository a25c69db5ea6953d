package com.cydevex.compass.agent.data.repositories

import apiv3.gen.people.api.person.Person
import apiv3.gen.people.service.GetPeopleRequest
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.DataFetcher
import unnamed.UserApi

/** People by id, from the people service. */
class PeopleRepository(private val peopleService: UserApi) : DataFetcher<String, Person> {

    /** The person with id input; an error when the request fails or no such person comes back. */
    override suspend fun fetch(input: String): Resource<Person> = suspendCoroutine { continuation ->
        val request = GetPeopleRequest().apply { personIds = listOf(input) }
        peopleService.getPeople(request).subscribe(onNext = { response ->
            val person = response.result.people?.firstOrNull { it.personID == input }
            continuation.resume(
                if (person != null) Resource.success(person)
                else Resource.error(NoSuchElementException("No person $input"))
            )
        }, onError = {
            continuation.resume(Resource.error(it))
        })
    }
}
