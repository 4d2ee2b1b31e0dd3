/*
 * Singleton Label holding the string "sandbox", for use where Label values are expected.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label

object SandboxLabel : Label("sandbox")
