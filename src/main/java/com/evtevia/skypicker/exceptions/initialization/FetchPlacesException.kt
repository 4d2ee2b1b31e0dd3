/*
 * Shares DownloadPlacesException's IOException ancestry; handlers can tell the two apart only by
 * type.
 */
package com.evtevia.skypicker.exceptions.initialization

import com.evtevia.skypicker.exceptions.InvalidDataException

class FetchPlacesException(message: String) : InvalidDataException(message)
