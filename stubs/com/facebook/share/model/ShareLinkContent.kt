package com.facebook.share.model

import android.net.Uri

/** Stand-in for the Facebook SDK's ShareLinkContent: a link and the quote shared with it. */
class ShareLinkContent private constructor(val contentUrl: Uri?, val quote: String?) {
    class Builder {
        private var contentUrl: Uri? = null
        private var quote: String? = null

        fun setContentUrl(contentUrl: Uri?) = apply { this.contentUrl = contentUrl }
        fun setQuote(quote: String?) = apply { this.quote = quote }
        fun build() = ShareLinkContent(contentUrl, quote)
    }
}
