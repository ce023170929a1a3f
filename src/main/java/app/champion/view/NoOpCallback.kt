/*
 * An empty no-argument callback, used where a handler must be supplied.
 */
package app.champion.view

val NoOpCallback: () -> Unit = {
}
