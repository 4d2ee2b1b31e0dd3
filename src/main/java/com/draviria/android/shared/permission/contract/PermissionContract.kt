/*
 * Wraps the platform's multiple-permission request in an activity result contract that yields a
 * PermissionResult. When every permission is already held, getSynchronousResult answers without a
 * prompt. Otherwise createIntent records whether a rationale was due before the prompt, and
 * parseResult compares that with the state afterwards to classify a denial. The rationaleBefore
 * field links those two calls, so they must run in order on the same instance.
 */
package com.draviria.android.shared.permission.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * Asks for [permissions] and tells a first denial from a permanent one by whether the system
 * wants a rationale shown before and after the request.
 */
open class PermissionContract(
    private val activity: AppCompatActivity,
    private vararg val permissions: String,
) : ActivityResultContract<Unit, PermissionResult>() {

    private val request = ActivityResultContracts.RequestMultiplePermissions()
    /**
     * Starts false and is meaningful only from a createIntent until its parseResult.
     */
    private var rationaleBefore = false

    override fun createIntent(context: Context, input: Unit): Intent {
        rationaleBefore = shouldShowRationale()
        return request.createIntent(context, arrayOf(*permissions))
    }

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<PermissionResult>? =
        if (allGranted()) SynchronousResult(PermissionResult.Granted) else null

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionResult {
        // A non-OK result code or a missing intent counts as Cancelled.
        if (resultCode != Activity.RESULT_OK || intent == null) return PermissionResult.Cancelled
        val results = request.parseResult(resultCode, intent)
        // An empty result map means the request was interrupted, not granted.
        if (results.isEmpty()) return PermissionResult.Cancelled
        // A single denied permission among several makes the whole request a denial.
        if (results.values.all { it }) return PermissionResult.Granted
        val rationaleAfter = shouldShowRationale()
        // A rationale afterwards means the user can be asked again. A rationale before but not
        // after means this denial made it permanent. Neither means no prompt was shown.
        return when {
            rationaleAfter -> PermissionResult.DeniedOnce
            rationaleBefore -> PermissionResult.DeniedPermanently
            else -> PermissionResult.IgnoredBecauseDeniedPermanently
        }
    }

    private fun allGranted(): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True if any one of the permissions wants a rationale.
     */
    private fun shouldShowRationale(): Boolean =
        permissions.any { activity.shouldShowRequestPermissionRationale(it) }
}
