/*
 * Holds the spans one applink tag applies; AppLinkHandler picks each container by its 1-based
 * position in the list.
 */
package com.draviria.android.shared.ui.view.util.applink

data class AppLinkSpansContainer(

    val spans: List<Any>

)
