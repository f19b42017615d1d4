/*
 * Shows a date-only picker dialog with year, month and day wheels, starting at curTime or at the
 * current moment. The wheels span from twenty years before to twenty years after the current year.
 * Each wheel change stores a yyyy-MM-dd string in curDate. The finish button hands curDate to the
 * callback and closes the dialog; cancel only closes it.
 */
package com.cyrirex.happyjewel.weight

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.cyrirex.happyjewel.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DatePickView {
    fun show(context: Context, curTime: String, callback: (date: String) -> Unit) {
        // sdf formats the current moment with its time part; sdf2 formats wheel changes and the
        // result as date only.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdf2 = SimpleDateFormat("yyyy-MM-dd")

        val endTime = sdf.format(Date())//当前时间
        // Empty input or text without "-" falls back to now; otherwise it must read like
        // "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd".
        val startTime = if (curTime.isEmpty() || !curTime.contains("-")) endTime else curTime

        val selectDate = Calendar.getInstance()
        val startDate = startTime.split(" ")[0]
        // A date-only string has no time part.
        val timeStr = startTime.split(" ").getOrNull(1)
        // Only year, month and day are set, so the time fields keep the current clock; Calendar
        // months are zero-based, so month 05 becomes index 4.
        selectDate.set(
            startDate.split("-")[0].trim().toInt(),
            startDate.split("-")[1].trim().toInt() - 1,
            startDate.split("-")[2].trim().toInt()
        )
        val endDate = endTime.split(" ")[0]
        val endTimeStr = endTime.split(" ")[1]
        val endYear = endDate.split("-")[0].trim()

        val endCalendar = Calendar.getInstance()
        // The range ends on the last day of the year twenty years ahead; month index 11 is
        // December.
        endCalendar.set(endYear.toInt() + 20, 11, 31)
        val startlendar = Calendar.getInstance()
        // The range starts on the first day of the year twenty years back, at month index 0.
        startlendar.set(endYear.toInt() - 20, 0, 1)

        // This starts as the raw start string and is replaced on each wheel change, so without a
        // change it may still carry a time part.
        var curDate = startTime
        var pvTime: TimePickerView? = null
        // pvTime is declared before the builder chain so the cancel and finish handlers created
        // inside it can reach the built dialog.
        pvTime = TimePickerBuilder(context, OnTimeSelectListener { date: Date, v: View? ->
            //选中事件回调

        }).setTimeSelectChangeListener { date ->
            curDate = sdf2.format(date.time)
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
                    // Untouched wheels leave the full start string in curDate; reparsing its date
                    // alone drops the time (a "24:00:00" too) so the callback gets yyyy-MM-dd.
                    if (!TextUtils.isEmpty(curDate) && curDate.contains(" ")) {
                        curDate = sdf2.format(sdf2.parse(curDate))
                    }
                    callback.invoke(curDate)
                    pvTime?.dismiss()
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        pvTime?.show()
    }
}
