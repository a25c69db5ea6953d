package com.cydevex.compass.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import apiv3.gen.common.application.Pagination
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contactssms.api.Conversation
import apiv3.gen.contactssms.api.ConversationEnrichOptions
import apiv3.gen.contactssms.api.Message
import apiv3.gen.contactssms.api.MessageEnrichOptions
import apiv3.gen.contactssms.api.ParticipantType
import apiv3.gen.contactssms.service.CreateMessageRequest
import apiv3.gen.contactssms.service.CreateMessageResponse
import apiv3.gen.contactssms.service.GetConversationMessagesRequest
import apiv3.gen.contactssms.service.GetConversationMessagesResponse
import apiv3.gen.contactssms.service.GetConversationsRequest
import apiv3.gen.contactssms.service.GetConversationsResponse
import apiv3.gen.contactssms.service.MessageInput
import apiv3.gen.contactssms.service.ReadMessagesFilter
import apiv3.gen.contactssms.service.ReadMessagesRequest
import apiv3.gen.contactssms.service.RetrieveMessagesByIdRequest
import apiv3.gen.contactssms.service.RetrieveMessagesByIdResponse
import apiv3.gen.notificationphonenumber.api.PhoneNumberAssigneeType
import apiv3.gen.notificationphonenumber.service.GetPhoneNumbersRequest
import apiv3.gen.updatebroker.service.SubscribeUpdatesRequest

import com.cydevex.compass.dao.sms.SmsDao
import com.cydevex.compass.database.CompassRoomDatabase
import com.cydevex.compass.repo.ContactsSmsRepo
import com.cydevex.corelibrary.models.Resource
import com.instabug.library.cs5
import com.instabug.library.ds5
import com.instabug.library.lq1
import com.instabug.library.y74
import com.instabug.library.zj1
import com.instabug.library.zp1

import kotlinx.coroutines.flow.Flow

import java.util.Calendar
import java.util.UUID

class ContactsSmsUseCase (
    private val sessionManager: y74,
    compassDb: CompassRoomDatabase,
    private val contactsSmsRepo: ContactsSmsRepo
) {
    lateinit var unreadMessageList: Flow<List<cs5>>
    val smsDao: SmsDao = compassDb.smsDao()
    val messageDao: ds5 = compassDb.messageDao()
    val userConversations: Flow<List<zp1>>
    val unreadMessagesFlow: Flow<List<cs5>>
    /**
     * This getter calls sessionManager.d() on every access, so each read reflects the current
     * session.
     */
    private val currentUser get() = sessionManager.d()

    init {
        // Both flows are keyed by the user id read once during construction, so a later session
        // change does not re-key them.
        userConversations = smsDao.observeConversations(currentUser?.id ?: "")
        unreadMessagesFlow = smsDao.observeUnreadMessages(currentUser?.id ?: "")
    }

    /**
     * A message with a null id is stored under "". The fourth field is always null.
     */
    suspend fun saveMessage(message: Message) {
        val messageEntity = cs5(
            message.id ?: "",
            message.conversationId,
            message.phoneNumberId,
            null,
            message.text,
            message.status?.code,
            message.read,
            message.inbound,
            message.sentAt,
            message.createdAt,
            message.updatedAt
        )
        messageDao.c(messageEntity)
    }

    suspend fun subscribeUpdates(conversationIds: List<String>): Resource<*> {
        val updatesRequest = SubscribeUpdatesRequest()
        updatesRequest.ids = conversationIds
        return contactsSmsRepo.subscribeUpdates(updatesRequest)
    }

    suspend fun syncUpLocalDb(conversationIds: List<String>) {
        val response = retrieveMessagesById(conversationIds)
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // If the response data is null, nothing is saved, neither conversations nor
                // messages.
                val responseData = response.data as RetrieveMessagesByIdResponse? ?: return
                // conversations is a map, so only its values are saved and the keys are dropped.
                responseData.conversations?.values?.let { groupedConversations ->
                    saveConversations(ArrayList(groupedConversations))
                }

                responseData.messages?.forEach { messageList ->
                    saveMessage(messageList)
                }
            }

            else -> {}
        }
    }

    suspend fun createMessage(
        conversationId: String,
        phoneNumberId: String,
        text: String,
        id: String
    ): lq1 {
        val messageInput = MessageInput()
        messageInput.conversationId = conversationId
        messageInput.phoneNumberId = phoneNumberId
        messageInput.text = text

        val createMessageRequest = CreateMessageRequest()
        createMessageRequest.message = messageInput

        // A blank id gets a fresh random UUID; a non-blank id is reused, so passing the same id
        // again keys the pending row and the later lookups to that same value.
        val pendingTempId = if (id.isBlank()) UUID.randomUUID().toString() else id

        // The pending row is stored before the network call, so it exists locally while the
        // request is in flight and is then looked up by pendingTempId in
        // parseCreateMessageResponse.
        savePendingMessage(messageInput, pendingTempId)

        val response = contactsSmsRepo.createMessage(createMessageRequest)
        return parseCreateMessageResponse(response, conversationId, pendingTempId)
    }

    suspend fun fetchConversationList(): lq1 {
        val pagination = Pagination().apply { limit = 25; offset = 0 }
        val fetchChatRequest = GetConversationsRequest().apply {
            enrichOptions =
                listOf(
                    ConversationEnrichOptions.CONTACTS,
                    ConversationEnrichOptions.CONVERSATION_PARTICIPANTS,
                    ConversationEnrichOptions.LAST_MESSAGE,
                    ConversationEnrichOptions.UNREAD_COUNTS
                )
        }
        val response = contactsSmsRepo.fetchConversationList(fetchChatRequest)
        return saveConversationListResponse(response)
    }

    suspend fun fetchConversationMessages(conversationId: String): lq1 {
        // This requests the first page only: offset 0, at most 25 messages.
        val pagination = Pagination().apply { limit = 25; offset = 0 }
        val fetchMessageRequest = GetConversationMessagesRequest().apply {
            enrichOptions = listOf(MessageEnrichOptions.READ_FLAG)
            this.pagination = pagination
        }
        val response = contactsSmsRepo.fetchConversationMessages(conversationId, fetchMessageRequest)
        return saveConversationMessages(conversationId, response)
    }

    suspend fun fetchAssignablePhoneNumbers(): Resource<*> {
        val phoneNumbersRequest = GetPhoneNumbersRequest()
        phoneNumbersRequest.assigneeTypes = listOf(
            PhoneNumberAssigneeType.AGENT,
            PhoneNumberAssigneeType.TEAM
        )
        return contactsSmsRepo.fetchFromPhoneNumber(phoneNumbersRequest)
    }

    /**
     * Retrieves the observed messages associated with a given conversation flow
     */
    fun observeUnreadMessages(conversationId: String) {
        // This replaces the flow on every call, and because unreadMessageList is lateinit, reading
        // it before the first call throws UninitializedPropertyAccessException.
        unreadMessageList = messageDao.g(conversationId)
    }

    fun searchConversations(query: String): LiveData<List<zp1>> {
        val userId = currentUser?.id ?: ""
        return smsDao.searchConversations(userId, query).asLiveData()
    }

    fun getConversationMessages(conversationId: String): LiveData<List<cs5>> {
        return smsDao.observeConversationMessages(conversationId).asLiveData()
    }

    private fun getGroups(contact: Contact?): String? {
        // joinToString uses ", " as its default separator, so groups "A" and "B" give "A, B". A
        // null contact or a null group list gives null.
        return contact?.groups?.joinToString { it.name.toString() }
    }

    private suspend fun parseCreateMessageResponse(
        response: Resource<*>,
        conversationId: String,
        pendingTempId: String
    ): lq1 {
        val saveResult = lq1()
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // SUCCESS with null data returns here, before messageDao.f(pendingTempId) runs, so
                // the pending row keeps its -2 status.
                val responseData = response.data as CreateMessageResponse? ?: return saveResult
                val messageEntity = cs5(
                    responseData.message?.id ?: "",
                    conversationId,
                    responseData.message?.phoneNumberId,
                    null,
                    responseData.message?.text,
                    responseData.message?.status?.code,
                    responseData.message?.read,
                    responseData.message?.inbound,
                    responseData.message?.sentAt,
                    responseData.message?.createdAt,
                    responseData.message?.updatedAt
                )
                messageDao.c(messageEntity)
            }
            Resource.Status.ERROR -> {
                saveResult.b(true)
                // On ERROR the pending row is passed to messageDao.d with -1, which differs from
                // the -2 written by savePendingMessage.
                messageDao.d(pendingTempId, -1)
                return saveResult
            }
            else -> { return saveResult }
        }
        // Reached only on SUCCESS with non-null data, after the server's copy of the message has
        // been passed to messageDao.c.
        messageDao.f(pendingTempId)
        return saveResult
    }

    private suspend fun savePendingMessage(
        messageRequest: MessageInput,
        pendingTempId: String
    ) {
        // All three timestamps share this one value in epoch milliseconds, so created, updated and
        // sent times are equal for a pending message.
        val currentTimestamp = Calendar.getInstance().timeInMillis
        val conversationId = messageRequest.conversationId
        val senderId = messageRequest.phoneNumberId
        val body = messageRequest.text

        val messageEntity = cs5(
            pendingTempId,
            conversationId,
            senderId,
            null,
            body,
            -2, // PENDING state
            false,
            null,
            currentTimestamp,
            currentTimestamp,
            currentTimestamp
        )
        messageDao.c(messageEntity)
    }

    suspend fun deleteMessage(id: String) {
        messageDao.a(id)
    }

    suspend fun markConversationMessagesRead(conversationId: String): Resource<*> {
        val filter = ReadMessagesFilter().apply {
            // all = true selects every message in the conversation rather than a filtered subset.
            all = true
        }
        val request = ReadMessagesRequest().apply {
            this.filter = filter
        }
        return contactsSmsRepo.readConvMessages(conversationId, request)
    }

    private suspend fun retrieveMessagesById(ids: List<String>): Resource<*> {
        val request = RetrieveMessagesByIdRequest()
        // CONVERSATION enrichment is requested because syncUpLocalDb saves
        // responseData.conversations alongside the messages.
        request.enrichOptions = listOf(MessageEnrichOptions.READ_FLAG, MessageEnrichOptions.CONVERSATION)
        request.ids = ids
        return contactsSmsRepo.retrieveMessagesById(
            request
        )
    }

    private suspend fun saveConversationListResponse(response: Resource<*>): lq1 {
        val saveResult = lq1()
        when (response.status) {
            Resource.Status.SUCCESS -> {
                val conversations = (response.data as GetConversationsResponse?)?.conversations
                conversations?.let { saveConversations(it) }
            }
            // Only ERROR sets b(true). Every other status returns an lq1 with its default state.
            Resource.Status.ERROR -> saveResult.b(true)
            else -> {}
        }
        return saveResult
    }

    private suspend fun saveConversationMessages(
        conversationId: String,
        response: Resource<*>
    ): lq1 {
        val saveResult = lq1()
        when (response.status) {
            Resource.Status.SUCCESS -> {
                val data = (response.data as GetConversationMessagesResponse?)?.messages
                // Unlike saveMessage, inbound is always stored as null here.
                data?.forEach { item ->
                    val messageEntity = cs5(
                        item.id ?: "",
                        conversationId,
                        item.phoneNumberId,
                        null,
                        item.text,
                        item.status?.code,
                        item.read,
                        null,
                        item.sentAt,
                        item.createdAt,
                        item.updatedAt
                    )
                    messageDao.c(messageEntity)
                }
            }
            Resource.Status.ERROR -> saveResult.b(true)
            else -> {}
        }
        return saveResult
    }

    private suspend fun saveConversations(list: List<Conversation>) {
        val chatEntities = list.map { conv ->
            val partic = conv.participants
            val contactPartic =
                partic?.filter { it.type == ParticipantType.CONTACT }?.getOrNull(0)
            val contact = contactPartic?.contact
            val contactId: String?
            val phoneNumber: String?
            val firstName: String?
            val lastName: String?
            val avatarUrl: String?
            val groupsName: String?

            if (contact == null) {
                // With no contact, firstName falls back to the participant's phone number.
                firstName = contactPartic?.phoneNumber
                phoneNumber = contactPartic?.phoneNumber
                contactId = null
                lastName = null
                avatarUrl = null
                groupsName = null
            } else {
                contactId = contact.id // nullable
                firstName = zj1.c(contact)
                phoneNumber = contactPartic?.phoneNumber
                lastName = zj1.e(contact)
                avatarUrl = contact.avatarURL
                groupsName = getGroups(contact)
            }

            zp1(
                conv.id ?: "",
                contactId ?: "",
                phoneNumber ?: "",
                currentUser?.id ?: "",
                firstName,
                conv.lastMessage?.text,
                avatarUrl,
                lastName,
                conv.lastMessageTimestamp,
                conv.unreadCount,
                groupsName
            )
        }

        smsDao.insertConversations(chatEntities)
    }

    suspend fun updateConversationMetadata(id: String, body: String) {
        smsDao.updateConversationMetadata(id, body)
    }
}
