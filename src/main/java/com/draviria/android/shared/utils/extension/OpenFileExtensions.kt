package com.draviria.android.shared.utils.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import timber.log.Timber

/**
 * Opens the file in whichever installed app views [mimeType], handing it over through the app's
 * FileProvider ("<package>.provider") with a read grant.
 */
fun Activity.openFileInThirdPartyApp(filePath: String, mimeType: String) {
    val uri = try {
        FileProvider.getUriForFile(this, "$packageName.provider", File(filePath))
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Unable to create URI for file $filePath.")
        return
    }
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, mimeType)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e(e, "No app opens $mimeType.")
    }
}
