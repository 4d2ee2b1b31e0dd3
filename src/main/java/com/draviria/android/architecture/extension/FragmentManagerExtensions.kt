/*
 * Reports whether the fragment back stack holds no entries.
 */
package com.draviria.android.architecture.extension

import androidx.fragment.app.FragmentManager

fun FragmentManager.isBackStackEmpty(): Boolean = backStackEntryCount == 0
