/*
 * Another BaseActivity subclass with an empty body, so it only inherits those helpers.
 */
package com.bralevo.activity

class MyCouponActivity : BaseActivity()
