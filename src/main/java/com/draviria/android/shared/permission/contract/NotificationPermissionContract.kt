package com.draviria.android.shared.permission.contract

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity

/**
 * Asks for the notification permission; before Android 13 notifications need none, so the answer
 * is granted at once.
 */
class NotificationPermissionContract(
    activity: AppCompatActivity,
) : PermissionContract(activity, Manifest.permission.POST_NOTIFICATIONS) {

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<PermissionResult>? =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) SynchronousResult(PermissionResult.Granted)
        else super.getSynchronousResult(context, input)
}
