/*
 * Empties the default shared preferences; apply() changes memory at once and writes to disk later.
 */
package baselibrary.karision.com.baselibrary.utils

import android.content.Context
import android.preference.PreferenceManager

object PreferenceUtils {
    fun clearPref(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply()
    }
}
