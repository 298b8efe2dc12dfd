/*
 * Reads one seeded message and one notice through the system news screen. unread returns the
 * stub's message and notice counts as a pair, which shows that opening each detail marks it read.
 */
package com.xq.qcsy.personal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xq.qcsy.AppTestBase
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** Messages and notices, their unread marks, and the detail that reads them. */
class MessagesTest : AppTestBase() {

    private fun unread() = api("api/user/message-count")["data"].asJsonObject.let { it["message"].asInt to it["notice"].asInt }

    @Test
    fun readingAMessageAndANoticeMarksThemRead() {
        logIn()
        val news = openFromTab { it.systemNews }
        val messages = news.v<RecyclerView>(R.id.news_list)
        waitFor("messages") { rowTexts(messages).flatten().containsAll(listOf("欢迎加入", "实名认证提醒")) }
        // Both tabs' unread dots show before anything is read.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.notice_dot, R.id.news_dot).map { news.v<View>(it).visibility })
        val title = messages.getChildAt(0).findViewById<TextView>(R.id.title)!!
        // The first row's title uses the unread colour until it is opened.
        assertEquals("unread title colour", news.getColor(R.color.color_1D2129), title.currentTextColor)
        tap(messages.getChildAt(0).findViewById<View>(R.id.layout)!!)
        val detail = next(news)
        waitFor("message detail") { detail.text(R.id.detil_name) == "欢迎加入" }
        // Opening one message lowers only the message count; the notice detail below then lowers
        // only the notice count.
        assertEquals(1 to 2, unread())

        // the list's refresh animation ends before the user turns to the other tab
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        tap(news.v(R.id.news_layout))
        val notices = news.v<RecyclerView>(R.id.notice_list)
        waitFor("notices") { rowTexts(notices).flatten().any { it.contains("平台维护公告") } }
        tap(notices.getChildAt(0).findViewById<View>(R.id.layout)!!)
        val notice = next(news)
        waitFor("notice detail") { notice.text(R.id.detil_name) == "平台维护公告" }
        assertEquals(1 to 1, unread())
    }
}
