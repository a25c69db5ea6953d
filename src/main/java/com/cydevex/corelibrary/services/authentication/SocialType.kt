/*
 * Enumerates three social account types: Facebook, Google and Apple.
 */
package com.cydevex.corelibrary.services.authentication

enum class SocialType {
    FACEBOOK, GOOGLE, APPLE
}
