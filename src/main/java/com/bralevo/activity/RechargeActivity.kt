/*
 * Sets the window title from the "title" extra when one is present, and otherwise keeps the
 * default title.
 */
package com.bralevo.activity

import android.os.Bundle

class RechargeActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("title")?.let { title = it }
    }
}
