/*
 * Shows a date-and-time picker with wheels from year to minute, starting at curTime or the current
 * moment, over the same forty-year window as the date-only picker. The start is parsed into a
 * Calendar and formatted back as yyyy-MM-dd HH:mm before any wheel moves. Wheel changes overwrite
 * curDate in that format. Finish passes curDate to the callback and closes the dialog.
 */
package com.cyrirex.happyjewel.weight

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.cyrirex.happyjewel.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DatePickView2 {
    fun show(context: Context, curTime: String, callback: (date: String) -> Unit) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")

        val endDate = sdf.format(Date())//当前时间
        // A value that does not fall back to now needs a time part after a space, holding hours
        // and minutes separated by a colon.
        val startDate = if (curTime.isEmpty() || !curTime.contains("-")) endDate else curTime

        val selectDate = Calendar.getInstance()
        val startTime = startDate.split(" ")[0]
        val timeStr = startDate.split(" ")[1]
        // Date, with zero-based months, and the hour and minute of the start.
        selectDate.set(
            startTime.split("-")[0].trim().toInt(),
            startTime.split("-")[1].trim().toInt() - 1,
            startTime.split("-")[2].trim().toInt(),
            timeStr.split(":")[0].trim().toInt(),
            timeStr.split(":")[1].trim().toInt()
        )
        val endTime = endDate.split(" ")[0]
        val endTimeStr = endDate.split(" ")[1]
        val endYear = endTime.split("-")[0].trim()

        val endCalendar = Calendar.getInstance()
        // The range ends on the last day of the year twenty years ahead and starts on the first
        // day of the year twenty years back.
        endCalendar.set(endYear.toInt() + 20, 11, 31)
        val startlendar = Calendar.getInstance()
        startlendar.set(endYear.toInt() - 20, 0, 1)

        // Formatting the parsed Calendar normalizes the start to minute precision, so any seconds
        // in the input are dropped.
        var curDate = sdf.format(selectDate.time)
        var pvTime: TimePickerView? = null
        // pvTime is declared first so the button handlers built inside the chain can dismiss the
        // finished dialog.
        pvTime = TimePickerBuilder(context, OnTimeSelectListener { date: Date, v: View? ->
            //选中事件回调
        })
            .setTimeSelectChangeListener { date ->
                curDate = sdf.format(date.time)
            }
            .setDate(selectDate)
            .setRangDate(startlendar, endCalendar)
            .setLayoutRes(R.layout.dialog_choose3) { v ->
                val title = v.findViewById<TextView>(R.id.tv_dialog_title)
                title.text = "选择日期"
                val cancel = v.findViewById<TextView>(R.id.tv_dialog_cancel)
                cancel.setOnClickListener {
                    pvTime?.dismiss()
                }
                val finish = v.findViewById<TextView>(R.id.tv_dialog_finish)
                finish.setOnClickListener {
                    // yyyy-MM-dd HH:mm, as the wheels show it, with or without a wheel change.
                    callback.invoke(curDate)
                    pvTime?.dismiss()
                }
            }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        pvTime?.show()
    }
}
