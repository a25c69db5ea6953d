package com.cydevex.compass.tasksharing.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.tasksharing.usecases.GetTeamMembersUseCase
import kotlinx.coroutines.launch
import unnamed.SessionHandler

/** Backs the screen that picks who a task is assigned to: the signed-in person, then the team. */
class AssignTaskViewModel(
    private val authenticatedUser: SessionHandler,
    private val useCase: GetTeamMembersUseCase
) : ViewModel() {
    val people = MutableLiveData<List<Person>>(emptyList())

    /** A failed read leaves the signed-in person alone in the list. */
    fun load() {
        val me = authenticatedUser.user?.person
        people.value = listOfNotNull(me)
        viewModelScope.launch {
            try {
                val members = useCase.getTeamMembers().members.orEmpty().mapNotNull { it.person }
                people.value = listOfNotNull(me) + members.filter { it.personID != me?.personID }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
            }
        }
    }
}
