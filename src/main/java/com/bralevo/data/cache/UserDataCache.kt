/*
 * Holds the signed-in user in memory. refreshData reloads the account and profile from the default
 * preferences, clearAll resets both to empty defaults, and getSingle returns this same object.
 */
package com.bralevo.data.cache

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson

/** Login keeps the user in the preferences: "account", and "userInfo" as JSON. */
object UserDataCache {
    class App(val hotcall: String = "", val client_pay_url: String = "")

    class UserInfo(val exchange_balance: String = "", val expdate: String = "", val app: App = App())

    var account = ""
    var userInfo = UserInfo()

    fun getSingle() = this

    fun refreshData(context: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        account = preferences.getString("account", "")!!
        // With no saved JSON, "{}" gives a UserInfo whose fields keep their empty defaults.
        userInfo = Gson().fromJson(preferences.getString("userInfo", "{}"), UserInfo::class.java)
    }

    fun clearAll() {
        account = ""
        userInfo = UserInfo()
    }
}
