package app.share.link

import linkcontent.LinkProperties
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the deep link request for a composition link with its outcome: the link, or Failed.
 */
class MetaListCallback(private val continuation: Continuation<ShareEvent>) : LinkProperties.LinkCreateListener {
    override fun onLinkCreate(url: String?, error: LinkProperties.LinkError?) {
        continuation.resume(if (url != null) ShareEvent.DeepLinkReady(url) else ShareEvent.Failed(error?.message))
    }
}
