/*
 * Declares an activity that adds nothing to BaseActivity's context and view lookup.
 */
package com.bralevo.activity

class LoginActivity : BaseActivity()
