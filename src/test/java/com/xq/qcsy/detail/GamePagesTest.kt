/*
 * Follows links from a game's detail to the screens they open: the activity list and one
 * activity's page, the server timetable, and the screenshot preview. The @Before step marks the
 * guide seen so no overlay covers the detail. Each test taps a view, takes the started activity
 * with next() and casts it to the expected screen before checking its content.
 */
package com.xq.qcsy.detail

import android.view.ViewGroup
import android.webkit.WebView
import com.xq.qcsy.moudle.classify.activity.ActivityActivity
import com.xq.qcsy.moudle.classify.activity.GameActivityDetilActivity
import com.xq.qcsy.moudle.classify.activity.GameOpenTimeActivity
import com.xq.qcsy.moudle.classify.activity.ImagePreviewActivity
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Pages the game detail leads to: activities, server timetable, screenshots. */
class GamePagesTest : DetailTestBase() {

    @Before
    fun seen() = guideSeen()

    @Test
    fun activityListLeadsToActivityDetail() {
        val detail = openGame(1, "龙城霸业")
        click(detail, R.id.activity)
        // Game 1's activity tab shows two rows. Tapping the row at index 1 opens ActivityActivity.
        waitFor("activity tab") { detail.binding.gameActivity.activityList.childCount == 2 }
        tap(detail.binding.gameActivity.activityList.getChildAt(1))
        val list = next(detail) as ActivityActivity
        waitFor("activity list") { texts(list).containsAll(listOf("活动列表", "开服七天乐", "累充返利")) }
        tap(list.binding.activityList.getChildAt(1))
        val page = next(list) as GameActivityDetilActivity
        // The WebView is added to content only after the page loads, so the test waits for a child
        // before casting it.
        waitFor("activity content") { page.binding.content.childCount > 0 }
        val web = page.binding.content.getChildAt(0) as WebView
        // The activity text arrives as HTML passed to loadDataWithBaseURL, so the check reads that
        // call's data and not a URL.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("累计充值100元返利20%。"))
    }

    @Test
    fun serverTimetableListsTheGamesServers() {
        val detail = openGame(1, "龙城霸业")
        click(detail, R.id.game_time)
        val table = next(detail) as GameOpenTimeActivity
        waitFor("servers") { texts(table).containsAll(listOf("开服表", "双线1区", "双线2区")) }
    }

    @Test
    fun screenshotOpensFullScreenPreview() {
        val detail = openGame(1, "龙城霸业")
        // The test waits until the first screenshot's ImageView holds a drawable, so the tap lands
        // on a loaded image.
        waitFor("screenshots") { detail.binding.gameDetil.imgList.childCount > 0 && find(detail.binding.gameDetil.imgList.getChildAt(0)) { it is android.widget.ImageView && it.drawable != null } != null }
        tap(detail.binding.gameDetil.imgList.getChildAt(0))
        val preview = next(detail) as ImagePreviewActivity
        // realCount counts the banner's own items, two for game 1's two screenshots.
        assertEquals(2, preview.binding.banner.realCount)
        waitFor("full-screen image") { find(preview.binding.root) { it is android.widget.ImageView && it.isShown && it.drawable != null } != null }
        tap(preview.binding.root)
        // A tap anywhere on the preview's root closes it.
        assertTrue(preview.isFinishing)
    }

    @Test
    fun previewOpensAtTheTappedScreenshot() {
        val detail = openGame(1, "龙城霸业")
        val shots = detail.binding.gameDetil.imgList
        waitFor("screenshots") { shots.childCount == 2 && find(shots.getChildAt(1)) { it is android.widget.ImageView && it.drawable != null } != null }
        tap(shots.getChildAt(1))
        val banner = (next(detail) as ImagePreviewActivity).binding.banner
        // The banner's current item maps back to the tapped screenshot's URL, showing the preview
        // starts at index 1.
        assertTrue(banner.adapter.getRealData(banner.currentItem).toString().endsWith("static/img/shot1b.png"))
    }
}
