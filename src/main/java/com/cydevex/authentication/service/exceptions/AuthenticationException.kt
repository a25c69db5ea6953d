package com.cydevex.authentication.service.exceptions

import com.cydevex.authentication.service.AuthenticationError

/**
 * A sign-in failure, with its reason and a readable message.
 */
class AuthenticationException(
    val error: AuthenticationError,
    message: String
) : Exception(message)
