package com.evtevia.skypicker.exceptions.payment

import org.json.JSONObject

/**
 *
 * Custom error thrown when WebView is closed
 *
 * @param error Error details
 *
 */
class ThreeDs2WebViewIsClosedException(val error: JSONObject?) : ThreeDs2Exception(
    "WebView is closed ${error?.toString()}"
)
