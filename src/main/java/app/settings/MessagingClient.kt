package app.settings

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Only exposes the FirebaseMessaging instance; adds no behaviour.
 */
class MessagingClient(val messaging: FirebaseMessaging)
