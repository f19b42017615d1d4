/*
 * Pairs a string and a fill flag with an insertion-ordered map of EditPosInfo entries, keyed by
 * integer.
 */
package com.cyrirex.happyjewel.weight

class AText(var text: String, var isFill: Boolean = false) {
    var posInfo: MutableMap<Int, EditPosInfo> = LinkedHashMap()

    /**
     * Scans every key for the smallest, or returns -1 when the map is empty; keys 5, 2 and 9 give
     * 2.
     */
    fun getStartPos(): Int {
        if (posInfo.isEmpty()) {
            return -1
        }
        var targetStart = Int.MAX_VALUE
        posInfo.forEach {
            if (targetStart > it.key) {
                targetStart = it.key
            }
        }
        return targetStart
    }
}
