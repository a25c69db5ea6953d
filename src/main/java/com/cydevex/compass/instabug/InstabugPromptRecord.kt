/*
 * Prompt history stored as JSON: last prompt time in milliseconds, and prompts shown.
 */
package com.cydevex.compass.instabug

import kotlinx.serialization.Serializable

@Serializable
data class InstabugPromptRecord(
    val lastTimeMillis: Long = 0L,
    val promptCount: Int = 0
)
