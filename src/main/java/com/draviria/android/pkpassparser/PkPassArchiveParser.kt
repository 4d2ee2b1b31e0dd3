/*
 * Extracts a pass archive into a fresh subdirectory of the app cache, then checks every
 * manifest.json entry against the SHA-1 of the extracted file before returning a facade over that
 * directory. unzipPkPassArchive drives the flow. unzipToCache streams the ZIP entries through
 * copyStreamToFile, and isManifestValidForPath reads the manifest with the injected Moshi and
 * hashes each listed file with computeShaFromFile. Every failure along the way, including a
 * manifest mismatch, reaches the caller as a PkpassParseException.
 */
package com.draviria.android.pkpassparser

import android.content.Context
import com.draviria.android.pkpassparser.exception.PkpassParseException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.UUID
import okio.buffer
import okio.source
import org.apache.commons.compress.archivers.ArchiveStreamFactory
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry

class PkPassArchiveParser(private val moshi: Moshi, private val context: Context) {

    /**
     * A facade is returned only after both extraction and the manifest check succeed. The mismatch
     * exception thrown inside the try is caught below and rethrown wrapped, so callers see one
     * exception type with the original as its cause.
     */
    fun unzipPkPassArchive(pkPassFileName: String): PkPassDirectoryFacade {
        try {
            FileInputStream(pkPassFileName).use { zipStream ->
                val pkPassDirectoryPath = unzipToCache(zipStream, context.cacheDir)
                if (!isManifestValidForPath(pkPassDirectoryPath)) {
                    throw PkpassParseException("Invalid manifest for PkPass archive $pkPassFileName")
                }
                return PkPassDirectoryFacade(pkPassDirectoryPath)
            }
        } catch (e: Exception) {
            throw PkpassParseException("Failed to parse PkPass archive $pkPassFileName", e)
        }
    }

    private fun unzipToCache(stream: InputStream, cacheDir: File): String {
        // The random UUID name keeps separate calls from writing into the same directory.
        val tempDir = File(cacheDir, UUID.randomUUID().toString())

        if (!tempDir.exists() && !tempDir.mkdir()) {
            throw IOException("Failed to create temporary directory")
        }

        val archiveStream = ArchiveStreamFactory().createArchiveInputStream(ArchiveStreamFactory.ZIP, stream)

        archiveStream.use { instance ->
            while (true) {
                // A null entry marks the end of the archive, and together with a non-ZIP entry or
                // a null name it ends extraction.
                val entry = instance.nextEntry as? ZipArchiveEntry ?: break
                val name: String = entry.name ?: break

                var directory: File? = null
                var entryPath = name
                val indexOfSeparator = entryPath.indexOf(File.separator)
                // The first path segment becomes a subdirectory here, e.g. "en.lproj/pass.strings"
                // gives directory "en.lproj" and file "pass.strings"; index 0 means a leading
                // separator, so no directory is made.
                if (indexOfSeparator > 0) {
                    directory = File(tempDir, entryPath.substring(0, indexOfSeparator))
                    if (!directory.exists() && !directory.mkdir()) {
                        throw IOException("Failed to create temporary directory")
                    }
                    entryPath = entryPath.substring(indexOfSeparator + 1)
                }

                val outputFile = File(directory ?: tempDir, entryPath)
                // Entries must not resolve outside of the temporary directory
                if (!outputFile.canonicalPath.startsWith(tempDir.canonicalPath + File.separator)) {
                    throw IOException("Archive entry outside of target directory: $name")
                }

                if (entry.isDirectory) {
                    if (!outputFile.isDirectory && !outputFile.mkdirs()) {
                        throw IOException("Failed to create temporary directory")
                    }
                    continue
                }
                // For nested names such as "a/b/c.png", the split above only creates "a", so the
                // "b" level is made here.
                outputFile.parentFile?.let { parent ->
                    if (!parent.isDirectory && !parent.mkdirs()) {
                        throw IOException("Failed to create temporary directory")
                    }
                }

                // The archive stream reports -1 at the end of the current entry, so only this
                // entry's bytes are copied.
                copyStreamToFile(instance, outputFile)
            }
        }

        return tempDir.path
    }

    /**
     * Returns false if the manifest parses to null, or if any listed file is missing, unreadable
     * or hashes differently. An empty manifest object passes. A missing manifest.json throws from
     * source() and becomes a PkpassParseException in the caller.
     */
    private fun isManifestValidForPath(pkPassDirectoryPath: String): Boolean {
        val manifestFile = File(pkPassDirectoryPath, "manifest.json")
        // Moshi needs the parameterized type to build a Map<String, String> adapter. A non-string
        // value in the manifest makes fromJson throw.
        val type = Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)
        val manifestAdapter = moshi.adapter<Map<String, String>>(type)

        val contents = manifestFile.source().buffer().use { manifestAdapter.fromJson(it) } ?: return false

        for ((key, value) in contents) {
            // Keys are relative paths resolved against the extraction directory.
            val assetFile = File(pkPassDirectoryPath, key)

            val matches = try {
                // String equality is case-sensitive and computeShaFromFile yields lowercase hex,
                // so an uppercase digest in the manifest does not match.
                assetFile.computeShaFromFile() == value
            } catch (e: Exception) {
                false
            }
            if (!matches) {
                return false
            }
        }
        return true
    }

    /**
     * The input stream is left open so that the archive stream can continue to the next entry.
     */
    private fun copyStreamToFile(inputStream: InputStream, outputFile: File) {
        val buffer = ByteArray(1024)
        var length: Int

        FileOutputStream(outputFile).use { fileOut ->
            BufferedOutputStream(fileOut).use { bos ->
                while (true) {
                    length = inputStream.read(buffer)
                    if (length == -1) {
                        break
                    }
                    bos.write(buffer, 0, length)
                }
            }
        }
    }

    /**
     * Streams the file through SHA-1 in 1024-byte chunks and returns 40 lowercase hex characters.
     */
    private fun File.computeShaFromFile(): String {
        val buffer = ByteArray(1024)
        val digest = MessageDigest.getInstance("SHA1")

        FileInputStream(this).use { fis ->
            var len: Int
            while (true) {
                len = fis.read(buffer)

                if (len == -1) {
                    break
                }
                digest.update(buffer, 0, len)
            }
        }

        val builder = StringBuilder()

        // Two lowercase hex digits per byte
        for (b in digest.digest()) {
            // Adding 256 forces three hex digits and substring(1) drops the leading one. For
            // example, byte -1 gives 255 + 256 = 511, which is "1ff" and becomes "ff". Byte 10
            // gives 266, which is "10a" and becomes "0a".
            builder.append(Integer.toString((b.toInt() and 255) + 256, 16).substring(1))
        }

        return builder.toString()
    }
}
