/*
 * Coroutine body that turns the list into one comma-separated string and hands it to the fragment
 * to load the download game list.
 */
package com.xq.qcsy.moudle.personal

import kotlin.collections.toList
import kotlinx.coroutines.CoroutineScope

class DownloadGameListCoroutine(
        private val fragment: PersonalFragment,
        private val list: ArrayList<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
       // Joins the list's text form without the surrounding brackets
       val join = list.toList().toString().subSequence(1, list.toList().toString().length - 1).toString()
        fragment.getDownloadGameList(join)

    }

}
