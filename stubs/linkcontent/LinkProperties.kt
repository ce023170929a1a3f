package linkcontent

import android.content.Context
import android.net.Uri
import linkparams.LinkData
import linkparams.ShareParams

/**
 * Stand-in for the deep-link SDK's shared object (Branch's BranchUniversalObject and its
 * generateShortUrl). There is no link server: the link is made here from the link data and carries
 * every parameter in its query, which is what the SDK hands back to the app that opens it.
 */
class LinkProperties {
    var title: String? = null
    var channel: String? = null
    var imageUrl: String? = null
    var params: ShareParams = ShareParams()

    /** Answers on [callback] with the link, or with an error when the link data names no link. */
    fun generate(context: Context, data: LinkData, callback: LinkCreateListener) {
        val path = data.alias ?: data.feature
        if (path.isNullOrEmpty()) {
            callback.onLinkCreate(null, LinkError("A link needs an alias or a feature"))
            return
        }
        val builder = Uri.Builder().scheme("https").authority("link.appsite.example").appendPath(path)
        data.feature?.let { builder.appendQueryParameter("~feature", it) }
        channel?.let { builder.appendQueryParameter("~channel", it) }
        data.userId?.let { builder.appendQueryParameter("~user", it) }
        title?.let { builder.appendQueryParameter("\$og_title", it) }
        imageUrl?.let { builder.appendQueryParameter("\$og_image_url", it) }
        data.controlParams.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        params.parameters.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        callback.onLinkCreate(builder.build().toString(), null)
    }

    /** Stand-in for the SDK's link-create listener. */
    interface LinkCreateListener {
        fun onLinkCreate(url: String?, error: LinkError?)
    }

    /** Stand-in for the SDK's error type. */
    class LinkError(val message: String)
}
