package com.draviria.mobile.util.model

import java.io.Serializable

/**
 * Base of the JSON network models. Serializable, because models travel inside PersistentData
 * arguments that are Java-serialized into Bundles.
 */
abstract class JsonObject : Serializable
