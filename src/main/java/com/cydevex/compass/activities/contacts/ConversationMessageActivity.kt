package com.cydevex.compass.activities.contacts

import android.os.Bundle
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity

/**
 * Holds a conversation's thread (ConversationMessageScreenFragment), which reads the conversation
 * from this activity's "conversation_dao" extra.
 */
class ConversationMessageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation_message)
    }
}
