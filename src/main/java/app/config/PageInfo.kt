package app.config

/** Paging state of a list: the page to request next, starting at 1. */
class PageInfo {

    var page = 1
        /**
         * Only reset and nextPage change it, so it never drops below 1.
         */
        private set

    /** The next request reloads the list from the first page. */
    val isRefresh: Boolean
        get() = page == 1

    fun reset() {
        page = 1
    }

    fun nextPage() {
        page++
    }
}
