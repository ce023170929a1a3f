/*
 * Models the app's share menu as a closed set of options, each pairing a fixed position, title,
 * icon and key with a way to hand a link to a particular target. A caller checks
 * isAvailable(context) to decide whether to show an option, then calls launch(fragment, link,
 * onDone) to copy, save or send the link. CopyLink, Twitter, Facebook and More report onDone at
 * once after handing off. SaveImage and Instagram load a bitmap on the IO dispatcher. WhatsApp and
 * Discord call onDone only when their target app is found, so callers cannot count on it firing
 * for those two.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.launch.launchIfExported
import timber.log.Timber
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.share.ShareType
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * The index values run from 0 to 7 across the eight subclasses, one per option. The shareType
 * argument is not stored here; each subclass keeps its own copy as a val so it can pass it to
 * buildShareText.
 */
sealed class ShareOption(
    val index: Int,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val key: String,
    shareType: ShareType
) {
    /**
     * onDone is the caller's completion hook. Whether it runs, and on which thread, depends on the
     * subclass.
     */
    abstract fun launch(fragment: Fragment, link: String, onDone: () -> Unit)
    abstract fun isAvailable(context: Context): Boolean

    data class CopyLink(val shareType: ShareType)
        : ShareOption(0, R.string.CopyLinkAction, R.drawable.ic_share_link, "copyLink", shareType) {

        override fun launch(fragment: Fragment, link: String, onDone: () -> Unit) {
            // Runs synchronously on the caller's thread, so the Toast below can be shown directly
            // without switching dispatchers.
            val clipboardManager = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Tacter Comp", link)
            clipboardManager.setPrimaryClip(clip)

            Toast.makeText(fragment.requireContext(), R.string.LinkCopiedMessage, Toast.LENGTH_LONG).show()

            onDone.invoke()
        }

        override fun isAvailable(context: Context) = true
    }

    data class SaveImage(val shareType: ShareType)
        : ShareOption(1, R.string.SaveImageAction, R.drawable.ic_share_save, "saveImage", shareType) {

        override fun launch(fragment: Fragment, link: String, onDone: () -> Unit) {
            // The work runs in the view lifecycle scope, so it is cancelled if the fragment's view
            // is destroyed before the download finishes.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val bitmap = loadBitmap(link)
                    saveImage(bitmap, fragment, onDone)
                    // This is reached only when both steps complete. On an IOException the failure
                    // is only logged and onDone is skipped. Any other exception type is not caught
                    // here.
                    onDone.invoke()
                } catch (exception: IOException) {
                    Timber.e("Error downloading image.")
                }
            }
        }

        override fun isAvailable(context: Context) = true
    }



    data class Instagram(val shareType: ShareType)
        : ShareOption(2, R.string.InstagramAction, R.drawable.ic_share_instagram, "Instagram", shareType) {

        override fun launch(fragment: Fragment, link: String, onDone: () -> Unit) {
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // A failed download still completes the share flow: onDone runs and the coroutine
                // returns before anything is written to the cache.
                val bitmap = try {
                    loadBitmap(link)
                } catch (exception: IOException) {
                    Timber.e("Error downloading image.")
                    onDone.invoke()
                    return@launch
                }

                val cacheDir = fragment.requireContext().cacheDir
                // A single fixed file name is used, so each share overwrites the previous cached
                // image.
                val parentFile = File(cacheDir, "shareImageCache.jpeg")

                // Write the image to the cache and expose it through the app's FileProvider
                val uri = try {
                    val os = FileOutputStream(parentFile)
                    // The inner finally closes the stream even if compress or flush throws. The
                    // IOException then reaches the outer catch and produces a null uri.
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                        os.flush()
                    } finally {
                        os.close()
                    }
                    try {
                        // The authority is the package name plus ".fileprovider", which must match
                        // the provider declared for this app. An IllegalArgumentException, thrown
                        // when the file lies outside that provider's configured paths, is turned
                        // into a null uri.
                        FileProvider.getUriForFile(
                            fragment.requireContext(),
                            fragment.requireContext().applicationContext.packageName + ".fileprovider",
                            parentFile
                        )
                    } catch (ex: IllegalArgumentException) {
                        null
                    }
                }
                catch (exception: IOException) {
                    Timber.e("Error saving cache image")
                    null
                }

                if (uri != null) {
                    val intent = Intent("com.instagram.share.ADD_TO_STORY")
                    intent.setType("image/*")
                    intent.putExtra("interactive_asset_uri", uri)
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val activity = fragment.requireActivity()
                    // Instagram's package is granted read access to the uri directly, in addition
                    // to the flag set on the intent.
                    activity.grantUriPermission(
                        "com.instagram.android",
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    // Nothing is started if no activity handles the story action. The user gets a
                    // message instead.
                    if (activity.packageManager.resolveActivity(intent, 0) != null) {
                        activity.startActivity(intent)
                    } else {
                        // Toasts must be shown on the main thread, while this coroutine runs on
                        // the IO dispatcher.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.ShareComposition_InstagramProfileIncompleted,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(fragment.requireContext(), R.string.CantSaveImage, Toast.LENGTH_LONG)
                            .show()
                    }
                }

                // onDone is reached on every path here, including failure paths, and is also called
                // above when bitmap loading throws.
                onDone.invoke()
            }
        }

        override fun isAvailable(context: Context): Boolean {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            val appList = context.packageManager.queryIntentActivities(intent, 0)
            for (resolveInfo in appList) {
                if (resolveInfo.activityInfo.packageName.lowercase(Locale.getDefault()).contains("com.instagram.android")) {
                    return true
                }
            }
            return false
        }
    }


    data class Twitter(val shareType: ShareType)
        : ShareOption(3, R.string.TwitterAction, R.drawable.ic_share_twitter, "Twitter", shareType) {

        override fun launch(fragment: Fragment, link: String, onDone: () -> Unit) {
            val intent = Intent(Intent.ACTION_VIEW)
            // The share text is URI-encoded and appended as the text query parameter of the tweet
            // intent URL.
            intent.data = Uri.parse("http://twitter.com/intent/tweet/?text=" + Uri.encode(buildShareText(fragment.requireContext(), link, shareType)))
            fragment.requireContext().launchIfExported(intent)
            // onDone fires right after the launch attempt, whatever launchIfExported did with the
            // intent.
            onDone.invoke()
        }

        override fun isAvailable(context: Context) = true
    }


    data class Facebook(val shareType: ShareType)
        : ShareOption(4, R.string.FacebookAction, R.drawable.ic_share_facebook, "Facebook", shareType) {

        override fun launch(fragment: Fragment, link: String, onDone: () -> Unit) {
            // The Facebook share uses the raw link and a fixed quote string. This option's
            // shareType plays no part in the content.
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(link))
                .setQuote(fragment.requireContext().getString(R.string.ShareComposition_ShareText))
                .build()

            val dialog = ShareDialog(fragment)
            dialog.show(content)

            // Called right after the dialog is shown, not when the user finishes or cancels it.
            onDone.invoke()
        }

        override fun isAvailable(context: Context) = true
    }


    data class WhatsApp(val shareType: ShareType)
        : ShareOption(5, R.string.WhatsAppAction, R.drawable.ic_share_whatsapp, "Whatsapp", shareType) {

        override fun launch(fragment: Fragment, link: String, onDone: () -> Unit) {
            val intent = buildIntent(fragment.requireContext(), link)
            // If WhatsApp is not installed, the method does nothing at all, and onDone is never
            // called.
            if (isAvailable(fragment.requireContext())) {
                intent.setPackage("com.whatsapp")
                fragment.requireContext().startActivity(intent)
                onDone.invoke()
            }
        }

        override fun isAvailable(context: Context): Boolean {
            // An empty link is enough here, because the intent only needs the right action and
            // type to query which apps can handle it.
            val intent = buildIntent(context, "")
            val appList = context.packageManager.queryIntentActivities(intent, 0)

            for (resolveInfo in appList) {
                if (resolveInfo.activityInfo.packageName.lowercase(Locale.getDefault()).contains("com.whatsapp")) {
                    return true
                }
            }
            return false
        }


        fun buildIntent(context: Context, link: String): Intent {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, buildShareText(context, link, shareType))
            intent.setType("text/plain")

            return intent
        }
    }


    data class Discord(val shareType: ShareType)
        : ShareOption(6, R.string.DiscordAction, R.drawable.ic_share_discord, "Discord", shareType) {

        override fun launch(fragment: Fragment, link: String, onDone: () -> Unit) {
            val context = fragment.requireContext()
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")

            intent.putExtra(Intent.EXTRA_TEXT, buildShareText(context, link, shareType))

            // The first plain-text ACTION_SEND handler whose package name contains "discord" is
            // picked. Its exact package name is then used to target the intent.
            val discordPackage = fragment.requireContext().packageManager.queryIntentActivities(intent, 0).firstOrNull {
                it.activityInfo.packageName.lowercase(Locale.getDefault()).contains("discord")
            }

            // When no such handler exists, nothing is launched and onDone is skipped.
            discordPackage?.let {
                intent.setPackage(it.activityInfo.packageName)

                fragment.requireContext().startActivity(intent)
                onDone.invoke()
            }
        }

        override fun isAvailable(context: Context): Boolean {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")

            // This uses the same matching rule as launch, so a true result here means launch will
            // find a target.
            return context.packageManager.queryIntentActivities(intent, 0).any {
                it.activityInfo.packageName.lowercase(Locale.getDefault()).contains("discord")
            }
        }
    }


    data class More(val shareType: ShareType)
        : ShareOption(7, R.string.MoreAction, R.drawable.ic_share_more, "More", shareType) {

        override fun launch(fragment: Fragment, link: String, onDone: () -> Unit) {
            val text = buildShareText(fragment.requireContext(), link, shareType)

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            shareIntent.type = "text/plain"

            val title = null
            // A null title leaves the chooser's heading to the system default. Every installed
            // plain-text share target is offered.
            fragment.requireContext().startActivity(Intent.createChooser(shareIntent, title))

            onDone.invoke()
        }

        override fun isAvailable(context: Context) = true
    }
}
