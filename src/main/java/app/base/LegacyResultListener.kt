/*
 * Declares a listener type that is an Applicative over nullable Any values.
 */
package app.base

import app.functional.Applicative

interface LegacyResultListener : Applicative<Any?>
