/*
 * A compound view that lets the user step through dates one day at a time, or choose a custom
 * from/to range in a full-screen dialog, and reports the chosen range to a listener. All handlers
 * share the state fields start, end, current, page and isTimeMode. The previous, next, today and
 * OK handlers change that state, then call updateGUI to set which buttons are visible, then call
 * onBtnCurrentClick to notify the delegate. Every constructor runs initialize, which inflates the
 * layout, builds the picker dialog once, wires the buttons and sets today as the default range
 * without notifying anyone. Day mode (isTimeMode false) widens the range as the user steps past
 * its edges, while custom mode keeps page within the range's day count.
 */
package vn.quavavel.dinhvi.asset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.datetime.timePicker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.dialog_datetime_picker.view.*
import kotlinx.android.synthetic.main.view_datetime_control.view.*

import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ViewDatetimeControlBinding
import vn.quavavel.dinhvi.util.DateTimeUtil

/**
 * start, end and current are set by initializeDefault during construction, so they can be read as
 * soon as any constructor returns.
 */
class DatetimeControlView:LinearLayout {

    /**
     * Currently display start time
     */
    lateinit var start:Date

    /**
     * Currently display end time
     */
    lateinit var end:Date

    /**
     * Current Time
     */
    lateinit var current:Date
    /**
     * Day offset of current from start: it rises with next, and in day mode it resets to 0 when
     * previous steps before start.
     */
    var page = 0
    /**
     * Called from onBtnCurrentClick with start, end and page; a null value means changes are not
     * reported.
     */
    var datetimeControlDelegate: DatetimeControlListener? = null
    private var datetimePickerDialog: AlertDialog? = null
    /**
     * Root of the picker dialog; its four button texts are the dialog's only state, and the OK
     * handler parses them.
     */
    var dialogView:View? = null
    /**
     * True when the range does not cover whole days (custom mode), false in day-by-day mode.
     */
    var isTimeMode = false

    private lateinit var binding: ViewDatetimeControlBinding

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
       initialize(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    /**
     * Builds the range dialog: the date and time buttons open pickers that write back into their
     * own text, and OK turns the four texts into a range.
     */
    private fun initDateTimePickerDialog(): AlertDialog {
        val dialogInflater = LayoutInflater.from(context)
        dialogView = dialogInflater.inflate(R.layout.dialog_datetime_picker, null)
        dialogView!!.btnOK.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val df = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                // Time buttons hold "HH:mm" text, so the seconds the pattern needs are supplied: ":00"
                // for the start and ":59" for the end, so "05/03/2021 23:59" ends at 23:59:59.
                val from = df.parse(dialogView!!.btnFromDate.text.toString() + " " + dialogView!!.btnFromTime.text.toString() + ":00")
                val to = df.parse(dialogView!!.btnToDate.text.toString() + " " + dialogView!!.btnToTime.text.toString() + ":59")
                // SimpleDateFormat.parse either returns a date or throws ParseException, so the !!
                // here only guards the nullable platform type.
                applyDatetimePicker(from!!, to!!)
                // The new range is applied before the dialog closes; Cancel closes it and leaves
                // start and end unchanged.
                datetimePickerDialog?.dismiss()
            }
        })
        dialogView!!.btnCancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                datetimePickerDialog?.dismiss()
            }
        })

        dialogView!!.btnFromDate.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showDatePickerDialog(true)
            }
        })

        dialogView!!.btnToDate.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showDatePickerDialog(false)
            }
        })

        dialogView!!.btnFromTime.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showTimePickerDialog(true)
            }
        })

        dialogView!!.btnToTime.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showTimePickerDialog(false)
            }
        })


        val datetimePickerBuilder = AlertDialog.Builder(context)
        datetimePickerBuilder.setCancelable(true)
        datetimePickerBuilder.setView(dialogView)
        val nDatetimePickerDialog = datetimePickerBuilder.create()
        // Copying the current attributes and then setting MATCH_PARENT for both sizes makes the
        // dialog fill the screen and keeps its other window settings.
        if (nDatetimePickerDialog.window != null) {
            val wmlp = WindowManager.LayoutParams()
            wmlp.copyFrom(nDatetimePickerDialog.window?.attributes)
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wmlp.height = WindowManager.LayoutParams.MATCH_PARENT
            nDatetimePickerDialog.window?.attributes = wmlp
        }
        return nDatetimePickerDialog
    }

    private fun showDatePickerDialog(isFromDate:Boolean){
        // The date picker is limited to 01/01/1970 through the present moment and opens on the
        // date shown on the button being edited.
        MaterialDialog(context).datePicker(DateTimeUtil.dateStringToCalendar("01/01/1970"),
            Calendar.getInstance(), DateTimeUtil.dateStringToCalendar(if (isFromDate) dialogView!!.btnFromDate.text.toString() else dialogView!!.btnToDate.text.toString())
        ) { dialog:MaterialDialog, datetime:Calendar ->
            dialog.hide()
            // The picked date only replaces the button text; nothing takes effect until OK parses
            // it.
            if (isFromDate)
                dialogView!!.btnFromDate.text = DateTimeUtil.formatDateToShortString(datetime.time)
            else
                dialogView!!.btnToDate.text = DateTimeUtil.formatDateToShortString(datetime.time)
        }.show()
    }


    private fun showTimePickerDialog(isFromTime:Boolean){
        // The time picker opens on the button's current time, does not require a future time
        // (false) and uses a 24-hour view (true).
        MaterialDialog(this.context).timePicker(
            DateTimeUtil.timeStringToCalendar(if(isFromTime) dialogView!!.btnFromTime.text.toString() else dialogView!!.btnToTime.text.toString()),false, true){
            dialog:MaterialDialog, datetime:Calendar ->
            dialog.hide()
            if (isFromTime)
                dialogView!!.btnFromTime.text = DateTimeUtil.formatDateToTimeString(datetime.time)
            else
                dialogView!!.btnToTime.text = DateTimeUtil.formatDateToTimeString(datetime.time)
        }.show()

    }

    private fun applyDatetimePicker(
        from: Date,
        to: Date
    ) {
        // The range is custom unless it starts at 00:00 and ends at 23:59. For example, 01/03
        // 00:00 to 05/03 23:59 stays in day mode even though it spans five days, while 01/03 08:00
        // to 01/03 23:59 switches to custom mode.
        isTimeMode = DateTimeUtil.formatDateToTimeString(from) != "00:00" || DateTimeUtil.formatDateToTimeString(
            to
        ) != "23:59"
        start = from
        end = to
        page = 0
        current = from
        updateGUI()
        // The delegate is notified after the buttons are refreshed, so listeners see the new
        // start, end and page 0.
        onBtnCurrentClick()
    }

    private fun initialize(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing attachToRoot = true inflates the layout straight into this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_datetime_control, this, true)

        // The dialog must exist before the choose button's listener runs, because that listener
        // only opens it when it is non-null.
        datetimePickerDialog = initDateTimePickerDialog()

        this.binding.btnChooseDatetime.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (datetimePickerDialog != null) {
                    // The dialog buttons are reloaded from start and end every time it opens, so
                    // edits made before a Cancel are discarded.
                    dialogView!!.btnFromDate.text = DateTimeUtil.formatDateToShortString(start)
                    dialogView!!.btnToDate.text = DateTimeUtil.formatDateToShortString(end)
                    dialogView!!.btnFromTime.text = DateTimeUtil.formatDateToTimeString(start)
                    dialogView!!.btnToTime.text = DateTimeUtil.formatDateToTimeString(end)
                    datetimePickerDialog!!.show()
                }
            }
        })

        this.binding.btnPrevious.setOnClickListener(object :
            OnClickListener {
            override fun onClick(v: View?) {
                onBtnPreviousClick()
            }
        })

        this.binding.btnNext.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onBtnNextClick()
            }
        })

        this.binding.btnCurrent.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onBtnCurrentClick()
            }
        })

        this.binding.btnToday.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
               onBtnTodayClick()
            }
        })

        // Sets up today's range last; this neither calls updateGUI nor notifies the delegate.
        initializeDefault()

    }

    /**
     * Resets to a single-day range on today in day mode and sets button visibility directly to
     * match what updateGUI would show for today at page 0.
     */
    fun initializeDefault(){
        binding.btnNext.visibility = View.GONE
        binding.btnCurrent.visibility = View.GONE
        binding.btnPrevious.visibility = View.VISIBLE
        binding.btnToday.visibility = View.VISIBLE

        isTimeMode = false

        page = 0

        val cal1 = Calendar.getInstance()
        cal1[Calendar.HOUR_OF_DAY] = 0
        cal1[Calendar.MINUTE] = 0
        cal1[Calendar.SECOND] = 0
        cal1[Calendar.MILLISECOND] = 0
        this.current = cal1.time
        start =  current
        // The end is 23:59:59 of the same day: midnight plus 86,400,000 ms minus 1,000 ms.
        end =  Date(start.time + 24*60*60*1000 - 1000)
    }

    /**
     * Moves the start of the control to the day of [begin] when that day is later than the current start.
     */
    fun updateStartDateTime(begin:String){
        // The string must match dd/MM/yyyy HH:mm:ss; its time part is then cleared to midnight.
        val cal = DateTimeUtil.dateStringToCalendar(begin,"dd/MM/yyyy HH:mm:ss")
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0

        val newdate = cal.time
        // Start only ever moves later; end stays as it is, custom mode is switched on and the
        // delegate is not notified.
        if (start.before(newdate)){
            isTimeMode = true
            start = newdate
            current = newdate
            page = 0
            updateGUI()
        }
    }

    fun initializeState(
        from:Date?,
        to:Date?,
        now: Date?,
        newPage: Int,
        isCustomMode: Boolean
    ){
        // If any of the three dates is null, the whole call is ignored and the current state is
        // kept.
        if (from != null && to != null && now != null){
            start = from
            end = to
            current = now
            page = newPage
            isTimeMode = isCustomMode
            updateGUI()
        }
    }

    private fun updateGUI(){
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val today = cal.time
        if (!isTimeMode) {
            // In day mode Today is hidden only when today's page is shown after stepping forward,
            // that is with page above 0.
            if (today == current && page > 0) {
                binding.btnToday.visibility = GONE
            } else {
                binding.btnToday.visibility = View.VISIBLE
            }

            binding.btnPrevious.visibility = View.VISIBLE

            // Next is hidden once current reaches today, so day mode never steps into the future.
            if ((today == current || today.before(current))) {
                binding.btnNext.visibility = View.GONE
            }else{
                binding.btnNext.visibility = View.VISIBLE
            }

            // The current-date label is hidden only in the default state: today at page 0.
            if (today == current && page == 0) {
                binding.btnCurrent.visibility = GONE
            } else {
                binding.btnCurrent.visibility = View.VISIBLE
                binding.btnCurrent.txtCurrent.text = DateTimeUtil.formatDateToShortString(current)
            }
        } else{
            binding.btnToday.visibility = View.VISIBLE

            // In custom mode the arrows follow page within the range. With a three-day range, page
            // 0 hides Previous and shows Next, and page 2 shows Previous and hides Next.
            val totalPage = calculateTotalPage()
            if (page > 0 && totalPage!=1) {
                binding.btnPrevious.visibility = View.VISIBLE
            } else {
                binding.btnPrevious.visibility = View.GONE
            }

            if (totalPage!=1 && page < totalPage - 1) {
                binding.btnNext.visibility = View.VISIBLE
            } else {
                binding.btnNext.visibility = View.GONE
            }
            binding.btnCurrent.visibility = View.VISIBLE
            binding.btnCurrent.txtCurrent.text = DateTimeUtil.formatDateToShortString(current)
        }
    }

    /**
     * Number of calendar days covered from start to end, both included.
     */
    private fun calculateTotalPage():Int{
        // Both ends are cut back to midnight so that times of day do not change the count.
        val cStart = Calendar.getInstance()
        cStart.time = start
        cStart[Calendar.HOUR_OF_DAY] = 0
        cStart[Calendar.MINUTE] = 0
        cStart[Calendar.SECOND] = 0
        cStart[Calendar.MILLISECOND] = 0

        val cEnd = Calendar.getInstance()
        cEnd.time = end
        cEnd[Calendar.HOUR_OF_DAY] = 0
        cEnd[Calendar.MINUTE] = 0
        cEnd[Calendar.SECOND] = 0
        cEnd[Calendar.MILLISECOND] = 0
        val endTime = cEnd.time

        val startTime = cStart.time
        // Integer division of the gap between midnights by 86,400,000 ms, plus one. For example,
        // 01/03 10:00 to 03/03 09:00 gives a gap of 2 days and returns 3.
        return (((endTime.time - startTime.time)/(1000*60*60*24)) + 1).toInt()
    }

    private fun onBtnPreviousClick(){
        // Page is decremented before either branch; custom mode clamps it back to 0 below.
        page -= 1
        if (!isTimeMode) {
            current = Date(current.time - 1000 * 60 * 60 * 24)
            // In day mode, stepping before start moves start back to that day, and current becomes
            // the new page 0.
            if (current.before(start)) {
                start = current
                page = 0
            }
        } else {
            val totalPage = calculateTotalPage()
            if (page < 0) {
                page = 0
            }

            if (totalPage > 1){
                val cal = Calendar.getInstance()
                cal.time = Date(current.time - 1000 * 60 * 60 * 24)
                cal[Calendar.HOUR_OF_DAY] = 0
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
                current = cal.time
                // Custom mode never goes before start. For example, with start at 01/03 08:00 the
                // step back lands on 28/02 midnight, so current is set back to start.
                if (current.before(start)){
                    current = start
                }
            }else{
                // A one-day range has nowhere to move, so current stays pinned to start.
                current = start
            }
        }

        updateGUI()
        onBtnCurrentClick()
    }

    private fun onBtnNextClick(){
        page += 1
        if (!isTimeMode){
            current = Date(current.time + 1000*60*60*24)
            // In day mode, stepping past end widens end to 23:59:59 of the new current day.
            if (end.before(current)){
                end = Date(current.time + 1000*60*60*24 - 1000)
            }
        }else{
            val totalPage = calculateTotalPage()
            // Clamps page to the last day index of the range, so repeated presses cannot run past
            // totalPage − 1.
            if (page >= totalPage-1){
                page = totalPage-1
            }
            if (totalPage>1) {
                val cal = Calendar.getInstance()
                // Current moves to the next day's midnight, so a start with a time of day, such as
                // 08:00, lands on 00:00 after one step.
                cal.time = Date(current.time + 1000 * 60 * 60 * 24)
                cal[Calendar.HOUR_OF_DAY] = 0
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
                current = cal.time
            }else{
                current = start
            }
        }

        updateGUI()
        onBtnCurrentClick()
    }

    /**
     * Does the same reset as initializeDefault, but it also refreshes the buttons through
     * updateGUI and notifies the delegate.
     */
    private fun onBtnTodayClick(){
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        current = cal.time
        start =  current
        end =  Date(start.time + 24*60*60*1000 - 1000)
        page = 0
        isTimeMode = false
        updateGUI()
        onBtnCurrentClick()
    }

    /**
     * Only start, end and page are reported; current itself is not passed to the delegate.
     */
    private fun onBtnCurrentClick(){
        if (datetimeControlDelegate != null)
            datetimeControlDelegate!!.onDatetimeControlAction(
                start, end, page
            )
    }

}
