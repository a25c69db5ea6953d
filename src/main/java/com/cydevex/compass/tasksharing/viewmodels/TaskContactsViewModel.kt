package com.cydevex.compass.tasksharing.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.tasksharing.adapters.TaskLinkedResource
import com.cydevex.compass.tasksharing.usecases.ContactsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Backs the screen that links a task to a contact: the contacts matching searchQuery, read a page
 * at a time, and the resource picked.
 */
class TaskContactsViewModel(private val contactsUseCase: ContactsUseCase) : ViewModel() {
    val selectedResource = MutableLiveData<TaskLinkedResource?>()
    val searchQuery = MutableLiveData<String?>(null)
    val contacts = MutableLiveData<List<Contact>>(emptyList())
    val loading = MutableLiveData(false)

    private var nextPage = 0
    private var lastPage = false
    private var job: Job? = null

    /** Reads the first page for the current searchQuery, replacing the list. */
    fun load() {
        job?.cancel()
        nextPage = 0
        lastPage = false
        readPage(replace = true)
    }

    /** Reads the following page; nothing while a read runs or after the last page. */
    fun loadNextPage() {
        if (lastPage || job?.isActive == true) return
        readPage(replace = false)
    }

    /** A failed read keeps the list as it was. */
    private fun readPage(replace: Boolean) {
        val page = nextPage
        job = viewModelScope.launch {
            loading.value = true
            try {
                val found = contactsUseCase.getContacts(searchQuery.value, page, PAGE_SIZE)
                contacts.value = if (replace) found else contacts.value.orEmpty() + found
                nextPage = page + 1
                lastPage = found.size < PAGE_SIZE
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
            } finally {
                if (isActive) loading.value = false
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 25
    }
}
