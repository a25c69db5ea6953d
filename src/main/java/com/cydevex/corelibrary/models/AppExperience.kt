/*
 * Classifies an optional user: verified users get AGENT, any other non-null user gets CONSUMER,
 * and null gets GUEST.
 */
package com.cydevex.corelibrary.models

enum class AppExperience{
    GUEST, CONSUMER, AGENT;

    companion object {
        fun fromUser(user: User?): AppExperience {
            return when {
                user?.isVerified== true -> AGENT
                user != null -> CONSUMER
                else -> GUEST
            }
        }
    }
}
