/*
 * Contract for helpers: Koin component access plus disposable storage, adding no members.
 */
package com.draviria.android.architecture.helper

import com.draviria.android.architecture.IDisposableStorage
import org.koin.core.component.KoinComponent

interface IHelper : KoinComponent, IDisposableStorage
