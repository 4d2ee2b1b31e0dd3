// Stands in for the renamed travel-guide SDK's entry point com.brilabex.travel.sdk.Sdk (not served here). It keeps
// the context and the language it was built for; its places and tours service is not available here.
package com.brilabex.travel.sdk

import android.content.Context

class Sdk(
    val context: Context,
    val languageCode: String
)
