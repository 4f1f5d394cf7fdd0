/*
 * Each test seeds the preferences with a logged-in user and lets the lazily built
 * PersonalCenterActivity set up and run one simulated second. It then reads the activity's views,
 * or clicks one row and checks the intent that click started.
 */
package com.bralevo.activity

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.support.v4.graphics.drawable.RoundedBitmapDrawable
import android.view.*
import android.webkit.*
import android.widget.*
import com.bralevo.activity.manager.ManagerStoreLoginActivity
import com.bralevo.data.cache.UserDataCache
import com.bumptech.glide.Glide
import com.ntsshop.jushengzhuan.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.webview.activity.WebViewActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonalCenterActivityTest {
    /**
     * These are the test application's default preferences, the same store
     * UserDataCache.refreshData reads.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Built on first access, which comes after login() has stored the user; idleFor then runs
     * tasks posted with delays of up to one second.
     */
    private val activity by lazy { Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().get().also { looper.idleFor(Duration.ofSeconds(1)) } }

    @Before
    fun login() {
        // Glide outlives each test: a load left pending would hold the next test's.
        Glide::class.java.getDeclaredMethod("tearDown").apply { isAccessible = true }.invoke(null)
        // Empties the in-memory user, so only the stored preferences below can supply one.
        UserDataCache.getSingle().clearAll()
        preferences.edit().putString("account", "138").putString("userInfo",
                """{"exchange_balance": "12.5", "expdate": "2027", "app": {"hotcall": "400", "client_pay_url": "http://pay"}}""").commit()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each click is checked against its own
     * launch.
     */
    private fun click(id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun assertOpens(id: Int, opens: Class<*>) = assertEquals(opens.name, click(id).component?.className)

    private fun assertWebPage(id: Int, title: String, url: String) = assertEquals(listOf(WebViewActivity::class.java.name, title, url),
            click(id).run { listOf(component?.className, getStringExtra("title"), getStringExtra("url")) })

    @Test
    fun opening_shows_the_user_one_second_after_the_refresh() {
        // Sets up and destroys a separate instance first; anything it left posted also runs during
        // the checked activity's one-second idle.
        Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().destroy()
        // Expects account 138, balance 12.5 in two views, and expiry 2027, each after its label.
        assertEquals(listOf("账号：138", "购物余额：12.5", "余额：12.5", "有效期：2027"), listOf(R.id.personal_center_user_name,
                R.id.personal_center_card_recharge, R.id.tv_coin, R.id.personal_center_time).map { activity.findViewById<TextView>(it).text })
        // No refresh may still be running after that second.
        assertFalse(activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing)
        val head = activity.findViewById<ImageView>(R.id.personal_center_head_image)
        // Glide decodes off the main thread, so the test polls up to 100 times, 20 ms apart (about
        // 2 s), idling the looper so a finished load is delivered.
        repeat(100) { if (head.drawable == null) { Thread.sleep(20); looper.idle() } }
        // The cast fails unless the head got a circular RoundedBitmapDrawable, as
        // GlideHelper.setRoundPicture produces.
        assertTrue((head.drawable as RoundedBitmapDrawable).isCircular)
    }

    @Test
    fun exchange_order_opens_store_manager_login() = assertOpens(R.id.personal_center_exchange_order, ManagerStoreLoginActivity::class.java)

    @Test
    fun single_query_opens_recharge() = assertOpens(R.id.personal_center_single_query, RechargeActivity::class.java)

    @Test
    fun recommen_opens_the_user_guide() = assertWebPage(R.id.personal_center_recommen, "用户指南", "http://localhost/mdschool/index.html?app_id=1")

    @Test
    fun feed_back_opens_my_coupons() = assertOpens(R.id.personal_center_feed_back, MyCouponActivity::class.java)

    @Test
    fun logout_clears_the_user_and_starts_login_in_a_new_task() {
        CookieManager.getInstance().setCookie("http://localhost", "session=1")
        val intent = click(R.id.personal_center_login_out)
        assertEquals(LoginActivity::class.java.name to (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK), intent.component?.className to intent.flags)
        // Every preference key must be gone, not just the two the user was stored under.
        assertTrue(activity.isFinishing && preferences.all.isEmpty() && UserDataCache.getSingle().account == "")
        assertNull(CookieManager.getInstance().getCookie("http://localhost"))
    }

    /**
     * The row that shows the shopping balance also opens recharge, with its own title extra.
     */
    @Test
    fun card_recharge_opens_recharge_titled() = assertEquals(RechargeActivity::class.java.name to "充值卡充值",
            click(R.id.personal_center_card_recharge).run { component?.className to getStringExtra("title") })

    /**
     * The URL is the seeded client_pay_url.
     */
    @Test
    fun online_recharge_opens_the_pay_page() = assertWebPage(R.id.personal_center_online_recharge, "在线充值", "http://pay")

    @Test
    fun agreement_rows_open_the_rule_pages() {
        assertWebPage(R.id.userAgreementLayout, "用户协议", "http://localhost/wap/rule/aid/1/type/login")
        assertWebPage(R.id.privacyAgreementLayout, "隐私协议", "http://localhost/wap/rule/aid/1/type/private")
    }

    /**
     * 400 is the seeded hotcall, and the dialer gets it as a tel: URI.
     */
    @Test
    fun service_phone_opens_the_dialer() = assertEquals(Intent.ACTION_DIAL to "tel:400", click(R.id.servicePhoneLayout).run { action to dataString })
}
