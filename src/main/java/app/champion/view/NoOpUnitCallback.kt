/*
 * Another empty no-argument callback, identical in behavior to NoOpCallback.
 */
package app.champion.view

val NoOpUnitCallback: () -> Unit = {
}
