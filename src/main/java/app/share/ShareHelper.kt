/*
 * Sharing helpers: download a bitmap from a URL, build share text for a ShareType, and write a
 * bitmap as a JPEG into the MediaStore images collection. saveImage checks the storage write
 * permission first; if it is missing, it requests it and returns null, so the caller must call
 * again after the permission is granted.
 */
package app.share

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.share.ShareType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.util.Objects

/**
 * Connects and reads on the calling thread, so it must run off the main thread; use closes the
 * stream even when decoding throws.
 */
fun loadBitmap(url: String): Bitmap {
    val connection: URLConnection = URL(url).openConnection()
    return connection.getInputStream().use { BitmapFactory.decodeStream(it) }
}

fun buildShareText(context: Context, message: String, shareType: ShareType): String {
    // Empty returns an empty string and drops message; other cases join the localized introduction
    // and message with one space.
    val introduction = when (shareType) {
        is ShareType.Match -> context.getString(R.string.ShareMatch_ShareText)
        is ShareType.Composition -> context.getString(R.string.ShareComposition_ShareText)
        is ShareType.Empty -> return ""
    }

    return "$introduction $message"
}

suspend fun saveImage(
    bitmap: Bitmap,
    fragment: Fragment,
    onSaved: () -> Unit
): Uri? {
    var storagePermissionGranted = true
    // Below API 23, or when the fragment is not added, there is no runtime check and saving goes
    // ahead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fragment.isAdded) {
        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Ask for the storage permission through the parent fragment manager
            val permissions = arrayOf(WRITE_EXTERNAL_STORAGE)
            if (fragment.host == null) {
                throw IllegalStateException("Fragment $fragment not attached to Activity")
            }
            // The parent fragment manager launches the request (Fragment.requestPermissions).
            @Suppress("DEPRECATION")
            fragment.requestPermissions(permissions, 0)
            // The answer to the request comes later through the fragment's permission callback,
            // not here.
            storagePermissionGranted = false
        }
    }

    if (storagePermissionGranted.not()) {
        return null
    }

    // The current epoch time in milliseconds becomes the display name.
    val name = System.currentTimeMillis().toString()
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
    }

    val contentResolver = fragment.requireContext().contentResolver
    var uri: Uri? = null
    try {
        uri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        uri?.let {
            val stream = contentResolver.openOutputStream(it)
            when {
                stream != null -> stream.use {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                        throw IOException("Failed to save bitmap.")
                    }
                }
                else -> {
                    throw IOException("Failed to get output stream.")
                }
            }
            // The toast and onSaved run on the main dispatcher, since the save itself may run on a
            // background one.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.ImageSavedMessage,
                    Toast.LENGTH_LONG
                ).show()
                onSaved()
            }
            return uri

        } ?: throw IOException("Failed to create new MediaStore record")
    } catch (e: IOException) {
        // Any IOException from insert, the stream or compress ends up here; a created record is
        // deleted and the error is rethrown wrapped.
        if (uri != null) {
            // Don't leave an orphan entry in the MediaStore
            contentResolver.delete(uri, null, null)
        }
        throw IOException(e)
    }
}
