/*
 * Shows the signed-in account's details from UserDataCache and routes taps to the store, recharge,
 * coupon, guide and agreement screens. Loading is driven by the pull-to-refresh listener: each
 * refresh asks UserDataCache to reload, then posts message 1 to the handler after a fixed delay.
 * The handler closes the refresh animation and copies the cached account, balance and expiry into
 * the views. onCreate must run initView before setListener, because the listener setup
 * dereferences the looked-up views with !!. Logging out tears down the call helper, the cache and
 * the preferences, then restarts at the login screen as a fresh task.
 */
package com.bralevo.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import baselibrary.karision.com.baselibrary.utils.PreferenceUtils

import com.bralevo.activity.manager.ManagerStoreLoginActivity
import com.bralevo.data.cache.UserDataCache
import com.bralevo.lib.util.EncryptionUtil
import com.ntsshop.jushengzhuan.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.utils.GlideHelper
import com.utils.IntentHelper
import com.utils.TaoShopHelper
import com.webview.activity.WebViewActivity

class PersonalCenterActivity : BaseActivity(), View.OnClickListener
{
    private var head_image : ImageView? = null
    private var user_name : TextView? = null
    private var exchange_balance : TextView? = null
    private var time : TextView? = null
    private var exchange_order : LinearLayout? = null
    private var single_query : LinearLayout? = null
    private var recommen : LinearLayout? = null
    private var feed_back : LinearLayout? = null
    private var login_out : Button? = null
    private var card_recharge : TextView? = null
    private var tvCoin : TextView? = null
    private var online_recharge : LinearLayout? = null

    private var username : String = ""

    // Refreshes the views on the main thread; it only fills views for what == 1, but any message
    // closes the refresh indicator.
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler()
    {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message)
        {
            super.handleMessage(msg)

            // The refresh animation is stopped before the what check, so the spinner cannot stay
            // open.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()

            if (msg.what == 1)
            {
                GlideHelper.setRoundPicture(context , head_image, R.drawable.ic_launcher)
                username = EncryptionUtil.bralevoEncode(UserDataCache.getSingle().account)
                user_name?.text = "账号："  +  UserDataCache.getSingle().account
                // Both card_recharge and tvCoin show the same exchange_balance value, under
                // different labels.
                card_recharge?.text = "购物余额：" + UserDataCache.getSingle().userInfo.exchange_balance
                tvCoin?.text = "余额：" + UserDataCache.getSingle().userInfo.exchange_balance
                time?.text = "有效期：" + UserDataCache.getSingle().userInfo.expdate
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_center)

        initView()
        setListener()
        initData()
    }

    override fun onDestroy()
    {
        // Drops the pending delayed message so the handler does not write to views after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun initView ()
    {
        head_image = findView(R.id.personal_center_head_image) as ImageView
        user_name = findView(R.id.personal_center_user_name) as TextView
        exchange_balance = findView(R.id.personal_center_exchange_balance) as TextView
        time = findView(R.id.personal_center_time) as TextView
        exchange_order = findView(R.id.personal_center_exchange_order) as LinearLayout
        single_query = findView(R.id.personal_center_single_query) as LinearLayout
        recommen = findView(R.id.personal_center_recommen) as LinearLayout
        feed_back = findView(R.id.personal_center_feed_back) as LinearLayout
        login_out = findView(R.id.personal_center_login_out) as Button
        card_recharge = findView(R.id.personal_center_card_recharge) as TextView
        tvCoin = findView(R.id.tv_coin) as TextView
        online_recharge = findView(R.id.personal_center_online_recharge) as LinearLayout
    }

    // Every view below is dereferenced with !!, so initView must already have run; onCreate keeps
    // that order.
    private fun setListener ()
    {
        exchange_order!!.setOnClickListener(this)
        single_query!!.setOnClickListener(this)
        recommen!!.setOnClickListener(this)
        feed_back!!.setOnClickListener(this)
        login_out!!.setOnClickListener(this)
        card_recharge!!.setOnClickListener(this)
        online_recharge!!.setOnClickListener(this)

        findViewById<LinearLayout>(R.id.userAgreementLayout)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The link is home_url + "wap/rule/aid/" + appid + "/type/login"; the privacy link
                // differs only in ending with "/type/private".
                TaoShopHelper.openWebView(context, "用户协议", getString(com.bralevo.push.R.string.home_url) + "wap/rule/aid/" + getString(com.bralevo.push.R.string.appid) + "/type/login")
            }
        })

        findViewById<LinearLayout>(R.id.privacyAgreementLayout)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                TaoShopHelper.openWebView(context, "隐私协议", getString(com.bralevo.push.R.string.home_url) + "wap/rule/aid/" + getString(com.bralevo.push.R.string.appid) + "/type/private")
            }
        })

        findViewById<LinearLayout>(R.id.servicePhoneLayout)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The hotline number is read from the cache at tap time, so it reflects the latest
                // refresh.
                IntentHelper.systemCall(context, UserDataCache.getSingle().userInfo.app.hotcall)
            }
        })
    }

    private fun initData ()
    {
        initRefresh()
    }

    // Each branch compares the tapped view by identity with one stored field, so a tap matches at
    // most one branch.
    override fun onClick(view: View)
    {
        if (view == exchange_order)
        {
            startActivity(Intent(context, ManagerStoreLoginActivity::class.java))
        }

        if (view == single_query)
        {
            startActivity(Intent(context, RechargeActivity::class.java))
        }

        if (view == recommen)
        {
            TaoShopHelper.openWebView(context,"用户指南", getString(R.string.tk_url) + "/mdschool/index.html?app_id=" + getString(R.string.diy4) )
        }

        if (view == feed_back)
        {
            startActivity(Intent(context, MyCouponActivity::class.java))
        }

        if (view == login_out)
        {
            logout()
        }

        // Opens the same screen as single_query, but passes a "title" extra with it.
        if (view == card_recharge)
        {
            val intent = Intent(context , RechargeActivity ::class.java)
            intent.putExtra("title","充值卡充值")
            startActivity(intent)
        }

        if (view == online_recharge)
        {
            val intent = Intent(context , WebViewActivity ::class.java)
            intent.putExtra("title", "在线充值")
            // The pay URL is read from the cache at tap time, not when the screen was built.
            intent.putExtra("url", UserDataCache.getSingle().userInfo.app.client_pay_url)
            startActivity(intent)
        }
    }

    private fun initRefresh()
    {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(false)

        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener(object : OnRefreshListener
        {
            override fun onRefresh(refreshLayout: RefreshLayout)
            {
                UserDataCache.getSingle().refreshData(this@PersonalCenterActivity)
                // The delay is fixed at 1000 ms and does not wait for refreshData to report back,
                // so the views show whatever the cache holds when the delay ends.
                handler.sendEmptyMessageDelayed(1, 1000)
            }
        })
    }

    // Clearing the session state comes first, so the login screen opens with no cached user.
    private fun logout()
    {
        LinphoneHelper.exit()
        UserDataCache.getSingle().clearAll()
        PreferenceUtils.clearPref(context)

        val intent = Intent(context, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login screen
        // cannot return to this signed-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()

        WebViewActivity.clearWebViewCache()
    }
}
