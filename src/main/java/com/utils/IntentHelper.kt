/*
 * Opens the dialer with the number filled in; ACTION_DIAL places no call itself.
 */
package com.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentHelper {
    fun systemCall(context: Context, number: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
