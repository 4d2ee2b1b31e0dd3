/*
 * Gives a ViewGroup a LayoutInflater taken from its own context, for inflating child views.
 */
package com.draviria.android.shared.ui.view.extension

import android.view.LayoutInflater
import android.view.ViewGroup

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)
