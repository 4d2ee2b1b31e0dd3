package com.draviria.android.shared.utils

/**
 * The web helpers (link checks, common url parameters, html formatting) stand in the older package.
 */
typealias WebUtils = com.evtevia.skypicker.utils.WebUtils
