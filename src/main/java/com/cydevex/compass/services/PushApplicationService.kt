package com.cydevex.compass.services

import unnamed.SessionHandler

/**
 * The app's push-notification service, tied to the session the device's push token belongs to
 * (null when there is none). Nothing in the app asks it for more yet.
 */
class PushApplicationService(val sessionManager: SessionHandler?)
