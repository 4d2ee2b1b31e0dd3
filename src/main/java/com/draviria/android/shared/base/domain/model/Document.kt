/*
 * Models a document's download state as a closed set of subtypes that share an id and url.
 * isFinishedDownloading is true only once a download has ended, either as Downloaded or as Failed,
 * and false while a document is Available, Downloading or Unavailable.
 */
package com.draviria.android.shared.base.domain.model

sealed class Document(val id: String, val url: String) {

    abstract fun isFinishedDownloading(): Boolean

    class Available(id: String, url: String) : Document(id, url) {
        override fun isFinishedDownloading() = false
    }

    class Downloading(id: String, url: String) : Document(id, url) {
        override fun isFinishedDownloading() = false
    }

    class Downloaded(id: String, url: String, val filePath: String) : Document(id, url) {
        /**
         * Only a path ending in .pkpass is reported as a pass; every other path, whatever its
         * extension, is reported as PDF.
         */
        val mimeType: String get() = if (filePath.endsWith(".pkpass")) {
            "application/vnd.apple.pkpass"
        } else {
            "application/pdf"
        }
        override fun isFinishedDownloading() = true
    }

    class Failed(id: String, url: String, private val reason: String?) :
        Document(id, url) {
        override fun isFinishedDownloading() = true
    }

    /**
     * Unavailable is one shared instance, so its id and url say nothing about a particular
     * document.
     */
    object Unavailable : Document("", "") {
        override fun isFinishedDownloading() = false
    }

    companion object
}
