package com.draviria.mobile.util.model

import java.io.Serializable

/**
 * Base of the JSON network models. Serializable, because models travel inside PersistentData
 * arguments that are Java-serialized into Bundles.
 */
abstract class JsonObject : Serializable {

    /** Whether the app can use this model; a model that can't says so by overriding this. */
    open fun isSupported(): Boolean = true
}
