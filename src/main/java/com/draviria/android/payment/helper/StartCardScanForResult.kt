/*
 * Activity-result contract that opens the card.io scanner and reads its reply as a CreditCard, or
 * null.
 */
package com.draviria.android.payment.helper

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat

import com.skypicker.main.R

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

internal class StartCardScanForResult : ActivityResultContract<Unit, CreditCard?>() {

    /**
     * The extras tint the scan guide with the app's colour, hide the logo, skip manual entry and
     * the confirmation screen, and keep the app theme.
     */
    override fun createIntent(context: Context, nothing: Unit): Intent {
        return Intent(context, CardIOActivity::class.java).apply {
            putExtra("io.card.payment.guideColor", ContextCompat.getColor(context, R.color.product_normal))
            putExtra("io.card.payment.hideLogo", true)
            putExtra("io.card.payment.suppressManual", true)
            putExtra("io.card.payment.suppressConfirmation", true)
            putExtra("io.card.payment.keepApplicationTheme", true)
        }
    }

    /**
     * resultCode is ignored, and a missing intent or a missing scan-result extra gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): CreditCard? {
        return if (intent != null && intent.hasExtra("io.card.payment.scanResult"))
            intent.getParcelableExtra<CreditCard>("io.card.payment.scanResult")
        else
            null
    }
}
