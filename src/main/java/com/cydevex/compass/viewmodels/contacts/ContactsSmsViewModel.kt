package com.cydevex.compass.viewmodels.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import apiv3.gen.notificationphonenumber.service.GetPhoneNumbersResponse
import apiv3.gen.updatebroker.api.Subscription
import apiv3.gen.updatebroker.api.SubscriptionUpdate
import apiv3.gen.updatebroker.service.SubscribeUpdatesResponse

import com.cydevex.compass.database.CompassRoomDatabase
import com.cydevex.compass.usecases.ContactsSmsUseCase
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import com.instabug.library.aj9
import com.instabug.library.dy5
import com.instabug.library.g73
import com.instabug.library.lq1
import com.instabug.library.ns9
import com.instabug.library.os9
import com.instabug.library.s31

import kotlinx.coroutines.launch

import snail.Observable

class ContactsSmsViewModel constructor(
    networkBroadcastReceiverService: NetworkBroadcastReceiverService,
    compassDb: CompassRoomDatabase,
    private val contactsSmsUseCase: ContactsSmsUseCase
) : ns9() {

    private val database: CompassRoomDatabase = compassDb

    private val messageToDeliverEventHolder = aj9<Any?>(null)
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
    private val messageUpdateListHolder = aj9<List<SubscriptionUpdate>>(mutableListOf())
    val messagesBuffer = aj9<MutableList<SubscriptionUpdate>>(mutableListOf())
    val messageListHolder = aj9<MutableList<SubscriptionUpdate>>(mutableListOf())
    val fromPhoneNumberData = dy5<String?>("")


    /**
     * Starts at 1, then follows the last received update id plus one.
     */
    var subscriptionId: Long? = 1
        private set
    var canLoadMore: Boolean = true

    var conversationsLiveData = contactsSmsUseCase.getUnreadMessagesFlow().asLiveData()
    lateinit var messagesList: LiveData<*>
    val unreadMessages = contactsSmsUseCase.getUserConversations().asLiveData()
    lateinit var unReadMessageList: LiveData<*>

    lateinit var conversationMessages: g73<*>

    var updatesSubscribed = true
        private set

    /**
     * handles the messaging sent response, signals observers that the message
     * was sent
     */
    private fun notifyMessageSentIfSuccess(result: lq1) {
        if (result.a()) messageSentSignal.next(true)
    }

    private fun updateFromPhoneNumber(smsResponse: Resource<*>) {
        when (smsResponse.status) {
            Resource.Status.SUCCESS -> {
                // the first phone number in the list is used as the sender number
                val selectedNumber =
                    (smsResponse.data as GetPhoneNumbersResponse?)?.getPhoneNumbers()?.getOrNull(0)
                // Both values are null when the response holds no phone numbers.
                selectedPhoneNumberId = selectedNumber?.getId()
                fromPhoneNumberData.o((smsResponse.data as GetPhoneNumbersResponse?)?.getPhoneNumbers()?.getOrNull(0)?.phoneNumber)

            }

            Resource.Status.ERROR -> {
                // An error stores "" rather than null, and callers that check isNullOrEmpty treat
                // it as no sender.
                selectedPhoneNumberId = ""
                fromPhoneNumberData.o("")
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
        } ?: s31.k()
    }

    /**
     * Marks the messages of a conversation as read and, if that succeeds,
     * calls deleteMessage for the conversation.
     */
    fun readConvMessages(conversationId: String) {
        os9.a(this).launch {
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
        os9.a(this).launch {
            val resetMessage = database.smsMessageDao().b(messageId)

            // a() is passed on as the conversation id, so a message without one is skipped.
            if (!resetMessage.a().isNullOrEmpty()) {
                // Only a message whose i() is -1 is resent, and only once a non-empty sender id is
                // known; after a phone number error the id is "" and nothing is sent.
                if (resetMessage.i() == -1 && !selectedPhoneNumberId.isNullOrEmpty()) {
                    createMessage(
                        resetMessage.a(), selectedPhoneNumberId,
                        resetMessage.j(), resetMessage.e()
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
        os9.a(this).launch {
            contactsSmsUseCase.updateConversationMetadata(conversationId, message)
        }
    }

    /**
     * Invokes the subscription API and posts the received updates to the message list holder
     */
    fun subscribeUpdates() {
        val subscriptions = mutableListOf<Subscription>()
        subscriptions.add(Subscription().also {
            it.method = "ContactsSmsService.getConversationMessages"
            it.params = ""
            it.updateId = subscriptionId
        })
        os9.a(this).launch {
            // True only while the subscription request is in flight.
            updatesSubscribed = true
            val subscriptionList = contactsSmsUseCase.subscribeUpdates(subscriptions)
            updatesSubscribed = false
            val updates = extractSubscriptionUpdates(subscriptionList)
            if (updates != null) {
                // The holder always gets a new list, which is empty when there were no updates.
                messageListHolder.c(ArrayList(updates))
            } else {
                messageListHolder.c(ArrayList())
            }
        }
    }

    /**
     * Syncs a batch of subscription updates into the local database
     */
    suspend fun processUpdateBatch(data: List<SubscriptionUpdate>?) {
        // A null or empty batch never touches the database.
        if (!data.isNullOrEmpty()) {
            contactsSmsUseCase.syncUpLocalDb(data)
        }
    }

    /**
     * For new messages, API require a phone number ID to generate messages
     */
    fun createMessage(
        conversationId: String, fromPhoneNumberId: String?,
        message: String?, localDbMessageId: String = ""
    ) {
        os9.a(this).launch {
            val messageCreate = contactsSmsUseCase.createMessage(
                conversationId,
                fromPhoneNumberId,
                message,
                localDbMessageId
            )
            notifyMessageSentIfSuccess(messageCreate)
        }
    }

    /**
     * Fetches the list of all users conversations
     */
    fun fetchConversationList() {
        os9.a(this).launch {
            val conversationList = contactsSmsUseCase.fetchConversationList()
            if (conversationList.a()) {
                conversationListSignal.next(true)
            }
        }
    }

    /**
     * Fetches the messages of a conversation
     */
    fun fetchConversationMessageList(conversationId: String) {
        os9.a(this).launch {
            val localAllMsgs = database.smsMessageDao().e(conversationId)
            // The local messages are bound to messagesList before the network fetch, so stored
            // data can show while the fetch runs. Reading messagesList before this line runs
            // throws UninitializedPropertyAccessException.
            conversationMessages = localAllMsgs

            messagesList =
                conversationMessages.asLiveData()
            contactsSmsUseCase.fetchConversationMessages(conversationId)
        }
    }

    /**
     * Fetches the phone number to generate messages with
     */
    fun fetchPhoneNumberAndResend(messageId: String) {
        os9.a(this).launch {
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
            contactsSmsUseCase.getUnreadMessageList()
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
        os9.a(this).launch {
            updateFromPhoneNumber(contactsSmsUseCase.fetchAssignablePhoneNumbers())
        }
    }
}
