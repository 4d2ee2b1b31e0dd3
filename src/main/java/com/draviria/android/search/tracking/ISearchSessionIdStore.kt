package com.draviria.android.search.tracking

/**
 * Holds one search session id that callers set, read and clear.
 */
interface ISearchSessionIdStore {
	fun set(value: String?)
	fun clear()
	fun get(): String
}
