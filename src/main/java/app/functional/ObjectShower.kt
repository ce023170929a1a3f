/*
 * Show for any value, including null, using its toString; null yields "null".
 */
package app.functional

object ObjectShower : Show<Any?> {
    override fun show(a: Any?): String = a.toString()
}
