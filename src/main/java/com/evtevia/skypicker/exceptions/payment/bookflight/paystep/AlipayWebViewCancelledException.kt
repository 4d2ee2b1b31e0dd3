package com.evtevia.skypicker.exceptions.payment.bookflight.paystep

import com.evtevia.skypicker.exceptions.payment.bookflight.WebViewCancelledException

/**
 * Alipay WebView was cancelled.
 */
class AlipayWebViewCancelledException : WebViewCancelledException()
