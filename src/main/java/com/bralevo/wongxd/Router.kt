/*
 * Builds one Intent step by step. to and putString return the Router for chaining, and launch
 * starts the intent from the wrapped activity.
 */
package com.bralevo.wongxd

import android.app.Activity
import android.content.Intent

class Router(private val activity: Activity) {

    private val intent = Intent()

    fun to(cls: Class<*>) = apply { intent.setClass(activity, cls) }

    fun putString(key: String, value: String) = apply { intent.putExtra(key, value) }

    fun launch() = activity.startActivity(intent)

    companion object {
        fun newIntent(activity: Activity) = Router(activity)
    }
}
