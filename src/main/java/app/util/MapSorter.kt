/*
 * Turns a parameter map into a key-sorted list of entries, either with the entries as they are or
 * after flattening nested maps into bracketed keys. Both methods sort a copied list, so the input
 * map itself is not reordered.
 */
package app.util

import kotlin.collections.toList
import java.util.HashMap

object MapSorter {

    // 按键字母顺序排序
    fun sortByKey(map: Map<String, Any?>): List<Map.Entry<String, Any?>> {
       return ArrayList(map.entries).apply {
            // Natural String order compares character codes, so uppercase keys sort before
            // lowercase ones and "a" comes before "a[b]".
            sortBy { it.key }  // 按键字母顺序排序
        }
    }


    /**
     * Flattens up to two nesting levels. For example, {"a": {"b": {"c": 1}}, "d": 2} gives
     * a[b][c]=1 and d=2, sorted as a[b][c] then d, and maps nested deeper stay as plain values.
     * Top-level null values are dropped, and a flattened key that equals an existing key
     * overwrites it in the HashMap.
     */
    fun  flattenMap(map: Map<String, Any?>): List<Map.Entry<String, Any?>> {
        var map1: MutableMap<String, Any?> = HashMap()
        for (tier1 in ArrayList(map.entries).toList()) {
            if (tier1.value is Map<*, *>) {
                val tier2 = (tier1.value as Map<String, Any?>).entries
                for (tier2Entry in ArrayList(tier2)) {
                    if (tier2Entry.value is Map<*,*>) {
                        val tier3 = (tier2Entry.value as Map<String, Any?>).entries
                        for (tier3Entry in ArrayList(tier3)) {
                            map1[tier1.key + "[" + tier2Entry.key + "][" + tier3Entry.key + "]"] = tier3Entry.value
                        }
                        Logger.log("sortarrMap",map1.toString())
                    } else {
                        if (tier1.value !=null)  map1[tier1.key + "[" + tier2Entry.key + "]"] = tier2Entry.value
                    }
                }
            } else {
                if (tier1.value != null) map1[tier1.key] = tier1.value
            }
        }
        Logger.log("sortarrMap",map1.toString())

        val sortedEntries = ArrayList(map1.entries).apply {
            sortBy{ it.key }  // 按键字母顺序排序

        }
        Logger.log("sortarrMap1",sortedEntries.toString())

        return sortedEntries

    }
}
