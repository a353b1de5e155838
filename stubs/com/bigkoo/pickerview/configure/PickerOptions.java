/*
 * The stub TimePickerView reads only the context, the listeners, the title-bar fields,
 * bgColorWheel, date and cancelable; the other fields go unused here, although the library's
 * wheels use them.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the settings
 * TimePickerBuilder collects for one TimePickerView. Text sizes are in sp.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;

    public String textContentTitle = "";
    public int textSizeTitle = 18;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = Color.WHITE;
    public String textContentCancel = "取消";
    public int textColorCancel = 0xFF057DFF;
    public String textContentConfirm = "确定";
    public int textColorConfirm = 0xFF057DFF;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int dividerColor = 0xFFD5D5D5;
    public int bgColorWheel = Color.WHITE;
    public int outSideColor = -1;

    /** 初始选中的日期，null为今天 */
    public Calendar date;
    /** 年、月、日、时、分、秒是否显示 */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;
    public boolean isLunarCalendar = false;
    public boolean cancelable = true;
    public int textGravity = Gravity.CENTER;
    public boolean cyclic = false;
    public boolean isDialog = false;
}
