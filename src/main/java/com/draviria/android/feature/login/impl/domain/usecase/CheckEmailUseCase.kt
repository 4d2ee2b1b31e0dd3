/*
 * Finds apps that handle a mailto SENDTO intent once, at construction, and offers their launch
 * intents in a chooser. Apps installed later appear only in a new instance.
 */
package com.draviria.android.feature.login.impl.domain.usecase

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build

class CheckEmailUseCase(private val packageManager: PackageManager) {

    private val emailAppIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
    }

    /**
     * Must stay below emailAppIntent because initializers run in declaration order, so the query
     * needs that intent already set.
     */
    private val emailAppPackages = getEmailResolveInfo().map { it.activityInfo.packageName }

    fun isEmailClientAvailable(): Boolean {
        return emailAppPackages.isNotEmpty()
    }

    fun getEmailAppIntent(): Intent {
        val emailAppIntents = emailAppPackages
            .map { packageManager.getLaunchIntentForPackage(it) }
            .onEach { it?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        return Intent.createChooser(Intent(), null).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, emailAppIntents.toTypedArray())
        }
    }

    @Suppress("DEPRECATION")
    private fun getEmailResolveInfo(): List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.queryIntentActivities(
            emailAppIntent,
            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
        )
    } else {
        packageManager.queryIntentActivities(emailAppIntent, PackageManager.MATCH_ALL)
    }
}
