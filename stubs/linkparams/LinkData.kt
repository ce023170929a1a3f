package linkparams

/**
 * Stand-in for the deep-link SDK's link properties (Branch's LinkProperties): feature, alias, the
 * user the link is made for and the control parameters ($fallback_url, ...).
 */
class LinkData {
    var feature: String? = null
    var alias: String? = null
    var userId: String? = null
    val controlParams: MutableMap<String, String> = linkedMapOf()
}
