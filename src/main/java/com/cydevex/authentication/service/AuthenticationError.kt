package com.cydevex.authentication.service

/**
 * Why a sign-in could not go on before any request was made.
 */
enum class AuthenticationError {
    INVALID_TOKEN
}
