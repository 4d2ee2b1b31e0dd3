/*
 * Builds a PkPass from a pass archive file. The archive parser unpacks the file into a directory
 * facade, and Moshi reads the pass JSON from it. The logo bitmap and the localized labels from the
 * same facade are then set on the parsed object. Labels use the device language first and fall
 * back to the default language file.
 */
package com.draviria.android.managemybooking.model.pkpass.factory

import android.graphics.Bitmap
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.pkpassparser.PkPassArchiveParser
import com.draviria.android.pkpassparser.PkPassDirectoryFacade
import com.draviria.android.pkpassparser.PkPassLanguageParser
import com.draviria.android.pkpassparser.PkPassLogoParser
import com.draviria.android.pkpassparser.exception.PkpassParseException
import com.draviria.android.pkpassparser.model.PkPass
import com.squareup.moshi.Moshi
import java.io.FileNotFoundException
import okio.buffer
import okio.source

class PkPassFactory(
    private val moshi: Moshi,
    private val localesHelper: LocalesHelper,
    private val pkPassArchiveParser: PkPassArchiveParser,
    private val pkPassLanguageParser: PkPassLanguageParser,
    private val pkPassLogoParser: PkPassLogoParser
) {

    @Throws(PkpassParseException::class, FileNotFoundException::class)
    fun parsePkPass(pkPassFileName: String): PkPass {
        // The facade is created once and shared by the JSON, logo and label steps below.
        val facade = pkPassArchiveParser.unzipPkPassArchive(pkPassFileName)
        return getPkPass(facade).also { pkPass ->
            pkPass.logo = getLogoBitmap(facade)
            pkPass.localizedLabels = getLocalizedLabels(facade)
        }
    }

    @Throws(PkpassParseException::class, FileNotFoundException::class)
    private fun getPkPass(facade: PkPassDirectoryFacade): PkPass {
        // use closes the buffered source whether parsing returns or throws.
        return facade.pkPassFile.source().buffer().use { source ->
            return try {
                moshi.adapter(PkPass::class.java).fromJson(source)
                    ?: throw PkpassParseException("Failed to parse Pkpass: ${source.readUtf8()}")
            } catch (e: Exception) {
                throw PkpassParseException("Failed to parse Pkpass", e)
            }
        }
    }

    private fun getLogoBitmap(facade: PkPassDirectoryFacade): Bitmap? {
        return pkPassLogoParser.decodeBitmap(facade.logoFile)
    }

    private fun getLocalizedLabels(facade: PkPassDirectoryFacade): Map<String, String> {
        // The language code from localesHelper selects which language file the facade hands to the
        // parser.
        val languageFile = pkPassLanguageParser.parseLanguageFile(
            facade.getLanguageFileByCode(localesHelper.getLanguageCode())
        )
            // Fall back to the default language file when the current language yields no labels
            ?: pkPassLanguageParser.parseLanguageFile(facade.defaultLanguageFile)
        // If neither language file yields labels, an empty map is returned instead of null.
        return languageFile.orEmpty()
    }

}
