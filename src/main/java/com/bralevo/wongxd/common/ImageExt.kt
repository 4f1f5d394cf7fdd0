/*
 * Loads a URL into the ImageView with Glide, using the view's context.
 */
package com.bralevo.wongxd.common

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImg(url: String) {
    Glide.with(context).load(url).into(this)
}
