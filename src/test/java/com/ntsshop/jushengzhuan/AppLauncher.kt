/*
 * Prints the visible texts of two screens instead of asserting anything. First comes the launcher
 * activity from the manifest, after one simulated second. Then comes AtyType opened from it, with
 * the category id from the "id" system property, or "1" when that is unset.
 */
package com.ntsshop.jushengzhuan

import android.app.Activity
import android.os.Looper
import android.view.*
import android.widget.TextView
import com.bralevo.wongxd.AtyType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Builds the launcher activity by class name with the launch intent, as the system would
        // start it.
        val home = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        print(home.window.decorView)
        AtyType.newInstance(home, System.getProperty("id", "1"))
        val type = Robolectric.buildActivity(AtyType::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        print(type.window.decorView)
    }

    private fun print(view: View) {
        if (view is TextView) println(view.text)
        // Walks the tree depth-first, so texts come out in view-tree order.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
