/*
 * Gives subclass activities themselves as a Context and a findViewById shortcut that returns a
 * plain View.
 */
package com.bralevo.activity

import android.app.Activity
import android.content.Context
import android.view.View

open class BaseActivity : Activity()
{
    val context : Context
        get() = this

    fun findView(id : Int) : View = findViewById(id)
}
