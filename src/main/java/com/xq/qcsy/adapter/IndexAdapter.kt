/*
 * Serves a fixed list of fragments to a ViewPager. getCount reports the list size and logs it
 * under a key built from AppConfig.keyPrefix(), and getItem returns the fragment at that index.
 */
package com.xq.qcsy.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.config.AppConfig
import app.util.Logger

class IndexAdapter(fragmentManager: FragmentManager, fragmentlist: MutableList<Fragment>) : FragmentPagerAdapter(fragmentManager) {
    /**
     * This is the list object the caller passed, not a copy.
     */
    val fragments: MutableList<Fragment> = fragmentlist

    override fun getCount(): Int {
        Logger.log(AppConfig.keyPrefix() + "count", fragments.size.toString())
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }


}
