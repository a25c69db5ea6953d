package com.cydevex.compass.viewmodels.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import apiv3.gen.contactssms.service.ConversationParticipantInput
import apiv3.gen.notificationphonenumber.service.GetPhoneNumbersResponse
import apiv3.gen.updatebroker.api.Subscription
import apiv3.gen.updatebroker.api.SubscriptionUpdate
import apiv3.gen.updatebroker.service.SubscribeUpdatesResponse

import com.cydevex.compass.dao.sms.SmsMessage
import com.cydevex.compass.database.CompassRoomDatabase
import com.cydevex.compass.usecases.ContactsSmsUseCase
import com.cydevex.compass.usecases.SmsSyncResult
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import snail.Observable
import unnamed.ConversationMessageItem

class ContactsSmsViewModel constructor(
    networkBroadcastReceiverService: NetworkBroadcastReceiverService,
    compassDb: CompassRoomDatabase,
    private val contactsSmsUseCase: ContactsSmsUseCase
) : ViewModel() {

    private val database: CompassRoomDatabase = compassDb

    private val messageToDeliverEventHolder = MutableLiveData<Any?>(null)
    val conversationListSignal = Observable<Boolean>()
    private val messageListSignal = Observable<Boolean>()
    private val messageSentSignal = Observable<Boolean>()
    var selectedPhoneNumberId: String? = null
        private set

    /**
     * Replaced by the server's latestUpdateId after each successful subscription, which may be
     * null.
     */
    var latestUpdateId: Long? = 10000L
        private set
    private val messageUpdateListHolder = MutableLiveData<List<SubscriptionUpdate>>(mutableListOf())
    val messagesBuffer = MutableLiveData<MutableList<ConversationMessageItem>>(mutableListOf())
    val messageListHolder = MutableLiveData<MutableList<SubscriptionUpdate>>(mutableListOf())
    val fromPhoneNumberData = MutableLiveData<String?>("")
    /** The conversation that a thread's first message started. */
    val startedConversation = MutableLiveData<String?>(null)


    /**
     * Starts at 1, then follows the last received update id plus one.
     */
    var subscriptionId: Long? = 1
        private set
    var canLoadMore: Boolean = true

    var conversationsLiveData = contactsSmsUseCase.unreadMessagesFlow.asLiveData()
    lateinit var messagesList: LiveData<List<SmsMessage>>
    val unreadMessages = contactsSmsUseCase.userConversations.asLiveData()
    lateinit var unReadMessageList: LiveData<List<SmsMessage>>

    lateinit var conversationMessages: Flow<List<SmsMessage>>

    var updatesSubscribed = true
        private set

    /**
     * handles the messaging sent response, signals observers that the message
     * was sent
     */
    private fun notifyMessageSentIfSuccess(result: SmsSyncResult) {
        if (!result.hasError) messageSentSignal.next(true)
    }

    private fun updateFromPhoneNumber(smsResponse: Resource<*>) {
        when (smsResponse.status) {
            Resource.Status.SUCCESS -> {
                // the first phone number in the list is used as the sender number
                val selectedNumber =
                    (smsResponse.data as GetPhoneNumbersResponse?)?.phoneNumbers?.getOrNull(0)
                // Both values are null when the response holds no phone numbers.
                selectedPhoneNumberId = selectedNumber?.id
                fromPhoneNumberData.value = (smsResponse.data as GetPhoneNumbersResponse?)?.phoneNumbers?.getOrNull(0)?.phoneNumber

            }

            Resource.Status.ERROR -> {
                // An error stores "" rather than null, and callers that check isNullOrEmpty treat
                // it as no sender.
                selectedPhoneNumberId = ""
                fromPhoneNumberData.value = ""
            }

            else -> {}
        }
    }


    private fun extractSubscriptionUpdates(subscriptionList: Resource<*>): List<SubscriptionUpdate> {
        return when (subscriptionList.status) {
            Resource.Status.SUCCESS -> {
                // Only the first entry of updates is read; items from any later entries are
                // dropped.
                val updatesList =
                    (subscriptionList.data as SubscribeUpdatesResponse?)?.updates
                        ?.getOrNull(0)?.items
                val updateId = (subscriptionList.data as SubscribeUpdatesResponse?)?.updates
                    ?.getOrNull(0)?.updateId
                // Asks for the update after the last one received: update 41 makes the next
                // subscription start at 42. With no update in the response this becomes null, and
                // the next Subscription carries a null updateId.
                subscriptionId = if (updateId != null) updateId + 1 else null
                latestUpdateId =
                    (subscriptionList.data as SubscribeUpdatesResponse?)?.latestUpdateId
                updatesList
            }

            else -> {
                // A non-success status leaves subscriptionId and latestUpdateId as they were.
                null
            }
        } ?: emptyList()
    }

    /**
     * Marks the messages of a conversation as read and, if that succeeds,
     * calls deleteMessage for the conversation.
     */
    fun readConvMessages(conversationId: String) {
        viewModelScope.launch {
            val markRead = contactsSmsUseCase.markConversationMessagesRead(conversationId)
            when (markRead.status) {
                Resource.Status.SUCCESS -> {
                    // The delete runs only after mark-read succeeds; on failure the message stays.
                    contactsSmsUseCase.deleteMessage(conversationId)
                }

                else -> {}
            }
        }
    }

    /**
     * Resends an SMS message that couldn't be sent. We need a phone number ID not just the
     * conversation ID.
     *
     */
    fun resendMessage(messageId: String) {
        viewModelScope.launch {
            val resetMessage = database.messageDao().getMessage(messageId)

            // The conversation id is passed on, so a message without one is skipped.
            if (!resetMessage?.conversationId.isNullOrEmpty()) {
                // Only a message whose status is -1 (failed) is resent, and only once a non-empty
                // sender id is known; after a phone number error the id is "" and nothing is sent.
                if (resetMessage!!.status == -1 && !selectedPhoneNumberId.isNullOrEmpty()) {
                    createMessage(
                        resetMessage.conversationId!!, selectedPhoneNumberId,
                        resetMessage.text, resetMessage.id
                    )
                }
            }
        }
    }

    /**
     * Users can save the draft they were working on so they can come back to it.
     * The draft is stored in the conversation metadata.
     */
    fun saveDraftMessage(conversationId: String, message: String) {
        viewModelScope.launch {
            contactsSmsUseCase.updateConversationMetadata(conversationId, message)
        }
    }

    /**
     * Invokes the subscription API and posts the received updates to the message list holder
     */
    fun subscribeUpdates() {
        val subscriptions = mutableListOf<Subscription>()
        subscriptions.add(Subscription().also {
            it.appFeature = "ContactsSmsService.getConversationMessages"
            it.identifierValue = ""
            it.lastReadValue = subscriptionId
        })
        viewModelScope.launch {
            // True only while the subscription request is in flight.
            updatesSubscribed = true
            val subscriptionList = contactsSmsUseCase.subscribeUpdates(subscriptions)
            updatesSubscribed = false
            val updates = extractSubscriptionUpdates(subscriptionList)
            if (updates != null) {
                // The holder always gets a new list, which is empty when there were no updates.
                messageListHolder.value = ArrayList(updates)
            } else {
                messageListHolder.value = ArrayList()
            }
        }
    }

    /**
     * Syncs a batch of subscription updates into the local database
     */
    suspend fun processUpdateBatch(data: List<SubscriptionUpdate>?) {
        // A null or empty batch never touches the database.
        if (!data.isNullOrEmpty()) {
            contactsSmsUseCase.syncUpLocalDb(data.flatMap { it.idsToUpdate.orEmpty() })
        }
    }

    /**
     * For new messages, API require a phone number ID to generate messages
     */
    fun createMessage(
        conversationId: String, fromPhoneNumberId: String?,
        message: String?, localDbMessageId: String = "",
        participants: List<ConversationParticipantInput>? = null
    ) {
        viewModelScope.launch {
            val messageCreate = contactsSmsUseCase.createMessage(
                conversationId,
                fromPhoneNumberId,
                message,
                localDbMessageId,
                participants
            )
            if (conversationId.isEmpty() && messageCreate.conversationId != null) startedConversation.value = messageCreate.conversationId
            notifyMessageSentIfSuccess(messageCreate)
        }
    }

    /**
     * Fetches the list of all users conversations
     */
    fun fetchConversationList() {
        viewModelScope.launch {
            val conversationList = contactsSmsUseCase.fetchConversationList()
            if (conversationList.hasError) {
                conversationListSignal.next(true)
            }
        }
    }

    /**
     * Fetches the messages of a conversation
     */
    fun fetchConversationMessageList(conversationId: String) {
        viewModelScope.launch {
            val localAllMsgs = database.messageDao().observeConversationMessages(conversationId)
            // The local messages are bound to messagesList before the network fetch, so stored
            // data can show while the fetch runs. Reading messagesList before this line runs
            // throws UninitializedPropertyAccessException.
            conversationMessages = localAllMsgs

            messagesList =
                conversationMessages.asLiveData()
            if (conversationId.isNotEmpty()) contactsSmsUseCase.fetchConversationMessages(conversationId)
        }
    }

    /**
     * Fetches the phone number to generate messages with
     */
    fun fetchPhoneNumberAndResend(messageId: String) {
        viewModelScope.launch {
            val phoneNumbersResponse = contactsSmsUseCase.fetchAssignablePhoneNumbers()
            // The sender number must be stored before resendMessage runs, because resendMessage
            // reads selectedPhoneNumberId.
            updateFromPhoneNumber(smsResponse = phoneNumbersResponse)
            resendMessage(messageId)
        }
    }

    /**
     * Observes agent's unread messages within a conversation
     */
    fun openConversation(conversationId: String) {
        contactsSmsUseCase.observeUnreadMessages(conversationId)
        // Set only here, so unReadMessageList must not be read before openConversation is called.
        unReadMessageList =
            contactsSmsUseCase.unreadMessageList
                .asLiveData()
    }

    /**
     * Searches conversations for the provided query
     */
    fun searchConversations(query: String) =
        contactsSmsUseCase.searchConversations(query)

    /**
     * Returns the messages of the given conversation
     */
    fun getMessagesForConversation(conversationId: String) =
        contactsSmsUseCase.getConversationMessages(conversationId)

    /**
     * Fetches the from phone number ID
     */
    fun getFromPhoneNumberId() {
        viewModelScope.launch {
            updateFromPhoneNumber(contactsSmsUseCase.fetchAssignablePhoneNumbers())
        }
    }
}
