/*
 * Starts WebViewActivity, carrying the page title and URL under the extra keys it reads back.
 */
package com.utils

import android.content.Context
import android.content.Intent
import com.webview.activity.WebViewActivity

object TaoShopHelper {
    fun openWebView(context: Context, title: String, url: String) {
        context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("title", title).putExtra("url", url))
    }
}
