/*
 * Checks that the home tab shows its banner, recycling kinds and news once they have loaded, and
 * that each tap opens the right screen.
 */
package uni.hyRecovery.start

import androidx.viewpager.widget.ViewPager
import kotlinx.android.synthetic.main.fragment_home.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.AppTest
import uni.hyRecovery.activity.KindActivity
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.NewListActivity
import uni.hyRecovery.activity.NewsDetailActivity
import uni.hyRecovery.activity.SubmitCourierAcitivty
import uni.hyRecovery.base.MyApplication

class HomeFragmentTest : AppTest() {

    @Test
    fun homeShowsBannersKindsAndNewsAndOpensTheirScreens() {
        loggedIn()
        val main = main()
        val home = main.homeFragment!!
        waitFor("home data") {
            // The wait holds until all three parts have arrived: two news rows, four kinds, and a
            // banner pager with an adapter as the banner's first child.
            home.rvNews.adapter!!.itemCount == 2 && MyApplication.firstKindList.size == 4 && (home.banner.getChildAt(0) as? ViewPager)?.adapter != null
        }
        assertEquals(listOf("废纸", "塑料", "金属", "旧衣物"), MyApplication.firstKindList.map { it.name })
        // The kind grid has one more cell than the four kinds. Tapping that fifth cell opens the
        // kind screen with position -1, while cell 2 passes 2.
        assertEquals(5, home.rvKind.adapter!!.itemCount)
        assertEquals(2, (home.banner.getChildAt(0) as ViewPager).adapter!!.count)

        // nextStartedActivity takes each started intent off the queue, so every opens() call
        // checks the next screen in order.
        fun opens(cls: Class<*>) = shadowOf(main).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }
        click(row(home.rvKind, 2))
        assertEquals(2, opens(KindActivity::class.java).getIntExtra("position", 0))
        click(row(home.rvKind, 4))
        assertEquals(-1, opens(KindActivity::class.java).getIntExtra("position", 0))
        click(row(home.rvNews, 1))
        assertEquals(2, opens(NewsDetailActivity::class.java).getIntExtra("artId", 0))
        click(home.moreInfoItem)
        opens(NewListActivity::class.java)
        click(home.takeOrderIv)
        opens(KindActivity::class.java)
        click(home.takeCourierIv)
        opens(SubmitCourierAcitivty::class.java)
    }
}
