package linkparams

/**
 * Stand-in for the deep-link SDK's content metadata (Branch's ContentMetadata custom metadata): the
 * key/value parameters a generated link carries and hands back to the app that opens it.
 */
class ShareParams {
    val parameters: MutableMap<String, String> = linkedMapOf()
}
