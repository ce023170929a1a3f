/*
 * Exposes the Context passed at construction as a read-only property.
 */
package app.settings

import android.content.Context

class ContextProvider(val context: Context)
