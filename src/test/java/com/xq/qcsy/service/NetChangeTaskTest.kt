/*
 * Runs NetChangeTask to completion on its own thread and checks what it uploads to StubServer.
 * Records are cached as one JSON object per line in the net_change file under the cache directory.
 * The task sends them in order as "points" and then deletes the file. A second run with no file
 * still sends a report, with an empty array.
 */
package com.xq.qcsy.service

import com.syraria.NetChangeTask
import com.xq.qcsy.AppTestBase
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.io.File

/** The cached network-change records are reported once, with the device's details. */
class NetChangeTaskTest : AppTestBase() {

    /**
     * join() blocks until the task's run() returns, so the assertions see the finished upload.
     */
    private fun runTask() = Thread(NetChangeTask(RuntimeEnvironment.getApplication())).apply { start(); join() }

    @Test
    fun cachedRecordsAreReportedThenCleared() {
        val cache = File(RuntimeEnvironment.getApplication().cacheDir, "net_change")
        // Two records, one per line, without a trailing newline.
        cache.writeText("{\"type\":\"wifi\",\"time\":1}\n{\"type\":\"4g\",\"time\":2}")
        runTask()
        // single() fails unless exactly one report was received.
        val report = JSONObject(StubServer.netChanges().single())
        assertEquals(2, report.getJSONArray("points").length())
        // Order is kept: index 1 is the second cached line.
        assertEquals("4g", report.getJSONArray("points").getJSONObject(1).getString("type"))
        assertFalse(cache.exists())

        // Nothing cached: the device is still reported, with no records.
        runTask()
        // The second run's report is the second one the server received.
        assertEquals(0, JSONObject(StubServer.netChanges()[1]).getJSONArray("points").length())
    }
}
