/*
 * Base64-encodes the text's UTF-8 bytes as one unwrapped line.
 */
package com.bralevo.lib.util

import android.util.Base64

object EncryptionUtil {
    fun bralevoEncode(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
}
