/*
 * Holds an index and a Rect, the values AText stores under each key.
 */
package com.cyrirex.happyjewel.weight

import android.graphics.Rect

data class EditPosInfo(
    var index: Int,
    var rect: Rect
)
