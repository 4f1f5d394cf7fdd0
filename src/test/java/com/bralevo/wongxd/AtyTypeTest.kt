/*
 * Each test opens AtyType through AtyType.newInstance with a category id and reads the rendered
 * rows of its two RecyclerViews. It checks the first-level names with their selected state, and
 * the names in the child grid.
 */
package com.bralevo.wongxd

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.ntsshop.jushengzhuan.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AtyTypeTest {

    /**
     * The caller only captures the intent that newInstance starts. AtyType is then built from that
     * intent, so the id arrives as in the app, and idling lets the lists bind.
     */
    private fun open(id: String): AtyType {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AtyType.newInstance(caller, id)
        return Robolectric.buildActivity(AtyType::class.java, shadowOf(caller).nextStartedActivity).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only attached children are returned, so rows outside the laid-out area are left out.
     */
    private fun Activity.rows(id: Int) = findViewById<RecyclerView>(id).run { (0 until childCount).map { getChildAt(it) } }

    private fun Activity.children() = rows(R.id.rv).map { it.findViewById<TextView>(R.id.item_btn_name).text }

    /** Each first-level row's name, and whether it is selected. */
    private fun Activity.firstLevel() = rows(R.id.rv_first).map {
        val tv = it.findViewById<TextView>(R.id.tv)
        // A row counts as selected only with both a white background and #FF3B5F text; a
        // background that isn't a ColorDrawable throws.
        tv.text to ((it.background as ColorDrawable).color == Color.WHITE && tv.currentTextColor == Color.parseColor("#FF3B5F"))
    }

    @Test
    fun shows_the_given_category_selected_with_its_children() {
        val activity = open("2")
        // Id "2" selects the second of the three categories.
        assertEquals(listOf("女装" to false, "数码" to true, "食品" to false), activity.firstLevel())
        assertEquals(listOf("手机", "耳机"), activity.children())
        activity.findViewById<View>(R.id.iv_return).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tapping_a_category_moves_the_selection_and_the_grid() {
        val activity = open("1")
        activity.rows(R.id.rv_first)[2].performClick()
        // Idling lets both lists lay out again before they are read.
        idle()
        assertEquals(listOf(false, false, true), activity.firstLevel().map { it.second })
        assertEquals(listOf("零食", "茶叶"), activity.children())
    }

    @Test
    fun tapping_a_child_opens_its_list() {
        val activity = open("1")
        // The second child of category 1 must pass id 12 and its name on to AtyCACList.
        activity.rows(R.id.rv)[1].performClick()
        assertEquals(listOf(AtyCACList::class.java.name, "12", "外套"), shadowOf(activity).nextStartedActivity
                .run { listOf(component?.className, getStringExtra("category_id"), getStringExtra("category_name")) })
    }
}
