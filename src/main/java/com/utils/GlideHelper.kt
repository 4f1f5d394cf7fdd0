/*
 * Shows a drawable resource as a circle. Glide decodes it to a Bitmap, and the custom target wraps
 * that in a circular RoundedBitmapDrawable instead of setting the bitmap directly.
 */
package com.utils

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget

object GlideHelper {
    fun setRoundPicture(context: Context, imageView: ImageView?, resId: Int) {
        // A null view makes the call do nothing.
        imageView ?: return
        Glide.with(context).load(resId).asBitmap().into(object : BitmapImageViewTarget(imageView) {
            override fun setResource(resource: Bitmap) {
                view.setImageDrawable(RoundedBitmapDrawableFactory.create(context.resources, resource).apply { isCircular = true })
            }
        })
    }
}
