/*
 * Parses the raw type_bean JSON resource into a TypeBean with Gson, and use closes the reader even
 * when parsing fails.
 */
package com.bralevo.wongxd

import android.app.Activity
import com.bralevo.wongxd.tao.bean.TypeBean
import com.google.gson.Gson
import com.ntsshop.jushengzhuan.R

open class AtyTemp : Activity() {

    fun loadTypeBean(): TypeBean =
            resources.openRawResource(R.raw.type_bean).reader().use { Gson().fromJson(it, TypeBean::class.java) }
}
