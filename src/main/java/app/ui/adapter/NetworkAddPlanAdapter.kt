/*
 * Builds the three fixed rows of a data-plan setup list: a weekly/monthly toggle, a picker for the
 * period's first day and an entry row with a unit picker. Each position has its own view type, so
 * onCreateViewHolder inflates and checks a separate layout per row, and onBindViewHolder wires
 * that row up. The period type and first day are read from AppPreferences on every bind.
 * PlanToggleClickListener writes the period type and asks for row 1 to rebind, which swaps the
 * visible picker.
 */
package app.ui.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import prefs.AppPreferences
import app.databinding.ConstraintMultiViewBinding
import app.databinding.ImageTextBinding
import app.ui.ViewClickHandler
import com.telmefen.abcleaner.fragments.NetworkAddPlanFragment
import android.widget.NumberPicker as NumberPickerView
import com.google.android.material.button.MaterialButton
import java.text.DateFormatSymbols
import java.util.Calendar

class NetworkAddPlanAdapter(callback: NetworkAddPlanFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val callback: NetworkAddPlanFragment = callback
    val megaBytes: Long
    val gigaBytes: Long
    /**
     * Calendar weekday constants in Monday-first order; a weekly picker value from 0 to 6 is an
     * index into this array, so 0 is MONDAY and 6 is SUNDAY.
     */
    val weekdayOrder = intArrayOf(
        Calendar.MONDAY,
        Calendar.TUESDAY,
        Calendar.WEDNESDAY,
        Calendar.THURSDAY,
        Calendar.FRIDAY,
        Calendar.SATURDAY,
        Calendar.SUNDAY,
    )
    val weekdayNames: Array<String>

    init {
        // DateFormatSymbols.weekdays is indexed by the Calendar constants (SUNDAY is 1, SATURDAY
        // 7), so looking names up through weekdayOrder reorders them to start on Monday in the
        // default locale.
        val symbols = DateFormatSymbols().weekdays
        weekdayNames = arrayOf(
            symbols[weekdayOrder[0]],
            symbols[weekdayOrder[1]],
            symbols[weekdayOrder[2]],
            symbols[weekdayOrder[3]],
            symbols[weekdayOrder[4]],
            symbols[weekdayOrder[5]],
            symbols[weekdayOrder[6]],
        )
        // On SDK 24 or lower a megabyte is 1,048,576 bytes and a gigabyte 1,073,741,824 bytes;
        // above that they are 1,000,000 and 1,000,000,000.
        megaBytes = if (Build.VERSION.SDK_INT <= 24) 1024 * 1024L else 1000000L
        gigaBytes = if (Build.VERSION.SDK_INT <= 24) 1024 * 1024 * 1024L else 1000000000L
    }

    override fun getItemCount(): Int = 3

    /**
     * Using the position as the view type gives each row its own holder class: 0 is the toggle, 1
     * the picker, and anything else the action row.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Tracks the id of the first required child view that could not be found
        var missingId = 2131363276
        // Each branch looks up its required children in turn. When one is absent, missingId is set
        // to that id and the branch falls through to the exception that names the resource. The
        // initial value covers the final TextView check, the only failure that leaves missingId
        // unchanged.
        when (viewType) {
            0 -> {
                val view = inflater.inflate(2131558678, parent, false)
                val firstButton = AppPreferences.findChildViewById(2131362032, view) as MaterialButton?
                if (firstButton != null) {
                    val secondButton = AppPreferences.findChildViewById(2131362048, view) as MaterialButton?
                    if (secondButton != null) {
                        // The TextView is only checked for presence; it is not handed to the
                        // binding.
                        if ((AppPreferences.findChildViewById(2131363276, view) as TextView?) != null) {
                            val layout = view as ConstraintLayout
                            val binding = ImageTextBinding(layout, firstButton, secondButton, 0)
                            return ToggleHolder(this, binding)
                        }
                    } else {
                        missingId = 2131362048
                    }
                } else {
                    missingId = 2131362032
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            1 -> {
                val view = inflater.inflate(2131558679, parent, false)
                val button = AppPreferences.findChildViewById(2131362033, view) as MaterialButton?
                if (button != null) {
                    val firstPicker = AppPreferences.findChildViewById(2131362937, view) as NumberPickerView?
                    if (firstPicker != null) {
                        val secondPicker = AppPreferences.findChildViewById(2131362939, view) as NumberPickerView?
                        if (secondPicker != null) {
                            if ((AppPreferences.findChildViewById(2131363276, view) as TextView?) != null) {
                                val layout = view as ConstraintLayout
                                val binding = ConstraintMultiViewBinding(layout, button, firstPicker, secondPicker, 7)
                                return PickerHolder(this, binding)
                            }
                        } else {
                            missingId = 2131362939
                        }
                    } else {
                        missingId = 2131362937
                    }
                } else {
                    missingId = 2131362033
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val view = inflater.inflate(2131558677, parent, false)
                val button = AppPreferences.findChildViewById(2131362033, view) as MaterialButton?
                if (button != null) {
                    val text = AppPreferences.findChildViewById(2131362271, view) as EditText?
                    if (text != null) {
                        val picker = AppPreferences.findChildViewById(2131362938, view) as NumberPickerView?
                        if (picker != null) {
                            if ((AppPreferences.findChildViewById(2131363276, view) as TextView?) != null) {
                                val layout = view as ConstraintLayout
                                val binding = ConstraintMultiViewBinding(layout, button, text, picker, 6)
                                return ActionHolder(this, binding)
                            }
                        } else {
                            missingId = 2131362938
                        }
                    } else {
                        missingId = 2131362271
                    }
                } else {
                    missingId = 2131362033
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * The holder casts hold because onCreateViewHolder received the same number as the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            val h = holder as ToggleHolder
            val binding = h.binding
            // The title button gets kind 0, which selects a weekly plan, and the image button gets
            // kind 1, which selects a monthly one.
            val adapter = h.adapter
            (binding.title as com.google.android.material.button.MaterialButton)
                .setOnClickListener(
                    PlanToggleClickListener(adapter, 0)
                )
            val listener2: View.OnClickListener = PlanToggleClickListener(adapter, 1)
            (binding.image as com.google.android.material.button.MaterialButton)
                .setOnClickListener(listener2)
        } else if (position == 1) {
            val h = holder as PickerHolder
            // The period type defaults to weekly if the preference has never been written.
            val weekly = kotlin.run {
                val sp = AppPreferences.get().sharedPreferences
                sp.getBoolean("KEY_NETWORK_PLAN_WEEKLY", true)
            }
            val adapter = h.adapter
            val binding = h.binding
            // Only one picker is visible at a time: the third view for weekdays, the second for
            // days of the month.
            if (weekly) {
                (binding.thirdView as NumberPickerView).setVisibility(View.VISIBLE)
                (binding.secondView as NumberPickerView).setVisibility(View.GONE)
                val weekdays = adapter.weekdayNames
                val weekdayPicker = binding.thirdView as NumberPickerView
                weekdayPicker.setDisplayedValues(weekdays)
                weekdayPicker.setMinValue(0)
                weekdayPicker.setMaxValue(6)
                val sp = AppPreferences.get().sharedPreferences
                val firstDay = sp.getInt("KEY_NETWORK_PLAN_WEEKLY_FIRST_DAY", Calendar.MONDAY)
                // The stored Calendar constant is turned back into a picker position: the default
                // MONDAY gives 0 and SUNDAY gives 6.
                weekdayPicker.setValue(adapter.weekdayOrder.indexOf(firstDay))
            } else {
                (binding.secondView as NumberPickerView).setVisibility(View.VISIBLE)
                (binding.thirdView as NumberPickerView).setVisibility(View.GONE)
                val monthDayPicker = binding.secondView as NumberPickerView
                monthDayPicker.setMinValue(0)
                monthDayPicker.setMaxValue(30)
                val sp2 = AppPreferences.get().sharedPreferences
                val monthlyFirst = sp2.getInt("KEY_NETWORK_PLAN_MONTHLY_FIRST_DAY", 1)
                // The stored day is one-based, so it is shifted down by one: the default 1 selects
                // 0, and a stored 15 selects 14 out of the 0 to 30 range.
                monthDayPicker.setValue(monthlyFirst - 1)
            }
            // The picker row's button is handled by ViewClickHandler kind 12, which is given the
            // adapter and then this holder.
            val listener3: View.OnClickListener = ViewClickHandler(12, adapter, h)
            (binding.firstView as com.google.android.material.button.MaterialButton)
                .setOnClickListener(listener3)
        } else {
            val h = holder as ActionHolder
            // android.widget.NumberPicker stands in for NumberPickerView, whose units came from the
            // layout: value 0 is megabytes, 1 gigabytes (ViewClickHandler 11 reads it so).
            (h.binding.thirdView as NumberPickerView).apply {
                minValue = 0
                maxValue = 1
                displayedValues = arrayOf("MB", "GB")
            }
            // Kind 11 receives the holder first and the adapter second, the reverse of the order
            // used for kind 12.
            val listener4: View.OnClickListener = ViewClickHandler(11, h, h.adapter)
            (h.binding.firstView as com.google.android.material.button.MaterialButton)
                .setOnClickListener(listener4)
        }
    }
}
