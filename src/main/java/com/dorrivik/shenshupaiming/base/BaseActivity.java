/*
 * Base screen that every subclass shares: onCreate makes the status bar immersive and registers
 * the activity with MyActivityManager, and initView runs the abstract setup hooks in a fixed
 * order. onCreate never calls initView, so a subclass must call it itself, normally after setting
 * its content view. Because the class implements View.OnClickListener without defining onClick,
 * each concrete subclass must supply the click handler.
 */
package com.dorrivik.shenshupaiming.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivik.shenshupaiming.manager.MyActivityManager;
import com.dorrivik.shenshupaiming.util.WindowUtils;

/**
 * 界面基类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.immersiveStatusBar(this);
        // 放入单一activity堆栈
        MyActivityManager.getInstance().pushOneActivity(BaseActivity.this);
    }

    protected abstract void findView();

    protected abstract void addView();

    protected abstract void getData();

    protected abstract void setAdapter();

    protected abstract void setListener();

    /**
     * Hooks run in this order: findView, addView, getData, setAdapter, setListener,
     * registerReceiver, startService, reGetData. Views are found before anything that uses them,
     * and the adapter is set after the first data load.
     */
    protected void initView() {
        findView();
        addView();
        getData();
        setAdapter();
        setListener();
        registerReceiver();
        startService();
        reGetData();
    }

    protected abstract void registerReceiver();

    protected abstract void startService();

    protected abstract void reGetData();
}
