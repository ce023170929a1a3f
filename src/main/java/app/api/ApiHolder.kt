package app.api

import mi.c_2

/**
 * Wraps the client so it can be passed around as one holder.
 */
class ApiHolder(val client: c_2)
