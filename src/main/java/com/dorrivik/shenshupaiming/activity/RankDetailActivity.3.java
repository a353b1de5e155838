package com.dorrivik.shenshupaiming.activity;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@EnableDragToClose()
public class RankDetailActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.tv_compare)
    TextView tvCompare;//已经加为对比的条数
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;//下拉数据
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;//内容数据
    private String rankID;//排行ID
    //当前各个下拉选择的索引位置，-1表示全部
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    private int currentAddIndex;//添加对比的索引

    //点击添加或删除为对比项，刷新列表和对比的总条数
    private void addRank() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankDataId", rankDataList.get(currentAddIndex).getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCompareEdit", params, new SpotsCallBack<EditRankCompareBean>(this) {
            @Override
            public void onSuccess(Response response, EditRankCompareBean bean) {
                if (bean != null) {
                    setAddRankData(bean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //添加或删除对比成功后
    private void setAddRankData(EditRankCompareBean bean) {
        rankDataList.get(currentAddIndex).setCompared(bean.getStatus());
        rvContent.getAdapter().notifyItemChanged(currentAddIndex);
        tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) + 1));
        Toast.makeText(this, !TextUtils.isEmpty(bean.getStatus()) && "1".equals(bean.getStatus()) ? "添加成功" : "删除成功", Toast.LENGTH_SHORT).show();
    }

    //获取排行详情数据，已选下拉项的ID以逗号拼接
    private void getRankDetailContentData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankId", rankID);
        String drops = "";
        if (currentSelectIndex_1 != -1) {
            drops = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            if (currentSelectIndex_1 != -1) {
                drops = drops + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
            } else {
                drops = dropList.get(1).getData().get(currentSelectIndex_2).getId();
            }
        }
        if (currentSelectIndex_3 != -1) {
            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                drops = dropList.get(2).getData().get(currentSelectIndex_3).getId();
            } else {
                drops = drops + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
            }
        }
        if (!TextUtils.isEmpty(drops)) params.put("drops", drops);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankDetails", params, new SpotsCallBack<RankDetailContentBean>(this) {
            @Override
            public void onSuccess(Response response, RankDetailContentBean bean) {
                if (bean != null) {
                    setRankDetailContentData(bean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
