/*
 * Subclasses BaseActivity without adding members and has no onCreate of its own.
 */
package com.bralevo.activity.manager

import com.bralevo.activity.BaseActivity

class ManagerStoreLoginActivity : BaseActivity()
