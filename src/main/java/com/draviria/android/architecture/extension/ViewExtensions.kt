/*
 * Walks the ContextWrapper chain from a view's context to its hosting Activity, or returns null
 * when none is found.
 */
package com.draviria.android.architecture.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

tailrec fun View.getActivity(context : Context = this.context) : Activity? = when {
    context is Activity -> context
    context !is ContextWrapper -> null
    else -> getActivity(context.baseContext)
}
