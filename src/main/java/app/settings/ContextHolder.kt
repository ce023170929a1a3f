/*
 * Takes a Context at construction but keeps no property or behaviour.
 */
package app.settings

import android.content.Context

class ContextHolder(context: Context)
