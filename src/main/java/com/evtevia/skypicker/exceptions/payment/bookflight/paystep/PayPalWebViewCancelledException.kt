package com.evtevia.skypicker.exceptions.payment.bookflight.paystep

import com.evtevia.skypicker.exceptions.payment.bookflight.WebViewCancelledException

/**
 * PayPal WebView was cancelled.
 */
class PayPalWebViewCancelledException : WebViewCancelledException()
