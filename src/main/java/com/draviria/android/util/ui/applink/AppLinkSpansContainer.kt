/*
 * Groups the spans to be applied to one numbered applink.
 */
package com.draviria.android.util.ui.applink

internal data class AppLinkSpansContainer(val spans: List<Any>)
