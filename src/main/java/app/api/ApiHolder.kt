/*
 * Holds a FirebaseRemoteConfig instance as one object to pass around.
 */
package app.api

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ApiHolder(val firebaseRemoteConfig: FirebaseRemoteConfig)
