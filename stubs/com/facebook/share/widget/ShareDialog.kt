package com.facebook.share.widget

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.share.model.ShareLinkContent

/**
 * Stand-in for the Facebook SDK's ShareDialog (see README): there is no Facebook app or server, so
 * the quote and the link go to the system's share sheet, as the share screen's other options send them.
 */
class ShareDialog(private val fragment: Fragment) {
    fun show(content: ShareLinkContent) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(content.quote, content.contentUrl?.toString()).joinToString(" "))
        fragment.startActivity(Intent.createChooser(send, null))
    }
}
