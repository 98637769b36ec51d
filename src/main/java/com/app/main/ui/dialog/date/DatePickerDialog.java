/*
 * Date picker dialog on CommonDialog.Builder with a platform DatePicker as its custom view.
 * setDate moves the picker to a timestamp in the default time zone. Confirm reads the picker's
 * fields at the time of the press and reports them through the listener's onDateSelected; cancel
 * goes through its onCancel.
 */
package com.app.main.ui.dialog.date;

import android.content.Context;
import android.widget.DatePicker;

import app.ui.dialog.CommonDialog;

import project.mobile.app.ui.dialog.PagedList;

import java.util.Calendar;

/**
 * Picks a date; the listener gets year, month (counted from 1) and day.
 */
public final class DatePickerDialog extends CommonDialog.Builder<DatePickerDialog> {

    private final DatePicker datePicker;
    private PagedList.PageCallback listener;

    public DatePickerDialog(Context context) {
        super(context);
        datePicker = new DatePicker(context);
        setCustomView(datePicker);
    }

    /**
     * The date shown first, in milliseconds since the epoch.
     */
    public DatePickerDialog setDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH counts from 0, as updateDate expects, so no shift is needed here.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return this;
    }

    public DatePickerDialog setListener(PagedList.PageCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            // +1 turns DatePicker's 0-based month into the promised 1-based one: March reads 2 and
            // is reported as 3.
            listener.onDateSelected(getDialog(), datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        }
    }

    @Override
    protected void onCancel() {
        if (listener != null) {
            listener.onCancel(getDialog());
        }
    }
}
