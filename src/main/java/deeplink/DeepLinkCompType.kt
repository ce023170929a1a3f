package deeplink

/**
 * The kinds of composition a shared link opens; type is the link's target_type, which the sections
 * screen routes on.
 */
enum class DeepLinkCompType(val type: String) {
    META("meta_comp_details"),
    CUSTOM("custom_comp_details"),
}
