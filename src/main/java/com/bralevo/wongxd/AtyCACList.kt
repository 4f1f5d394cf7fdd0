/*
 * Titles itself from the "category_name" extra given when it is launched.
 */
package com.bralevo.wongxd

import android.os.Bundle

class AtyCACList : AtyTemp() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("category_name")
    }
}
