/*
 * Screen that lists the data entries of one rank and lets the user toggle each into a comparison.
 * rankID comes from the launching intent, and getData sets the title and configures the
 * SuperXRView list, whose onGetData callback posts the user id and rankID to the list endpoint.
 * Every onResume restarts the refresh, so the list is requested again each time the screen comes
 * to the front. Tapping a row's add button records its position and posts that entry's id to the
 * edit endpoint. The reply writes its status into the entry's compared field, redraws that row and
 * shows a toast.
 */
package com.dorrivik.shenshupaiming.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.AddCompareAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

@EnableDragToClose
public class AddCompareActivity extends BaseActivity {

    /**
     * Rank whose entries are listed; null when the intent has no extras or no "rankID" key.
     */
    private String rankID;

    /**
     * Adapter position of the last tapped add button. The edit response sets it again from the
     * tapped row's item when it arrives, so a later tap or a reload does not move the update.
     */
    private int currentAddIndex;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.sxrv_refresh)
    SuperXRView sxrvRefresh;

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the list to refresh each time the activity resumes, including right after creation.
        sxrvRefresh.startRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_compare);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void getData() {
        initTopBar();
        initAddCompare();
    }

    @Override
    protected void addView() {

    }

    /**
     * Local setup must run first: it reads rankID, which the list's data callback sends with each
     * request.
     */
    private void initAddCompare() {
        initAddCompareFromLocal();

        initAddCompareFromServer();
    }

    private void initAddCompareFromServer() {

    }

    private void initAddCompareFromLocal() {
        WindowUtils.darkThemeBar(this);

        getBundleData();

        getSharedPreferencesData();

        // The ids ll_compare and tv_add passed here are the two child views that onItemChildClick
        // tells apart.
        sxrvRefresh.init(true, true, true, new LinearLayoutManager(this),
                true, new AddCompareAdapter(R.layout.item_add_compare, new ArrayList<>()),
                BaseQuickAdapter.AnimationType.SlideInBottom, false, true, new int[]{R.id.ll_compare, R.id.tv_add}, new SuperXRView.SuperXRCallback() {
                    @Override
                    public <T> void onSuccess(@NotNull T t) {

                    }

                    @Override
                    public void onSuccess(@NotNull BaseListBean baseListBean) {

                    }

                    @Override
                    public void onGetData(int page) {
                        Map<String, String> listParams = new HashMap<>();
                        listParams.put("mid", BaseApplication.getInstance().getUserID());
                        // rankID may be null here; HashMap stores the null value as is.
                        listParams.put("rankId", rankID);
                        // Maps the response's list key to the key the list parser expects
                        Map<String, String> keysMap = new HashMap<>();
                        keysMap.put("\"rankDataList\":[", "\"dataList\":[");
                        sxrvRefresh.getDataByPost("http://203.0.113.1/api/service/rankDataList", listParams, keysMap);
                    }

                    @Override
                    public void onLoadMore(int page) {

                    }

                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        switch (view.getId()) {
                            case R.id.ll_compare:

                                break;
                            // Stores the tapped position before addRank reads the row at that
                            // index.
                            case R.id.tv_add:
                                currentAddIndex = position;
                                addRank();
                                break;
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }
                });


    }

    /**
     * Sends the toggle request for the entry at currentAddIndex; the returned status decides
     * whether it counts as added or removed, as setAddRankData shows.
     */
    private void addRank() {

        Map<String, String> listParams = new HashMap<>();
        listParams.put("mid", BaseApplication.getInstance().getUserID());
        // The entry is captured as final so the reply can find it again with indexOf, since the
        // list may change while the request is pending.
        final BaseListDataBean addItem = (BaseListDataBean) sxrvRefresh.getAdapter().getData().get(currentAddIndex);
        listParams.put("rankDataId", addItem.getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCompareEdit", listParams,
                new SpotsCallBack<EditRankCompareBean>(this) {
                    @Override
                    public void onSuccess(Response response, EditRankCompareBean result) {
                        if (result != null) {
                            // If the list no longer contains the entry, indexOf gives -1 and the
                            // reply is dropped rather than written to another row.
                            int index = sxrvRefresh.getAdapter().getData().indexOf(addItem);
                            if (index >= 0) {
                                currentAddIndex = index;
                                setAddRankData(result);
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }

                    @Override
                    public void onFailure(Request request, Exception ex) {
                        // Failures go to SpotsCallBack's own handling; onError is overridden to do
                        // nothing.
                        super.onFailure(request, ex);
                    }
                });
    }

    private void setAddRankData(EditRankCompareBean result) {
        ((BaseListDataBean) sxrvRefresh.getAdapter().getData().get(currentAddIndex)).setCompared(result.getStatus());
        sxrvRefresh.getAdapter().notifyItemChanged(currentAddIndex);
        // Example: status "1" shows the first message; any other value, or null, shows the second.
        Toast.makeText(this, !TextUtils.isEmpty(result.getStatus()) && "1".equals(result.getStatus()) ? "添加成功" : "删除成功"
                , Toast.LENGTH_SHORT).show();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // getString returns the given default, null, when the key is missing.
            rankID = bundle.getString("rankID", null);
        }
    }

    private void getSharedPreferencesData() {

    }

    private void initTopBar() {
        tvTitle.setText("添加对比");
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void registerReceiver() {

    }


    @Override
    protected void reGetData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * ButterKnife binds this to ll_left, so tapping it acts like the system back key.
     */
    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }
}
