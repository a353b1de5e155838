package com.dorrivik.shenshupaiming.activity;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.PopupWindowCompat;

import butterknife.BindView;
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
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose
public class RankDetailActivity extends BaseActivity {


    @BindView(R.id.ll_right)
    LinearLayout llRight;
    SharePop mWindow;

    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.ll_select3)
    LinearLayout llSelect3;

    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;

    private String[] select2s;
    private String[] select3s;
    private String[] select1s;

    /**
     * -1 means no option picked yet, so the first pick from any list always differs and triggers a
     * reload.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.iv_select3)
    ImageView ivSelect3;

    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;



    /**
     * 图表显示
     */
    private void chart(){
        // Flip the chart list first; the lines below read its new visibility, so they must come
        // after this toggle or the highlight would show the old state.
        rvContentChart.setVisibility(rvContentChart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvChart.setSelected(rvContentChart.getVisibility()==View.VISIBLE);
        tvChart.setTypeface(rvContentChart.getVisibility()==View.VISIBLE ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ivChart.setSelected(rvContentChart.getVisibility()==View.VISIBLE);
        llChart.setSelected(rvContentChart.getVisibility()==View.VISIBLE);
    }

    private void select3(){
        // With no options loaded the dropdown is not opened at all, so tapping the filter before
        // its data arrives does nothing.
        if(select3s==null || select3s.length<1) return;
        new XPopup.Builder(this)
                .atView(llSelect3)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {}
                    @Override
                    public void beforeShow(){}
                    @Override
                    public void onShow() {
                        // The arrow turns one way while the list is open and turns back when it
                        // closes, so every show must be paired with a dismiss.
                        ivSelect3.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }
                    @Override
                    public void onDismiss() {
                        ivSelect3.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }
                    @Override
                    public boolean onBackPressed() { return false;}
                })
                .asAttachList(select3s, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Picking the option already shown does nothing, so the content is
                        // reloaded only when the choice actually changes.
                        if(currentSelectIndex_3!=position){
                            currentSelectIndex_3 = position;
                            // The label is taken from the array by the stored index rather than
                            // from the text passed in.
                            tvSelect3.setText(select3s[currentSelectIndex_3]);
                            getRankDetailContentData();
                        }
                    }
                })
                .show();
    }

    private void select2(){
        // Same guard as the third filter: a null or empty list opens nothing.
        if(select2s==null || select2s.length<1) return;
        new XPopup.Builder(this)
                .atView(llSelect2)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {}
                    @Override
                    public void beforeShow(){}
                    @Override
                    public void onShow() {
                        ivSelect2.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }
                    @Override
                    public void onDismiss() {
                        ivSelect2.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }
                    @Override
                    public boolean onBackPressed() { return false;}
                })
                .asAttachList(select2s, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Reload only on a changed choice; the index starts at -1, so the first
                        // pick always counts.
                        if(currentSelectIndex_2!=position){
                            currentSelectIndex_2 = position;
                            tvSelect2.setText(select2s[currentSelectIndex_2]);
                            getRankDetailContentData();
                        }
                    }
                })
                .show();
    }

    private void select1(){
        // Same guard as the other filters: a null or empty list opens nothing.
        if(select1s==null || select1s.length<1) return;
        new XPopup.Builder(this)
                .atView(llSelect1)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {}
                    @Override
                    public void beforeShow(){}
                    @Override
                    public void onShow() {
                        ivSelect1.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }
                    @Override
                    public void onDismiss() {
                        ivSelect1.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }
                    @Override
                    public boolean onBackPressed() { return false;}
                })
                .asAttachList(select1s, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Reload only on a changed choice; the index starts at -1, so the first
                        // pick always counts.
                        if(currentSelectIndex_1!=position){
                            currentSelectIndex_1 = position;
                            tvSelect1.setText(select1s[currentSelectIndex_1]);
                            getRankDetailContentData();
                        }
                    }
                })
                .show();
    }

    private void share(){
        // A new share popup is built on every call, and its clicks go to this activity's onClick.
        mWindow = new SharePop(this,this::onClick);
        // Drops the popup below the right-hand header area with no offset, aligned to its start
        // edge.
        PopupWindowCompat.showAsDropDown(mWindow,llRight,0,0, Gravity.START);
    }

    @Override
    protected void addView() {
    }

    @Override
    protected void findView() {
    }

    private void getSharedPreferencesData() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void registerReceiver() {
    }

    @Override
    protected void reGetData() {

    }

}
