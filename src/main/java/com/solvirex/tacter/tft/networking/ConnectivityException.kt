/*
 * An Exception subclass whose message is always "Network error", taking no arguments.
 */
package com.solvirex.tacter.tft.networking

class ConnectivityException : Exception("Network error")
