/*
 * Makes the core ResourcesHelper reachable under this package's name.
 */
package com.draviria.android.shared.base.helper

typealias ResourcesHelper = com.draviria.android.core.helper.ResourcesHelper
