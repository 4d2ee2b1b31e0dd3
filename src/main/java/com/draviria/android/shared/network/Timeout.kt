/*
 * Makes the architecture module's Timeout reachable from this network package.
 */
package com.draviria.android.shared.network

typealias Timeout = com.draviria.android.architecture.module.Timeout
