/*
 * Lets view code name the architecture layer's missing-arguments exception from this package.
 */
package com.draviria.android.shared.ui.view.exception

typealias MissingArgumentsException = com.draviria.android.architecture.jetpack.exception.MissingArgumentsException
