/*
 * Base helper whose disposable storage is delegated to its own DisposableStorage instance.
 */
package com.draviria.android.architecture.helper

import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage

abstract class Helper : IHelper, IDisposableStorage by DisposableStorage()
