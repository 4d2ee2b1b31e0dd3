package com.draviria.android.feature.ancillaries.farelock.order.impl.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.FareLockActivity

/**
 * Opens the fare lock flow. The result is true when the user went on to book the flight instead
 * (FareLockActivity finishes with RESULT_FIRST_USER then), false when the flow was closed.
 */
class FareLockResultContract : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit): Intent = Intent(context, FareLockActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_FIRST_USER
}
