package com.xq.qcsy.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Claim a game's coupons from the detail's coupon strip. */
class CouponTest : DetailTestBase() {

    @Before
    fun user() {
        login()
        // The guide overlay stays away, so dialog() gives the coupon sheet and not the guide that
        // a first view of the detail opens.
        guideSeen()
    }

    /**
     * Taps the first coupon of the strip and returns the coupon rows the sheet that opens shows on
     * screen, once it holds the game's three coupons.
     */
    private fun couponSheet(detail: GameDetilActivity): List<View> {
        waitFor("coupon strip") { detail.binding.youhuiquanList.childCount > 0 }
        tap(detail.binding.youhuiquanList.getChildAt(0))
        val list = dialog()!!.window!!.decorView.findViewById<RecyclerView>(R.id.coupon_list)!!
        // Both checks are needed. The adapter must hold game 1's three coupons, and at least one
        // row must be laid out, because rows() reads laid-out children only.
        waitFor("coupon sheet") { list.adapter?.itemCount == 3 && list.childCount > 0 }
        return rows(list)
    }

    @Test
    fun claimCouponAndReadItsTerms() {
        val detail = openGame(1, "龙城霸业")
        val first = couponSheet(detail)[0]
        assertTrue(texts(first).containsAll(listOf("龙城霸业满50减5", "满50.00元可用", "￥5", "领取")))
        tap(first.findViewById<View>(R.id.confirm)!!)
        waitFor("claimed") { ShadowToast.getTextOfLatestToast() == "领取成功" }
        assertEquals("已领取", first.findViewById<TextView>(R.id.confirm)!!.text.toString())
        // The claim reached the stub server: the account holds exactly one coupon, of template 1.
        assertEquals(listOf(1), StubServer.coupons(phone).map { it.templateId })
        // the terms of the coupon
        tap(first.findViewById<View>(R.id.fanwei)!!)
        // The terms open in a dialog of their own, and dialog() now returns that dialog.
        waitFor("terms") { texts(dialog()!!.window!!.decorView).contains("适用游戏：龙城霸业") }
        assertTrue(texts(dialog()!!.window!!.decorView).containsAll(listOf("适用类型：满减券", "有效期：领取后7天有效")))
    }

    @Test
    fun couponAlreadyClaimedIsNotClaimedAgain() {
        val detail = openGame(1, "龙城霸业")
        tap(couponSheet(detail)[0].findViewById<View>(R.id.confirm)!!)
        // This waits on the server and not on the toast, so the claim is stored before the sheet
        // is closed and reopened.
        waitFor("claimed") { StubServer.coupons(phone).size == 1 }
        tap(dialog()!!.window!!.decorView.findViewById<View>(R.id.close)!!)
        // opened again, the sheet knows the coupon is held
        val first = couponSheet(detail)[0]
        assertEquals("已领取", first.findViewById<TextView>(R.id.confirm)!!.text.toString())
        tap(first.findViewById<View>(R.id.confirm)!!)
        // A second claim of a held coupon is refused by toast, and the server still holds the
        // single coupon.
        assertEquals("您已经领取过了", ShadowToast.getTextOfLatestToast())
        assertEquals(1, StubServer.coupons(phone).size)
    }
}
