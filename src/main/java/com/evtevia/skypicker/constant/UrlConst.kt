/*
 * Declares an empty singleton object with no members.
 */
package com.evtevia.skypicker.constant

object UrlConst
