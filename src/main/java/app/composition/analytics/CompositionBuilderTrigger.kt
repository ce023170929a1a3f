/*
 * Ways the composition builder can be opened; value is the string OpenCompositionBuilderEvent
 * sends as trigger.
 */
package app.composition.analytics

enum class CompositionBuilderTrigger(val value: String) {
    EMPTY_VIEW_MY_COMP_LIST("emptyViewMyCompList"),
    EMPTY_VIEW_META_COMP_LIST("emptyViewMetaCompList"),
    EMPTY_VIEW_PROFILE("emptyViewProfile"),
    FAB_MY_COMP_LIST("fabMyCompList"),
    FAB_PROFILE("fabProfile"),
    EDIT_MY_COMP("editMyComp")
}
