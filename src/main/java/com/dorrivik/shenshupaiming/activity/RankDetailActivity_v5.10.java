package com.dorrivik.shenshupaiming.activity;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.view.MyGridView;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;
import java.util.ArrayList;

/**
 * 榜单详情页
 * 版本：5
 */
@EnableDragToClose()
public class RankDetailActivity_v5 extends BaseActivity{


    @BindView(R.id.ll_select1)
    FrameLayout llSelect1;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;

    @BindView(R.id.ll_select2)
    FrameLayout llSelect2;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;

    @BindView(R.id.iv_select3)
    ImageView ivSelect3;

    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.ll_select3)
    FrameLayout llSelect3;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.gvChart)
    MyGridView gvChart;
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;

    /**
     * Starting at -1, below any list position, makes the first pick in each dropdown always count
     * as a change and trigger a content reload.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;

    private String[] select1s; //第一列下拉选择
    private String[] select2s;
    private String[] select3s;
    /**
     * Holds content rows and native express ads together. onDestroy scans this list to find the
     * ads it must destroy.
     */
    private ArrayList<Object> dataArrayList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;


    /**有 几个 选择 项*/
    private int getSelectNum() {
        // Counts selected items across every group. Each inner element is cast to
        // RankDetailTitleSelectItemBean, so any other element type throws ClassCastException.
        // rankItemGroup must be set before this is called. With no groups or no selected items the
        // result is 0.
        int hasSelectNum = 0;
        for (int i = 0; i < rankItemGroup.size(); i++) {
            for (int j = 0; j < rankItemGroup.get(i).getList().size(); j++) {
                RankDetailTitleBean.RankDetailTitleSelectItemBean bean = (RankDetailTitleBean.RankDetailTitleSelectItemBean) rankItemGroup.get(i).getList().get(j);
                if (bean.isSelected()) {
                    hasSelectNum++;
                }
            }
        }
        return hasSelectNum;
    }



    /**
     * 图表
     */
    private void chart() {
        // Visibility is flipped first. The lines after it read the new state, so the chart tab
        // turns selected and bold exactly when the chart list becomes visible.
        rvContentChart.setVisibility(rvContentChart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        tvChart.setTypeface(rvContentChart.getVisibility() == View.VISIBLE ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ivChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        llChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        // llTitle and gvChart each flip their own current state rather than following
        // rvContentChart. They stay in step with it only while their starting visibilities match
        // it.
        llTitle.setVisibility(llTitle.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        gvChart.setVisibility(gvChart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The analytics event is sent on every toggle, both entering and leaving chart mode.
        MobclickAgent.onEvent(this, "Rankingpagename_clickinchartmode");
    }

    /**
     * 第3个 下拉选项
     */
    private void select3() {
        // With null or empty options no popup is shown and the arrow does not rotate.
        if (select3s != null && select3s.length > 0) {
            new XPopup.Builder(this)
                    .atView(llSelect3)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .popupType(PopupType.Center)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated() {
                        }

                        @Override
                        public void beforeShow() {

                        }

                        @Override
                        public void onShow() {
                            // The arrow turns clockwise when the list opens and back anticlockwise
                            // on dismiss, so its direction always mirrors whether the popup is
                            // open.
                            ivSelect3.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                        }

                        @Override
                        public void onDismiss() {
                            ivSelect3.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }
                    })
                    .asAttachList(select3s, null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // Picking the entry that is already chosen does nothing, so no
                                    // repeated content request is sent.
                                    if (currentSelectIndex_3 != position) {
                                        currentSelectIndex_3 = position;
                                        // The popup was built from this same array, so position
                                        // always indexes inside it.
                                        tvSelect3.setText(select3s[currentSelectIndex_3]);
                                        //重新获取内容数据
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }




    /**
     * 第二个 下拉选项
     */
    private void select2() {
        if (select2s != null && select2s.length > 0) {
            new XPopup.Builder(this)
                    .atView(llSelect2)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .popupType(PopupType.Center)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated() {
                        }

                        @Override
                        public void beforeShow() {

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
                    })
                    .asAttachList(select2s, null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    if (currentSelectIndex_2 != position) {
                                        currentSelectIndex_2 = position;
                                        tvSelect2.setText(select2s[currentSelectIndex_2]);
                                        //重新获取内容数据
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }


    /**
     * 第一个 下拉选项
     */
    private void select1() {
        if (select1s != null && select1s.length > 0) {
            new XPopup.Builder(this)
                    .atView(llSelect1)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .popupType(PopupType.Center)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated() {
                        }

                        @Override
                        public void beforeShow() {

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
                    })
                    .asAttachList(select1s, null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    if (currentSelectIndex_1 != position) {
                                        currentSelectIndex_1 = position;
                                        tvSelect1.setText(select1s[currentSelectIndex_1]);
                                        //重新获取内容数据
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }

    SharePop mWindow;


    /**
     * 分享
     */
    private void share() {
        // A new popup is built on every call and replaces the previous mWindow. Clicks inside it
        // are handled by this activity's onClick.
        mWindow = new SharePop(this, this::onClick);
        // Shows the popup below llRight, aligned to its start edge, with no offset.
        PopupWindowCompat.showAsDropDown(mWindow, llRight, 0, 0, Gravity.START);
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void addView() {

    }

    private void getSharedPreferencesData() {

    }

    @Override
    protected void reGetData() {

    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void onDestroy() {
        // The list mixes content rows with TTNativeExpressAd objects, and only the ads are
        // destroyed. This runs before super.onDestroy so each ad is released before the base class
        // finishes tearing down the activity. A null or empty list skips the loop.
        if (dataArrayList != null && !dataArrayList.isEmpty())
            for (Object data : dataArrayList) {
                if (data instanceof TTNativeExpressAd)
                    ((TTNativeExpressAd) data).destroy();
            }
        super.onDestroy();
    }
}
