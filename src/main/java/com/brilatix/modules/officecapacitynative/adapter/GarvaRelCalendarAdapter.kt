/*
 * Lists one Date per day, from today through the end of the sixth following month. It tracks two
 * separate pieces of state: selectedPosition, the tapped day, and selectedMonth, the first day of
 * the month the strip is showing. Taps update selectedPosition and rebind every row, so only one
 * cell looks selected. The month buttons call setNextMonth or setPreviousMonth, which move
 * selectedMonth and smooth-scroll the RecyclerView to that month's first listed day.
 * setSelectMonthByPosition lets scroll handling update the month without scrolling. The returned
 * Pair says whether stepping back and stepping forward remain possible.
 */
package com.brilatix.modules.officecapacitynative.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.utils.extensions.smoothSnapToPosition
import java.util.Calendar
import java.util.Date

class GarvaRelCalendarAdapter(
    internal val onClick: (Date) -> Unit,
    private val primaryColor: Int,
    private val localizedStrings: Map<String, String>?,
    private val fontsProvider: FontsProvider,
) : BaseAdapter<Date>(calendarDiff) {

    /**
     * init sets this to 0, so today's entry starts selected and selectedDate returns it.
     */
    internal var selectedPosition = RecyclerView.NO_POSITION

    private val today = Date()
    private var todayDate = Date()
    /**
     * Always the first day of a month, but at todayDate's time of day, because only DAY_OF_MONTH
     * is changed. That shared time lets indexOf find the matching list entry.
     */
    internal var selectedMonth: Date
    /**
     * First day of the last listed month; setNextMonth will not step past it.
     */
    private var maxFirstDay: Calendar

    /**
     * The list runs from now to the last day of the month six months ahead, one entry per day,
     * each keeping the current time of day. Opened on 15 March, it covers 15 March to 30
     * September.
     */
    init {
        val calendar = Calendar.getInstance()
        calendar.time = todayDate
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        selectedMonth = calendar.time
        selectedPosition = 0
        calendar.add(Calendar.MONTH, 6)
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val dates = ArrayList<Date>()
        val now = Calendar.getInstance()
        now.time = todayDate
        // Every entry keeps todayDate's time of day, so the first entry equals todayDate exactly.
        // That exact match is what lets the view holder label it "Today".
        while (now.time <= calendar.time) {
            dates.add(now.time)
            now.add(Calendar.DAY_OF_MONTH, 1)
        }
        maxFirstDay = Calendar.getInstance()
        maxFirstDay.time = calendar.time
        maxFirstDay[Calendar.DAY_OF_MONTH] = maxFirstDay.getActualMinimum(Calendar.DAY_OF_MONTH)

        submitList(dates)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Date>, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as CalendarDateViewHolder
        val item = getItem(position)
        viewHolder.selectDate(selectedPosition == position)
        // Reads holder.adapterPosition when the tap happens, not the bound position, but passes
        // the item captured at bind time to onClick.
        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            // Rebinding every row lets the previously selected cell clear its highlight through
            // selectDate.
            notifyDataSetChanged()
            onClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDateViewHolder {
        return CalendarDateViewHolder.from(parent, primaryColor, todayDate, localizedStrings, fontsProvider)
    }

    val scrollMonthsButtonsVisibility: Pair<Boolean, Boolean> get() {
        // The first value says whether stepping back is allowed: the selected month starts after
        // today. The second says whether stepping forward is allowed: the last month's first day
        // is after the selected month.
        return Pair(selectedMonth.after(today), maxFirstDay.time.after(selectedMonth))
    }

    val selectedDate: Date? get() {
        return if (selectedPosition == RecyclerView.NO_POSITION) {
            null
        } else {
            getItem(selectedPosition)
        }
    }

    fun getSelectedMonth(): Date {
        return selectedMonth
    }

    /**
     * Months from the first listed month (today's) to the selected one: 0 for the current month.
     */
    val selectedMonthIndex: Int get() = monthIndex(selectedMonth)

    /**
     * The position of the first listed day of the month [index] months after today's, kept within
     * the listed months.
     */
    fun getMonthItemPosition(index: Int): Int {
        // For the list built in init, the last entry's month index is 6, so an index outside 0..6
        // is pulled to the nearest end. Every listed month has at least one day, so the search
        // below finds a position.
        val month = index.coerceIn(0, monthIndex(currentList.last()))
        return currentList.indexOfFirst { monthIndex(it) == month }
    }

    private fun monthIndex(date: Date): Int {
        val first = Calendar.getInstance().apply { time = todayDate }
        val calendar = Calendar.getInstance().apply { time = date }
        // Calendar.MONTH is zero-based, but only the difference matters. With today in November
        // and a date in the next February, the result is 1 * 12 + 1 - 10 = 3.
        return (calendar[Calendar.YEAR] - first[Calendar.YEAR]) * 12 + calendar[Calendar.MONTH] - first[Calendar.MONTH]
    }

    fun setNextMonth(recyclerView: RecyclerView?): Pair<Boolean, Boolean> {
        if (maxFirstDay.time.after(selectedMonth)) {
            val selectCalendar = Calendar.getInstance()
            selectCalendar.time = selectedMonth
            selectCalendar.add(Calendar.MONTH, 1)
            selectCalendar[Calendar.DAY_OF_MONTH] = selectCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            selectedMonth = selectCalendar.time
            // The match succeeds only because selectedMonth kept todayDate's time of day. A miss
            // gives -1, which snapToPosition ignores.
            val position = currentList.indexOf(selectCalendar.time)
            snapToPosition(recyclerView, position)
        }

        // The first value is returned as true without checking.
        return Pair(true, maxFirstDay.time.after(selectedMonth))
    }

    fun setPreviousMonth(recyclerView: RecyclerView?): Pair<Boolean, Boolean> {
        if (selectedMonth.after(today)) {
            val selectCalendar = Calendar.getInstance()
            selectCalendar.time = selectedMonth
            selectCalendar.add(Calendar.MONTH, -1)
            selectCalendar[Calendar.DAY_OF_MONTH] = selectCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            selectedMonth = selectCalendar.time
            val position = currentList.indexOf(selectCalendar.time)
            // Stepping back into the current month lands on its first day, which comes before
            // today's entry and so is not listed. The strip then snaps to position 0, which is
            // today.
            if (position == -1) {
                snapToPosition(recyclerView, 0)
            } else {
                snapToPosition(recyclerView, position)
            }
        }
        // The second value is returned as true without checking.
        return Pair(selectedMonth.after(today), true)
    }

    /**
     * Moves selectedMonth to the month of the day at position without scrolling, so the month
     * buttons can follow a manual scroll. A position outside currentList throws.
     */
    fun setSelectMonthByPosition(position: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = currentList[position]
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        selectedMonth = calendar.time
    }

    companion object {
        val calendarDiff = object : DiffUtil.ItemCallback<Date>() {
            override fun areItemsTheSame(oldItem: Date, newItem: Date): Boolean {
                // Date equality also compares getTime, so both callbacks give the same answer: a
                // day is either the same item with the same contents, or a different item.
                return oldItem.time == newItem.time
            }

            override fun areContentsTheSame(oldItem: Date, newItem: Date): Boolean {
                return oldItem == newItem
            }
        }

        fun snapToPosition(view: RecyclerView?, position: Int) {
            view?.adapter?.let {
                // Ignores a null view, a missing adapter and any out-of-range position, including
                // the -1 from a failed indexOf.
                if (position >= 0 && position < it.itemCount) {
                    view.smoothSnapToPosition(position)
                }
            }
        }
    }
}
