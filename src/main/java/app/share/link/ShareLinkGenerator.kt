package app.share.link

import android.content.Context
import linkcontent.LinkProperties
import linkparams.LinkData
import linkparams.ShareParams

/**
 * The pieces of one deep link request: the parameters the link carries, the shared object that
 * generates it, the link data, and the fallback web prefix of composition links.
 */
class ShareLinkGenerator(
    val context: Context,
    val params: ShareParams,
    val properties: LinkProperties,
    val data: LinkData,
    val prefix: String,
) : ShareLinkProvider
