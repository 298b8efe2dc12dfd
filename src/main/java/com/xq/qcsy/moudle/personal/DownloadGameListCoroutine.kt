package com.xq.qcsy.moudle.personal

import a6.s_2
import kotlinx.coroutines.CoroutineScope

class DownloadGameListCoroutine(
        private val fragment: PersonalFragment,
        private val list: ArrayList<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
       // Joins the list's text form without the surrounding brackets
       val join = s_2.v(list).toString().subSequence(1, s_2.v(list).toString().length - 1).toString()
        fragment.getDownloadGameList(join)

    }

}
