/*
 * Lets view code name the architecture layer's LiveEvent from this package.
 */
package com.draviria.android.shared.ui.view.util

typealias LiveEvent<T> = com.draviria.android.architecture.jetpack.event.LiveEvent<T>
