/*
 * Wraps the fragment's getFollowGameList call so that a coroutine can await it through load.
 */
package com.xq.qcsy.moudle.personal

/**
 * 关注游戏列表加载器
 */
class FollowGameListLoader(
    private val fragment: PersonalFragment
) {

    suspend fun load() {
        fragment.getFollowGameList()
    }
}
