package com.cydevex.compass.usecases

/**
 * The outcome of an SMS call whose answer is saved on the device: hasError is set when the server
 * answered with an error; conversationId names the conversation a sent message went to (the one its
 * request started, for a first message).
 */
class SmsSyncResult {
    var hasError: Boolean = false
    var conversationId: String? = null
}
