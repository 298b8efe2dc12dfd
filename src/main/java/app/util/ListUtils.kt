/*
 * Splits a list into consecutive chunks of k items, either keeping the shorter last chunk or
 * keeping only chunks of exactly three.
 */
package app.util

object ListUtils {
    fun <T> splitList(messagesList: List<T>, k: Int): List<List<T>> {
        val maxSize = messagesList.size
        // This is ceiling division: 7 items with k 3 give 3 chunks, [0,3), [3,6) and [6,7). An
        // empty list gives none, and a k of 0 throws ArithmeticException.
        val chunkCount = (maxSize + k - 1) / k
        val newList = ArrayList<List<T>>(chunkCount)

        for (i in 0 until chunkCount) {
            val fromIndex = i * k
            val toIndex = if ((i + 1) * k >= maxSize) maxSize else (i + 1) * k
            // Each chunk is a subList view of the input, so later changes to the input show
            // through.
            newList.add(messagesList.subList(fromIndex, toIndex))
            Logger.log("list", messagesList.subList(fromIndex, toIndex).toString())
            Logger.log("newlist", newList.toString())
        }

        return newList
    }

    fun <T> splitListWithTriples(messagesList: List<T>, k: Int): List<List<T>> {
        val maxSize = messagesList.size
        val chunkCount = (maxSize + k - 1) / k
        val newList = ArrayList<List<T>>(chunkCount)

        for (i in 0 until chunkCount) {
            val fromIndex = i * k
            val toIndex = if ((i + 1) * k >= maxSize) maxSize else (i + 1) * k

            val subList = messagesList.subList(fromIndex, toIndex)
            // With k 3 and 7 items, the one-item tail is dropped; with any other k, only a chunk
            // that happens to hold 3 items is kept.
            if (subList.size == 3) {
                newList.add(subList)
            }

            Logger.log("list", subList.toString())
            Logger.log("newlist", newList.toString())
        }

        return newList
    }

}
