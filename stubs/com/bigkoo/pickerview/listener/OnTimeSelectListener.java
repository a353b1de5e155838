package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview): called with the picked date
 * when the picker's submit button is tapped; v is that button.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
