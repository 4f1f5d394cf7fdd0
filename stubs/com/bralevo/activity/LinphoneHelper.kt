// Stand-in for the wrapper of the Linphone SIP library (no registry serves it): there is no SIP session to end.
package com.bralevo.activity

object LinphoneHelper
{
    fun exit() {}
}
