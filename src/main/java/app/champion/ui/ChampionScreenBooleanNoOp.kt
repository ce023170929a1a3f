/*
 * Focus-change callback that ignores its argument and does nothing.
 */
package app.champion.ui

object ChampionScreenBooleanNoOp : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
    }
}
