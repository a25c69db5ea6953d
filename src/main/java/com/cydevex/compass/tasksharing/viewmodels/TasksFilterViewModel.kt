package com.cydevex.compass.tasksharing.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.tasksharing.usecases.GetTeamMembersUseCase
import kotlinx.coroutines.launch
import unnamed.SessionHandler

/**
 * Backs the task filter screen: the assignees tasks can be filtered by, the signed-in person first,
 * then the team.
 */
class TasksFilterViewModel(
    private val useCase: GetTeamMembersUseCase,
    private val authenticatedUser: SessionHandler
) : ViewModel() {
    val assignees = MutableLiveData<List<Person>>(emptyList())

    /** Reads the team; on failure only the signed-in person is offered. */
    fun loadAssignees() {
        val me = authenticatedUser.user?.person
        assignees.value = listOfNotNull(me)
        viewModelScope.launch {
            try {
                val members = useCase.getTeamMembers().members.orEmpty().mapNotNull { it.person }
                assignees.value = listOfNotNull(me) + members.filter { it.personID != me?.personID }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
            }
        }
    }
}
