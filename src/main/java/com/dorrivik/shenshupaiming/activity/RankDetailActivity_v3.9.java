package com.dorrivik.shenshupaiming.activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.PopupWindowCompat;

import butterknife.BindView;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;

@EnableDragToClose
public class RankDetailActivity_v3 extends BaseActivity {

    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.iv_select3)
    ImageView ivSelect3;
    @BindView(R.id.ll_select3)
    LinearLayout llSelect3;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;

    /**
     * Each index starts at -1 so that the first pick in a dropdown, even position 0, passes the
     * same-position check and loads data.
     */
    private int currentSelectIndex_1 = -1, currentSelectIndex_2 = -1, currentSelectIndex_3 = -1;
    private String[] select1s, select2s, select3s;

    SharePop mWindow;

    // Toggles the chart list and the selected state of the chart tab
    private void chart() {
        // The visibility flips first. Every selected state below reads the new value, so the tab,
        // icon and row always match whether the list is showing.
        rvContentChart.setVisibility(rvContentChart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        tvChart.setTypeface(rvContentChart.getVisibility() == View.VISIBLE ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ivChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        llChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        // This event is logged on every toggle, whether the list opens or closes.
        MobclickAgent.onEvent(this, "Rankingpagename_clickinchartmode");
    }

    private void select3() {
        // With no options loaded, whether the array is null or empty, no popup is shown and
        // nothing is requested.
        if (select3s == null || select3s.length <= 0)
            return;
        new XPopup.Builder(this)
                .atView(llSelect3)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {


                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void onShow() {
                        // The arrow turns clockwise when the list opens and back when it closes.
                        // Both animations come from the application instance.
                        ivSelect3.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }

                    @Override
                    public void onDismiss() {
                        ivSelect3.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }

                    @Override
                    public boolean onBackPressed() {
                        // Returning false leaves the back key to the popup's own handling.
                        return false;
                    }
                }).asAttachList(select3s, null, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Picking the entry that is already chosen returns here, so no reload is made. The
                // same rule holds in select1 and select2.
                if (currentSelectIndex_3 == position)
                    return;
                currentSelectIndex_3 = position;
                // The position indexes the same array that was passed to asAttachList, so it stays
                // in range.
                tvSelect3.setText(select3s[currentSelectIndex_3]);
                getRankDetailContentData();
            }
        }).show();
    }

    private void select2() {
        if (select2s == null || select2s.length <= 0)
            return;
        new XPopup.Builder(this)
                .atView(llSelect2)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {


                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void onShow() {
                        ivSelect2.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }

                    @Override
                    public void onDismiss() {
                        ivSelect2.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                }).asAttachList(select2s, null, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if (currentSelectIndex_2 == position)
                    return;
                currentSelectIndex_2 = position;
                tvSelect2.setText(select2s[currentSelectIndex_2]);
                getRankDetailContentData();
            }
        }).show();
    }

    private void select1() {
        if (select1s == null || select1s.length <= 0)
            return;
        new XPopup.Builder(this)
                .atView(llSelect1)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {


                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void onShow() {
                        ivSelect1.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }

                    @Override
                    public void onDismiss() {
                        ivSelect1.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                }).asAttachList(select1s, null, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if (currentSelectIndex_1 == position)
                    return;
                currentSelectIndex_1 = position;
                tvSelect1.setText(select1s[currentSelectIndex_1]);
                getRankDetailContentData();
            }
        }).show();
    }

    private void share() {
        // Item clicks in the share popup are sent to this activity's onClick.
        mWindow = new SharePop(this, this::onClick);
        // The popup drops down under llRight with no offset and is aligned to its start edge.
        PopupWindowCompat.showAsDropDown(mWindow, llRight, 0, 0, Gravity.START);
    }

    // TT 广告

    @Override
    protected void onDestroy() {
        // Each TTNativeExpressAd held in the list is destroyed before the activity goes away.
        // Other items are skipped, and a null or empty list does nothing.
        if (dataArrayList != null && !dataArrayList.isEmpty()) {
            for (Object ad : dataArrayList) {
                if (ad instanceof TTNativeExpressAd) {
                    ((TTNativeExpressAd) ad).destroy();
                }
            }
        }
        // The superclass teardown runs only after the ads are released.
        super.onDestroy();
    }

    /**
     * This list holds items of mixed types, so each one is checked with instanceof before it is
     * treated as an ad.
     */
    private ArrayList<Object> dataArrayList;

    private void getSharedPreferencesData() {
    }

    @Override
    protected void reGetData() {
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void addView() {
    }

    @Override
    protected void registerReceiver() {
    }

    @Override
    protected void startService() {
    }
}
