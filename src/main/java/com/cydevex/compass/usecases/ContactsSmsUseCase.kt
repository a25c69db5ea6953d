/*
 * Keeps a local Room copy of SMS conversations and messages in step with the remote
 * ContactsSmsRepo. Fetch and sync methods build requests, call the repo, and map the returned
 * Conversation and Message objects into SmsConversation and SmsMessage rows through SmsDao and
 * MessageDao. They report only an error flag, plus a conversation id when sending, through
 * SmsSyncResult. Sending writes a pending row under a temporary id before the network call. On
 * success that row is replaced by the server's copy; on error it is marked failed. Observers read
 * conversation, unread, search and draft streams straight from the DAOs, keyed by the session
 * user's personId.
 */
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
import apiv3.gen.contactssms.service.ConversationParticipantInput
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
import apiv3.gen.updatebroker.api.Subscription
import apiv3.gen.updatebroker.service.SubscribeUpdatesRequest

import com.cydevex.compass.dao.sms.MessageDao
import com.cydevex.compass.dao.sms.SmsConversation
import com.cydevex.compass.dao.sms.SmsDao
import com.cydevex.compass.dao.sms.SmsMessage
import com.cydevex.compass.database.CompassRoomDatabase
import com.cydevex.compass.repo.ContactsSmsRepo
import com.cydevex.corelibrary.models.Resource

import kotlinx.coroutines.flow.Flow

import java.util.Calendar
import java.util.UUID

import unnamed.SessionHandler

/**
 * The use case holds no cached server data of its own; every fetch result goes into the database,
 * and callers read it back through the DAO flows.
 */
class ContactsSmsUseCase (
    private val sessionManager: SessionHandler,
    compassDb: CompassRoomDatabase,
    private val contactsSmsRepo: ContactsSmsRepo
) {
    /**
     * Assigned only by observeUnreadMessages, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unreadMessageList: Flow<List<SmsMessage>>
    val smsDao: SmsDao = compassDb.smsDao()
    val messageDao: MessageDao = compassDb.messageDao()
    val userConversations: Flow<List<SmsConversation>>
    val unreadMessagesFlow: Flow<List<SmsMessage>>
    /**
     * This getter reads sessionManager.user on every access, so each read reflects the current
     * session.
     */
    private val currentUser get() = sessionManager.user

    init {
        // personId is read once here, so these two flows stay bound to the user present at
        // construction even if the session later changes. searchConversations and
        // saveConversations read it again on each call instead.
        userConversations = smsDao.observeConversations(currentUser?.personId ?: "")
        unreadMessagesFlow = smsDao.observeUnreadMessages(currentUser?.personId ?: "")
    }

    /**
     * Copies the Message field by field into an SmsMessage, with null in the fourth slot. A null
     * id falls back to an empty string, and the row keeps the message's own conversationID.
     */
    suspend fun saveMessage(message: Message) {
        val messageEntity = SmsMessage(
            message.id ?: "",
            message.conversationID,
            message.senderID,
            null,
            message.text,
            message.status?.value,
            message.read,
            message.incoming,
            message.sentAt,
            message.createdAt,
            message.updatedAt
        )
        messageDao.insertMessage(messageEntity)
    }

    /**
     * Wraps the subscriptions in one request and returns the repo's Resource unchanged, without
     * touching the database.
     */
    suspend fun subscribeUpdates(subscriptions: List<Subscription>): Resource<*> {
        val updatesRequest = SubscribeUpdatesRequest()
        updatesRequest.subscriptions = subscriptions
        return contactsSmsRepo.subscribeUpdates(updatesRequest)
    }

    /**
     * The ids are sent as the messageIds of a RetrieveMessagesByIdRequest. Conversations from the
     * answer are saved before its messages. Any status other than SUCCESS writes nothing and
     * reports nothing.
     */
    suspend fun syncUpLocalDb(conversationIds: List<String>) {
        val response = retrieveMessagesById(conversationIds)
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // SUCCESS with null data stops here with nothing stored. The conversations map's
                // values are copied into an ArrayList because saveConversations takes a List.
                val responseData = response.data as RetrieveMessagesByIdResponse? ?: return
                responseData.conversations?.values?.let { groupedConversations ->
                    saveConversations(ArrayList(groupedConversations))
                }

                // Each message goes through saveMessage, so it is filed under its own
                // conversationID rather than any id the caller passed.
                responseData.messages?.forEach { messageList ->
                    saveMessage(messageList)
                }
            }

            else -> {}
        }
    }

    /**
     * Order matters: the pending row is stored first, then the request is sent, then
     * parseCreateMessageResponse resolves that row by the same temporary id. The returned
     * SmsSyncResult carries the conversation id on success and hasError on ERROR.
     */
    suspend fun createMessage(
        conversationId: String,
        phoneNumberId: String?,
        text: String?,
        id: String,
        participants: List<ConversationParticipantInput>? = null
    ): SmsSyncResult {
        val messageInput = MessageInput()
        messageInput.conversationId = conversationId
        // A first message names its contact instead of a conversation; the answer gives the one it starts.
        if (conversationId.isEmpty()) messageInput.conversationParticipants = participants
        messageInput.fromPhoneNumberId = phoneNumberId
        messageInput.messageText = text

        val createMessageRequest = CreateMessageRequest()
        createMessageRequest.message = messageInput

        // A non-blank id is used as-is as the pending row key. A blank one, such as "" or "  ",
        // gets a fresh random UUID.
        val pendingTempId = if (id.isBlank()) UUID.randomUUID().toString() else id

        // Written before the network call, so the message exists locally while the request runs
        // and can later be deleted or marked failed by pendingTempId.
        savePendingMessage(messageInput, pendingTempId)

        val response = contactsSmsRepo.createMessage(createMessageRequest)
        return parseCreateMessageResponse(response, conversationId, pendingTempId)
    }

    suspend fun fetchConversationList(): SmsSyncResult {
        // Only the first page is requested, limit 25 and skip 0, so conversations past the 25th
        // are not fetched here.
        val pagination = Pagination().apply { limit = 25; skip = 0 }
        // saveConversations reads the contacts and participants for names and phone numbers, the
        // last message for its text and the unread counts for unreadCount, which is why these four
        // enrichments are requested.
        val fetchChatRequest = GetConversationsRequest(
            enrichOptions =
                listOf(
                    ConversationEnrichOptions.CONTACTS,
                    ConversationEnrichOptions.CONVERSATION_PARTICIPANTS,
                    ConversationEnrichOptions.LAST_MESSAGE,
                    ConversationEnrichOptions.UNREAD_COUNTS
                ),
            pagination = pagination
        )
        val response = contactsSmsRepo.fetchConversationList(fetchChatRequest)
        return saveConversationListResponse(response)
    }

    suspend fun fetchConversationMessages(conversationId: String): SmsSyncResult {
        // Also only the first page of 25 messages. READ_FLAG is requested so each message's read
        // field is filled before it is stored.
        val pagination = Pagination().apply { limit = 25; skip = 0 }
        val fetchMessageRequest = GetConversationMessagesRequest().apply {
            enrichOptions = listOf(MessageEnrichOptions.READ_FLAG)
            this.pagination = pagination
        }
        val response = contactsSmsRepo.fetchConversationMessages(conversationId, fetchMessageRequest)
        return saveConversationMessages(conversationId, response)
    }

    /**
     * Asks for numbers whose assignee type is AGENT or TEAM and returns the repo's Resource
     * without storing it.
     */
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
        // Replaces the field on each call, so anyone still collecting an earlier flow keeps
        // following the earlier conversation.
        unreadMessageList = messageDao.observeUnreadMessages(conversationId)
    }

    fun searchConversations(query: String): LiveData<List<SmsConversation>> {
        // personId is read on each call here, unlike the flows set up in init.
        val userId = currentUser?.personId ?: ""
        return smsDao.searchConversations(userId, query).asLiveData()
    }

    /**
     * Emits the conversation's draft string from observeConversationDraft as LiveData, not its
     * list of messages.
     */
    fun getConversationMessages(conversationId: String): LiveData<String?> {
        return smsDao.observeConversationDraft(conversationId).asLiveData()
    }

    private fun getGroups(contact: Contact?): String? {
        // joinToString uses its default ", " separator, so groups named A and B give "A, B". A
        // null contact or null groups gives null.
        return contact?.groups?.joinToString { it.name.toString() }
    }

    /**
     * Turns the create response into local state and settles the pending row written by
     * savePendingMessage.
     */
    private suspend fun parseCreateMessageResponse(
        response: Resource<*>,
        conversationId: String,
        pendingTempId: String
    ): SmsSyncResult {
        val saveResult = SmsSyncResult()
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // SUCCESS with null data returns here, before messageDao.deleteMessage(pendingTempId) runs, so
                // the pending row keeps its -2 status.
                val responseData = response.data as CreateMessageResponse? ?: return saveResult
                // The server's conversation id wins when present. A first message sent with
                // conversationId "" therefore returns the newly created conversation's id to the
                // caller.
                saveResult.conversationId = responseData.conversation?.id ?: conversationId
                // The server's message is filed under saveResult.conversationId, so a first
                // message lands in the new conversation rather than under "".
                val messageEntity = SmsMessage(
                    responseData.message?.id ?: "",
                    saveResult.conversationId,
                    responseData.message?.senderID,
                    null,
                    responseData.message?.text,
                    responseData.message?.status?.value,
                    responseData.message?.read,
                    responseData.message?.incoming,
                    responseData.message?.sentAt,
                    responseData.message?.createdAt,
                    responseData.message?.updatedAt
                )
                messageDao.insertMessage(messageEntity)
            }
            Resource.Status.ERROR -> {
                saveResult.hasError = true
                // On ERROR the pending row gets status -1 (failed), which differs from the -2
                // (pending) written by savePendingMessage.
                messageDao.updateStatus(pendingTempId, -1)
                return saveResult
            }
            else -> { return saveResult }
        }
        // Reached only on SUCCESS with non-null data, after the server's copy of the message has
        // been stored.
        messageDao.deleteMessage(pendingTempId)
        return saveResult
    }

    /**
     * Builds the placeholder row from the request itself. fromPhoneNumberId fills the sender slot,
     * read is false, incoming is null, and the three timestamps share one current-millis value.
     */
    private suspend fun savePendingMessage(
        messageRequest: MessageInput,
        pendingTempId: String
    ) {
        val currentTimestamp = Calendar.getInstance().timeInMillis
        val conversationId = messageRequest.conversationId
        val senderId = messageRequest.fromPhoneNumberId
        val body = messageRequest.messageText

        val messageEntity = SmsMessage(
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
        messageDao.insertMessage(messageEntity)
    }

    /**
     * Deletes the local row only; nothing is sent to the server.
     */
    suspend fun deleteMessage(id: String) {
        messageDao.deleteMessage(id)
    }

    /**
     * allMessages = true asks the server to mark every message in the conversation read. Local
     * rows are not changed here.
     */
    suspend fun markConversationMessagesRead(conversationId: String): Resource<*> {
        val filter = ReadMessagesFilter().apply {
            allMessages = true
        }
        val request = ReadMessagesRequest().apply {
            this.filter = filter
        }
        return contactsSmsRepo.readConvMessages(conversationId, request)
    }

    private suspend fun retrieveMessagesById(ids: List<String>): Resource<*> {
        val request = RetrieveMessagesByIdRequest()
        // The CONVERSATION enrichment is requested alongside READ_FLAG because syncUpLocalDb
        // stores both the conversations and the messages of the answer.
        request.enrichOptions = listOf(MessageEnrichOptions.READ_FLAG, MessageEnrichOptions.CONVERSATION)
        request.messageIds = ids
        return contactsSmsRepo.retrieveMessagesById(
            request
        )
    }

    private suspend fun saveConversationListResponse(response: Resource<*>): SmsSyncResult {
        val saveResult = SmsSyncResult()
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // Null data or a null conversations list saves nothing and still returns a result
                // without an error.
                val conversations = (response.data as GetConversationsResponse?)?.conversations
                conversations?.let { saveConversations(it) }
            }
            // Only ERROR sets hasError. Every other status returns a result with its default state.
            Resource.Status.ERROR -> saveResult.hasError = true
            else -> {}
        }
        return saveResult
    }

    private suspend fun saveConversationMessages(
        conversationId: String,
        response: Resource<*>
    ): SmsSyncResult {
        val saveResult = SmsSyncResult()
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // Every message is stored under the requested conversationId, not under
                // item.conversationID.
                val data = (response.data as GetConversationMessagesResponse?)?.messages
                data?.forEach { item ->
                    val messageEntity = SmsMessage(
                        item.id ?: "",
                        conversationId,
                        item.senderID,
                        null,
                        item.text,
                        item.status?.value,
                        item.read,
                        item.incoming,
                        item.sentAt,
                        item.createdAt,
                        item.updatedAt
                    )
                    messageDao.insertMessage(messageEntity)
                }
            }
            Resource.Status.ERROR -> saveResult.hasError = true
            else -> {}
        }
        return saveResult
    }

    /**
     * Maps every conversation to an SmsConversation first, then stores them all with a single
     * insertConversations call.
     */
    private suspend fun saveConversations(list: List<Conversation>) {
        val chatEntities = list.map { conv ->
            val participants = conv.conversationParticipants
            // Only the first CONTACT participant is used, and any others are ignored. With none,
            // contactParticipant is null, so contactId and phoneNumber end up as "" and firstName
            // as null.
            val contactParticipant =
                participants?.filter { it.participantType == ParticipantType.CONTACT }?.getOrNull(0)
            val contact = contactParticipant?.contact
            val contactId: String?
            val phoneNumber: String?
            val firstName: String?
            val lastName: String?
            val avatarUrl: String?
            val groupsName: String?

            if (contact == null) {
                // With no linked contact, the participant's phone number is also stored as
                // firstName, so the row still has a name-like value.
                firstName = contactParticipant?.phoneNumber
                phoneNumber = contactParticipant?.phoneNumber
                contactId = null
                lastName = null
                avatarUrl = null
                groupsName = null
            } else {
                contactId = contact.id // nullable
                firstName = contact.firstName
                phoneNumber = contactParticipant?.phoneNumber
                lastName = contact.lastName
                avatarUrl = contact.avatarURL
                groupsName = getGroups(contact)
            }

            // Null conversation, contact and phone ids fall back to "". The owner is the current
            // personId, read again for each conversation.
            SmsConversation(
                conv.id ?: "",
                contactId ?: "",
                phoneNumber ?: "",
                currentUser?.personId ?: "",
                firstName,
                conv.lastMessage?.text,
                avatarUrl,
                lastName,
                conv.lastMessageCreatedAt,
                conv.unreadCount,
                groupsName
            )
        }

        smsDao.insertConversations(chatEntities)
    }

    /**
     * Passes the id and body straight to smsDao.updateConversationMetadata with no remote call.
     */
    suspend fun updateConversationMetadata(id: String, body: String) {
        smsDao.updateConversationMetadata(id, body)
    }
}
