/*
 * Builds one Dialog from the PickerOptions on the first show() and reuses it on later calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the date picker.
 * show() opens a plain dialog: a title bar (cancel, title, submit) over a DatePicker set to the
 * builder's date. Submit calls OnTimeSelectListener.onTimeSelect with the picked day (at 00:00)
 * and closes the dialog; cancel calls the cancel listener and closes it. The views are built in code.
 */
public class TimePickerView {

    private final PickerOptions options;
    private Dialog dialog;
    private DatePicker datePicker;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        Context context = options.context;
        // This stub always uses a Dialog, whatever isDialog says; the library shows the picker
        // inside the activity's window when isDialog is false.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.bgColorTitle);

        TextView tvCancel = new TextView(context);
        tvCancel.setText(options.textContentCancel);
        tvCancel.setTextColor(options.textColorCancel);
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        tvCancel.setPadding(padding, padding, padding, padding);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelListener != null) {
                    options.cancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        TextView tvTitle = new TextView(context);
        tvTitle.setText(options.textContentTitle);
        tvTitle.setTextColor(options.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);

        TextView tvSubmit = new TextView(context);
        tvSubmit.setText(options.textContentConfirm);
        tvSubmit.setTextColor(options.textColorConfirm);
        tvSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        tvSubmit.setPadding(padding, padding, padding, padding);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() drops the current time, so hours, minutes and seconds are always zero,
                // even when setType asks for them, unlike the library's time wheels.
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(picked.getTime(), v);
                }
                dialog.dismiss();
            }
        });

        titleBar.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(tvSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        datePicker = new DatePicker(context);
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(datePicker, pickerParams);

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        return dialog;
    }
}
