package app.config

/**
 * Search history and the download-dialog choice. The history is saved as JSON under the key
 * "list" in the AppConfig.prefsName() file and restored by MainActivity.
 */
object ConfigUtils {

    /**
     * Public and mutable: MainActivity restores it from the saved JSON, and callers add to it
     * directly.
     */
    var search_history_list = ArrayList<String>()

    /** true = download chosen, false = cancelled. */
    private var downloadChoice = false

    fun setDownloadChoice(download: Boolean) {
        downloadChoice = download
    }

    fun getDownloadChoice(): Boolean = downloadChoice
}
