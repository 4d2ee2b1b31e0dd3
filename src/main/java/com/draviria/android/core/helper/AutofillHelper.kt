/*
 * Cancels the current autofill session through the system AutofillManager.
 */
package com.draviria.android.core.helper

import android.content.Context
import android.os.Build
import android.view.autofill.AutofillManager

import com.draviria.android.architecture.helper.Helper

import timber.log.Timber

class AutofillHelper(private val context: Context) : Helper() {

    fun cancel() {
        Timber.d("cancel()")

        // AutofillManager only exists from API 26, so on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(AutofillManager::class.java).cancel()
        }
    }
}
