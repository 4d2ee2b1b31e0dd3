/*
 * Base that makes a model both a JsonObject and shared PersistentData.
 */
package com.draviria.android.architecture.model

import com.draviria.mobile.util.model.JsonObject

public abstract class PersistentData : JsonObject(), com.draviria.android.shared.utils.PersistentData
