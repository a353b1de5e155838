/*
 * Shows a day/hour/minute/second clock that counts up or down once per timer period. It is a
 * ViewGroup that stacks an inflated layout of value and unit TextViews. init splits a millisecond
 * span into four counters using the configurable bases, fills the text views, and builds a fresh
 * Timer and TimerTask. start schedules that task, and each run hops to the UI thread to step the
 * counters, rewrite the text and report through CallBack. pause and resume only flip isRunning;
 * stop cancels both timer objects. Calls must go init then start, and a new init is needed after
 * stop or after a countdown ends.
 */
package com.dorrivik.shenshupaiming.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;

import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 数字时钟自定义view
 */

public class DigitalClockView extends ViewGroup {

    /**
     * These two values select the branch in the tick's switch; any other type passed to init
     * leaves the task firing without changing the display or calling back.
     */
    public static final int CLOCK_WISE=0;//正计时时钟（顺时针）
    public static final int ANTI_CLOCK_WISE=1;//倒计时时钟（逆时针）

    /**
     * Kept for inflation, toasts and the tick, which casts it to BaseActivity to reach
     * runOnUiThread.
     */
    private Context context;

    private TextView tvDay;//天数值
    private TextView tvDayUnit;//天数单位
    private TextView tvHour;//时数值
    private TextView tvHourUnit;//时数单位
    private TextView tvMinute;//分数值
    private TextView tvMinuteUnit;//分数单位
    private TextView tvSecond;//秒数值
    private TextView tvSecondUnit;//秒数单位

    private LinearLayout llClock;//时钟控件

    /**
     * The four counters are the clock's state, shared by init, the tick and stop; the text views
     * mirror them with two-digit padding.
     */
    private long day=0L;//天数,默认初始值0
    private long hour=0L;//时数,默认初始值0
    private long minute=0L;//分数,默认初始值0
    private long second=0L;//秒数,默认初始值0

    /*
    默认进制数
     */
    private long dayBSValue=Long.MAX_VALUE;
    /**
     * Hours wrap into days at this value: init divides by it, and the clockwise tick resets hour
     * to 0 on reaching it, so 24 gives hours 00 to 23. The minute and second bases work the same
     * way one unit down.
     */
    private long hourBSValue=24L;
    private long minuteBSValue=60L;
    private long secondBSValue=60L;

    /*
    定时器
     */
    private Timer countdownTimer;
    /*
    定时器任务内部类
     */
    private TimerTask countdownTimerTask;
    /*
    设置定时器任务执行-true or 暂停-false
     */
    private boolean isRunning=true;
    /*
    定时器任务已开启
     */
    private boolean isStarted;

    /**
     * Every constructor stores the context and inflates the clock layout, so the text views exist
     * before any setter or init is called.
     */
    public DigitalClockView(Context context) {
        super(context);
        this.context=context;
        initView();
    }



    public DigitalClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public DigitalClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    public DigitalClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
        initView();
    }

    private void initView(){
        // Inflating with a null root drops the layout root's own layout params, so addView below
        // supplies wrap_content MarginLayoutParams instead.
        View inflate = View.inflate(context, R.layout.view_digital_clock, null);
        tvDay=(TextView)inflate.findViewById(R.id.tv_day);
        tvDayUnit=(TextView)inflate.findViewById(R.id.tv_dayUnit);
        tvHour=(TextView)inflate.findViewById(R.id.tv_hour);
        tvHourUnit=(TextView)inflate.findViewById(R.id.tv_hourUnit);
        tvMinute=(TextView)inflate.findViewById(R.id.tv_minute);
        tvMinuteUnit=(TextView)inflate.findViewById(R.id.tv_minuteUnit);
        tvSecond=(TextView)inflate.findViewById(R.id.tv_second);
        tvSecondUnit=(TextView)inflate.findViewById(R.id.tv_secondUnit);
        llClock=(LinearLayout)inflate.findViewById(R.id.ll_clock);
        addView(inflate,new MarginLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
    }

    /**
     * These overrides make every child carry MarginLayoutParams; onMeasure and onLayout cast to
     * that type and would throw a ClassCastException on plain LayoutParams.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(context,attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are stacked vertically: width becomes the widest child plus its side margins,
        // and height the sum of child heights plus vertical margins. For example, children 100 and
        // 80 wide, 30 and 40 high, with a 5 top margin on the second, give 100 by 75.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode=MeasureSpec.getMode(widthMeasureSpec);
        int widthSize=MeasureSpec.getSize(widthMeasureSpec);
        int heightMode=MeasureSpec.getMode(heightMeasureSpec);
        int heightSize=MeasureSpec.getSize(heightMeasureSpec);

        int count=getChildCount();
        int width=0;
        int height=0;

        View childView;
        int childWidth;
        int childHeight;
        for (int i = 0; i < count; i++) {
            childView=getChildAt(i);
            measureChild(childView,widthMeasureSpec,heightMeasureSpec);
            MarginLayoutParams marginLayoutParams=(MarginLayoutParams)childView.getLayoutParams();
            childWidth=childView.getMeasuredWidth()+marginLayoutParams.leftMargin+marginLayoutParams.rightMargin;
            childHeight=childView.getMeasuredHeight()+marginLayoutParams.topMargin+marginLayoutParams.bottomMargin;
            width=Math.max(childWidth,width);
            height+=childHeight;
        }

        // An EXACTLY spec from the parent replaces the computed size, so a fixed size in the
        // layout wins over the content size.
        if (widthMode==MeasureSpec.EXACTLY){//当父视图为确切值时设置自身的实际大小
            width=widthSize;
        }
        if (heightMode==MeasureSpec.EXACTLY){//当父视图为确切值时设置自身的实际大小
            height=heightSize;
        }
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lays the children out top to bottom at left 0, each starting where the previous one's
        // margin-inclusive height ended.
        int count=getChildCount();
        int height=0;

        View childView;
        int childWidth;
        int childHeight;
        for (int i = 0; i < count; i++) {
            childView=getChildAt(i);
            MarginLayoutParams marginLayoutParams=(MarginLayoutParams)childView.getLayoutParams();
            childHeight=childView.getMeasuredHeight()+marginLayoutParams.topMargin+marginLayoutParams.bottomMargin;
            childWidth=childView.getMeasuredWidth()+marginLayoutParams.leftMargin+marginLayoutParams.rightMargin;
            // Arguments are evaluated left to right, so the bottom is the old height plus
            // childHeight, and height then holds the next child's top.
            childView.layout(0,height,childWidth,height+=childHeight);

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 初始化定时任务
     */
    public void init(long timePeriod,int type, boolean isClear, CallBack callBack){
        /*
        每次初始化定时器前先进行关闭,避免出现多个定时器同时执行
         */
        if (countdownTimer!=null&&countdownTimerTask!=null){
            // Both the task and the Timer are cancelled so the old Timer thread ends before the
            // new pair is built.
            countdownTimerTask.cancel();
            countdownTimerTask=null;
            countdownTimer.cancel();
            countdownTimer=null;
        }
        /*
        初始化计数器
         */
        day=0;
        hour=0;
        minute=0;
        second=0;
        /*
        初始化数值显示
         */
        tvDay.setText("");
        tvHour.setText("");
        tvMinute.setText("");
        tvSecond.setText("");
        // A zero or negative period only shows a toast; no Timer is created, so a later start
        // shows its own toast instead of running.
        if (timePeriod>0){

            /*
            将毫秒值计算为各个时间
             */
            long mTimePeriod=timePeriod;
            // Milliseconds are truncated to whole seconds, then peeled with modulo and divide at
            // each base. For example, 90061000 ms gives 90061 s, so second 1, then 1501 min, so
            // minute 1, then 25 h, so hour 1 and day 1, shown as 01 01 01 01.
            mTimePeriod=mTimePeriod/1000;
            second=mTimePeriod%secondBSValue;
            tvSecond.setText(second<10?"0"+second:String.valueOf(second));
            mTimePeriod=mTimePeriod/secondBSValue;
            minute=mTimePeriod%minuteBSValue;
            tvMinute.setText(minute<10?"0"+minute:String.valueOf(minute));
            mTimePeriod=mTimePeriod/minuteBSValue;
            hour=mTimePeriod%hourBSValue;
            tvHour.setText(hour<10?"0"+hour:String.valueOf(hour));
            mTimePeriod=mTimePeriod/hourBSValue;
            // Days take the whole remaining quotient with no wrap, so three or more digits print
            // unpadded.
            day=mTimePeriod;
            tvDay.setText(day<10?"0"+day:String.valueOf(day));
            countdownTimer=new Timer();

            // One task per init. A TimerTask can be scheduled only once, so start() schedules it
            // only on its first call after each init.
            isStarted=false;
            countdownTimerTask=new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer thread, but TextViews may only be changed on the
                    // UI thread, so each tick is posted there; the context must therefore be a
                    // BaseActivity.
                    if (null!=context){
                        ((BaseActivity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                switch (type){
                                    case CLOCK_WISE:
                                        if (isRunning){
                                            // Counting up carries from the smallest unit: each
                                            // overflow resets the lower units to 00 and bumps the
                                            // next one. For example, 00 23 59 59 becomes 01 00 00
                                            // 00.
                                            if((++second)<secondBSValue){
                                                tvSecond.setText(second<10?"0"+second:String.valueOf(second));
                                            }else{
                                                if((++minute)<minuteBSValue){
                                                    second=0;
                                                    tvSecond.setText("00");
                                                    tvMinute.setText(minute<10?"0"+minute:String.valueOf(minute));
                                                }else{
                                                    if ((++hour)<hourBSValue){
                                                        second=0;
                                                        tvSecond.setText("00");
                                                        minute=0;
                                                        tvMinute.setText("00");
                                                        tvHour.setText(hour<10?"0"+hour:String.valueOf(hour));
                                                    }else{
                                                        second=0;
                                                        tvSecond.setText("00");
                                                        minute=0;
                                                        tvMinute.setText("00");
                                                        hour=0;
                                                        tvHour.setText("00");
                                                        tvDay.setText((++day)<10?"0"+day:String.valueOf(day));
                                                    }
                                                }
                                            }
                                            // The callback receives the trimmed text as displayed,
                                            // so values arrive zero-padded, such as "05".
                                            if (callBack!=null){
                                                callBack.onTimePeriod(tvDay.getText().toString().trim(),
                                                        tvHour.getText().toString().trim(),
                                                        tvMinute.getText().toString().trim(),
                                                        tvSecond.getText().toString().trim());
                                            }
                                        }
                                        break;
                                    case ANTI_CLOCK_WISE:
                                        if (isRunning){
                                            // second is decremented first. If the result is still
                                            // positive, or is 0 while a higher unit remains, only
                                            // the second text changes, and the break leaves the
                                            // switch without reaching onTimePeriod below.
                                            if ((--second)>0||(second==0&&(minute>0||hour>0||day>0))){
                                                tvSecond.setText(second<10?"0"+second:String.valueOf(second));
                                                break;
                                            }else{
                                                // This branch is reached at 0 with nothing left
                                                // above it, such as from 00 00 00 01. The callback
                                                // is told first, then stop cancels the timer from
                                                // inside its own tick, so later start calls toast
                                                // until init runs again.
                                                if (minute<=0&&hour<=0&&day<=0){
                                                    if (null!=callBack){
                                                        callBack.onTimeOver();
                                                    }
                                                    stop(isClear);
                                                    break;
                                                }else{
                                                    // This branch borrows a minute when second has gone
                                                    // to -1. For example, 00 00 05 00 becomes 00 00 04
                                                    // 59.
                                                    if((--minute)>=0){
                                                        second=secondBSValue-1;
                                                        tvSecond.setText(second<10?"0"+second:String.valueOf(second));
                                                        tvMinute.setText(minute<10?"0"+minute:String.valueOf(minute));
                                                    }else if(hour<=0&&day<=0){
                                                        second=secondBSValue-1;
                                                        tvSecond.setText(second<10?"0"+second:String.valueOf(second));
                                                        tvMinute.setText("00");
                                                    }else if((--hour)>=0){
                                                        second=secondBSValue-1;
                                                        tvSecond.setText(second<10?"0"+second:String.valueOf(second));
                                                        minute=minuteBSValue-1;
                                                        tvMinute.setText(minute<10?"0"+minute:String.valueOf(minute));
                                                        tvHour.setText(hour<10?"0"+hour:String.valueOf(hour));
                                                    }else if(day>0){
                                                        if((--day)>=0){
                                                            second=secondBSValue-1;
                                                            tvSecond.setText(second<10?"0"+second:String.valueOf(second));
                                                            minute=minuteBSValue-1;
                                                            tvMinute.setText(minute<10?"0"+minute:String.valueOf(minute));
                                                            hour=hourBSValue-1;
                                                            tvHour.setText(hour<10?"0"+hour:String.valueOf(hour));
                                                            tvDay.setText(day<10?"0"+day:String.valueOf(day));
                                                        }
                                                    }else{
                                                        second=secondBSValue-1;
                                                        tvSecond.setText(second<10?"0"+second:String.valueOf(second));
                                                        minute=minuteBSValue-1;
                                                        tvMinute.setText(minute<10?"0"+minute:String.valueOf(minute));
                                                        tvHour.setText("00");
                                                    }
                                                }

                                            }
                                            // This update is sent only on ticks that borrowed from
                                            // a higher unit, because plain second ticks broke out
                                            // above and the expiring tick also breaks.
                                            if (callBack!=null){
                                                callBack.onTimePeriod(tvDay.getText().toString().trim(),
                                                        tvHour.getText().toString().trim(),
                                                        tvMinute.getText().toString().trim(),
                                                        tvSecond.getText().toString().trim());
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                    }
                }
            };
        }else{
            Toast.makeText(context, "初始计时毫秒值必须大于 0", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same countdown or count-up setup with no callback; the shorter overload below also keeps the
     * display when a countdown ends.
     */
    public void init(long timePeriod, int type, boolean isClear){
        init(timePeriod,type,isClear,null);
    }
    public void init(long timePeriod,int type){
        init(timePeriod,type,false,null);
    }
    /**
     * Current epoch milliseconds are shifted by the Asia/Shanghai raw offset, eight hours, since
     * GMT's is zero. The hour, minute and second then read as UTC+8 wall time, and day reads as
     * days since the epoch. For example, 12:00:00 UTC shows hour 20.
     */
    public void init(int type,boolean isClear,CallBack callBack){
        /*
        计算东八区与GMT时区的偏移量
         */
        long timeOffset =TimeZone.getTimeZone("Asia/Shanghai").getRawOffset()-TimeZone.getTimeZone("GMT").getRawOffset();
        init(System.currentTimeMillis()+timeOffset,type,isClear,callBack);
    }
    public void init(int type, boolean isClear){
        /*
        计算东八区与GMT时区的偏移量
         */
        long timeOffset =TimeZone.getTimeZone("Asia/Shanghai").getRawOffset()-TimeZone.getTimeZone("GMT").getRawOffset();
        init(System.currentTimeMillis()+timeOffset,type,isClear,null);
    }
    public void init(int type){
        /*
        计算东八区与GMT时区的偏移量
         */
        long timeOffset =TimeZone.getTimeZone("Asia/Shanghai").getRawOffset()-TimeZone.getTimeZone("GMT").getRawOffset();
        init(System.currentTimeMillis()+timeOffset,type,false,null);
    }

    /**
     * 开启
     */
    public void start(long delay,long period){
        // start needs a timer from init. Setting isRunning here lets a repeated start act like
        // resume without scheduling the same task twice.
        if (countdownTimer!=null&&countdownTimerTask!=null){
            isRunning=true;
            if (!isStarted){
                isStarted=true;
                // delay and period are in milliseconds; the tick logic assumes one step per
                // period, so a period other than 1000 changes how fast the shown seconds pass.
                countdownTimer.schedule(countdownTimerTask,delay,period);
            }
        }else{
            Toast.makeText(context, "请先初始化计时器", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The first tick comes after one full period, and then every period after that.
     */
    public void start(long period){
        start(period,period);
    }
    public void start(){
        start(1000,1000);
    }

    /**
     * 暂停
     */
    public void pause(){
        // The Timer keeps firing while paused; each tick sees isRunning false and skips both the
        // update and the callback, so the counters hold their values.
        isRunning=false;
    }

    /**
     * 继续
     */
    public void resume(){
        isRunning=true;
    }

    /**
     * 关闭
     */
    public void stop(boolean isClear){
        // When isClear is set, the counters are zeroed and the texts emptied, matching the state
        // right after init's reset; otherwise the last values stay visible.
        if (countdownTimer!=null&&countdownTimerTask!=null){

            countdownTimerTask.cancel();
            countdownTimerTask=null;
            countdownTimer.cancel();
            countdownTimer=null;
            if (isClear){
                /*
               初始化计数器
                */
                day=0;
                hour=0;
                minute=0;
                second=0;
                /*
               初始化数值显示
                */
                tvDay.setText("");
                tvHour.setText("");
                tvMinute.setText("");
                tvSecond.setText("");
            }
        }else{
            Toast.makeText(context, "请先初始化计时器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callbacks run on the UI thread because they are invoked inside the posted Runnable.
     */
    public interface CallBack{
        /**
         * 计时数值更新回调
         */
        void onTimePeriod(String day, String hour, String minute, String second);

        /**
         * 计时结束回调
         */
        void onTimeOver();
    }

    /**
     * 设置数值
     */
    public void setDayValue(String dayValue){
        // Only the text changes, not the counter field, so the next tick that updates this unit
        // rewrites it from the counter. The other value setters behave the same way.
        tvDay.setText(dayValue);
    }
    public void setDayTextSize(float size){
        tvDay.setTextSize(size);
    }
    public void setDayTextColor(int colorId){
        // colorId is a color resource id resolved through the view's resources, not a packed ARGB
        // int. Every color setter here takes it this way.
        tvDay.setTextColor(getResources().getColor(colorId));
    }
    public void setDayBackgroundColor(int colorId){
        tvDay.setBackgroundColor(getResources().getColor(colorId));
    }
    public void setDayBackground(Drawable drawable){
        tvDay.setBackground(drawable);
    }
    public void setDayValueVisibility(int visibility){
        tvDay.setVisibility(visibility);
    }

    /**
     * 设置计数单位
     */
    public void setDayUnit(String dayUnit){
        tvDayUnit.setText(dayUnit);
    }
    public void setDayUnitTextSize(float size){
        tvDayUnit.setTextSize(size);
    }
    public void setDayUnitTextColor(int colorId){
        tvDayUnit.setTextColor(getResources().getColor(colorId));
    }
    public void setDayUnitBackgroundColor(int colorId){
        tvDayUnit.setBackgroundColor(getResources().getColor(colorId));
    }
    public void setDayUnitBackground(Drawable drawable){
        tvDayUnit.setBackground(drawable);
    }
    public void setDayUnitVisibility(int visibility){
        tvDayUnit.setVisibility(visibility);
    }
    /**
     * The day base is stored for symmetry with the other units; the conversion in init and both
     * ticks shown here leave days unbounded.
     */
    public void setDayBaseSystemValue(long baseSystemValue){
        dayBSValue=baseSystemValue;
    }

    /**
     * 设置数值
     */
    public void setHourValue(String hourValue){
        tvHour.setText(hourValue);
    }
    public void setHourTextSize(float size){
        tvHour.setTextSize(size);
    }
    public void setHourTextColor(int colorId){
        tvHour.setTextColor(getResources().getColor(colorId));
    }
    public void setHourBackgroundColor(int colorId){
        tvHour.setBackgroundColor(getResources().getColor(colorId));
    }
    public void setHourBackground(Drawable drawable){
        tvHour.setBackground(drawable);
    }
    public void setHourValueVisibility(int visibility){
        tvHour.setVisibility(visibility);
    }
    /**
     * 设置计数单位
     */
    public void setHourUnit(String dayUnit){
        tvHourUnit.setText(dayUnit);
    }
    public void setHourUnitTextSize(float size){
        tvHourUnit.setTextSize(size);
    }
    public void setHourUnitTextColor(int colorId){
        tvHourUnit.setTextColor(getResources().getColor(colorId));
    }
    public void setHourUnitBackgroundColor(int colorId){
        tvHourUnit.setBackgroundColor(getResources().getColor(colorId));
    }
    public void setHourUnitBackground(Drawable drawable){
        tvHourUnit.setBackground(drawable);
    }
    public void setHourUnitVisibility(int visibility){
        tvHourUnit.setVisibility(visibility);
    }
    public void setHourBaseSystemValue(long baseSystemValue){
        // This is read at each init conversion and on each tick, so changing it while running
        // alters the next wrap or refill immediately. For example, 12 makes hours run 00 to 11.
        hourBSValue=baseSystemValue;
    }

    /**
     * 设置数值
     */
    public void setMinuteValue(String minuteValue){
        tvMinute.setText(minuteValue);
    }
    public void setMinuteTextSize(float size){
        tvMinute.setTextSize(size);
    }
    public void setMinuteTextColor(int colorId){
        tvMinute.setTextColor(getResources().getColor(colorId));
    }
    public void setMinuteBackgroundColor(int colorId){
        tvMinute.setBackgroundColor(getResources().getColor(colorId));
    }
    public void setMinuteBackground(Drawable drawable){
        tvMinute.setBackground(drawable);
    }
    public void setMinuteValueVisibility(int visibility){
        tvMinute.setVisibility(visibility);
    }
    /**
     * 设置计数单位
     */
    public void setMinuteUnit(String dayUnit){
        tvMinuteUnit.setText(dayUnit);
    }
    public void setMinuteUnitTextSize(float size){
        tvMinuteUnit.setTextSize(size);
    }
    public void setMinuteUnitTextColor(int colorId){
        tvMinuteUnit.setTextColor(getResources().getColor(colorId));
    }
    public void setMinuteUnitBackgroundColor(int colorId){
        tvMinuteUnit.setBackgroundColor(getResources().getColor(colorId));
    }
    public void setMinuteUnitBackground(Drawable drawable){
        tvMinuteUnit.setBackground(drawable);
    }
    public void setMinuteUnitVisibility(int visibility){
        tvMinuteUnit.setVisibility(visibility);
    }
    public void setMinuteBaseSystemValue(long baseSystemValue){
        // A new minute base takes effect on the next tick. For example, 100 lets minutes reach 99
        // before carrying into the hour.
        minuteBSValue=baseSystemValue;
    }

    /**
     * 设置数值
     */
    public void setSecondValue(String secondValue){
        tvSecond.setText(secondValue);
    }
    public void setSecondTextSize(float size){
        tvSecond.setTextSize(size);
    }
    public void setSecondTextColor(int colorId){
        tvSecond.setTextColor(getResources().getColor(colorId));
    }
    public void setSecondBackgroundColor(int colorId){
        tvSecond.setBackgroundColor(getResources().getColor(colorId));
    }
    public void setSecondBackground(Drawable drawable){
        tvSecond.setBackground(drawable);
    }
    public void setSecondValueVisibility(int visibility){
        tvSecond.setVisibility(visibility);
    }
    /**
     * 设置计数单位
     */
    public void setSecondUnit(String dayUnit){
        tvSecondUnit.setText(dayUnit);
    }
    public void setSecondUnitTextSize(float size){
        tvSecondUnit.setTextSize(size);
    }
    public void setSecondUnitTextColor(int colorId){
        tvSecondUnit.setTextColor(getResources().getColor(colorId));
    }
    public void setSecondUnitBackgroundColor(int colorId){
        tvSecondUnit.setBackgroundColor(getResources().getColor(colorId));
    }
    public void setSecondUnitBackground(Drawable drawable){
        tvSecondUnit.setBackground(drawable);
    }
    public void setSecondUnitVisibility(int visibility){
        tvSecondUnit.setVisibility(visibility);
    }
    public void setSecondBaseSystemValue(long baseSystemValue){
        // A new second base takes effect on the next tick, and the countdown refills second to
        // this value minus one when it borrows.
        secondBSValue=baseSystemValue;
    }
}
