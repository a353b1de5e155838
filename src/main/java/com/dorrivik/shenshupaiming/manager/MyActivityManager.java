/*
 * Keeps one process-wide stack of activities so that all of them can be finished at once.
 * pushOneActivity first drops entries that are finishing or destroyed, then adds the new one.
 * finishAllActivity pops every entry and finishes the ones not already finishing, which leaves the
 * stack empty.
 */
package com.dorrivik.shenshupaiming.manager;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理（单例）
 * 每个 BaseActivity 创建时压入；压入时先移除已结束的，栈里不会留下已关闭的界面
 */
public class MyActivityManager {

    private static MyActivityManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private MyActivityManager() {
    }

    /**
     * synchronized stops two threads from creating two instances on first use.
     */
    public static synchronized MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    /**
     * 压入一个Activity
     */
    public void pushOneActivity(Activity activity) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity item = iterator.next();
            // An entry is removed through the iterator, because calling remove on the stack while
            // iterating would throw ConcurrentModificationException.
            if (item.isFinishing() || item.isDestroyed()) {
                iterator.remove();
            }
        }
        activityStack.push(activity);
    }

    /**
     * 关闭栈中所有Activity并清空
     */
    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            // Popping works from the top, so the most recently pushed activity is finished first.
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
