/*
 * Wraps an XRefreshView pull-to-refresh around a RecyclerView and a no-data TextView, and drives
 * page-numbered loading through the shared currentIndex and maxIndex fields. Pulling down sets
 * currentIndex to 1 and pulling up increments it. Either way the SuperXRCallback is then asked via
 * onGetData to fetch that page. Results come back through setData, onSuccess or the built-in
 * getDataByPost* requests, which store the total page count and then replace the list on page 1 or
 * append on later pages. Failures step currentIndex back one page. Every path that fills the list
 * casts the RecyclerView's adapter to BaseQuickAdapter, so init or a setAdapter overload must
 * attach one first.
 */
package com.dorrivik.shenshupaiming.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.LogUtils;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 封装后的xrv_refresh
 */
public class SuperXRView extends MyViewGroup {

    /**
     * Kept from the constructor; it is used to inflate the layout, to show the end-of-list Toast,
     * and as the context handed to OkHttpHelper and SpotsCallBack in the request methods.
     */
    private Context context;

    /**
     * The four views below are looked up once in initView from the inflated view_super_xrv layout;
     * the listeners in setListener and init are attached to those same instances.
     */
    private FrameLayout fl_superXRV;
    private XRefreshView xrv_refresh;
    private RecyclerView rv_content;
    private TextView tv_noData;

    /**
     * Total page count from the last response's totalPage; it stays 0 until a response arrives or
     * when totalPage is empty, and onLoadMore refuses any page above it.
     */
    private int maxIndex;//最大页码数
    /**
     * Page currently requested or shown. It is 0 before the first refresh and 1 right after one,
     * and the response handlers and setData compare it with 1 to choose between replacing and
     * appending.
     */
    private int currentIndex;//当前页面索引

    /**
     * Receiver of refresh, load-more, scroll, page and child-click events. It may be null, so
     * every forwarding site checks it when the event fires rather than when the listener was
     * created.
     */
    private SuperXRCallback callback;

    public SuperXRView(Context context) {
        super(context);
        // Stored before initView because initView inflates the layout with this context; the other
        // constructors keep the same order.
        this.context = context;
        initView();
    }

    public SuperXRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SuperXRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public SuperXRView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the root's own layout_ attributes from XML are not
        // applied; the explicit params passed to addView below make it fill this view instead.
        View view = View.inflate(context, R.layout.view_super_xrv, null);
        fl_superXRV = view.findViewById(R.id.fl_superXRV);
        xrv_refresh = view.findViewById(R.id.xrv_refresh);
        rv_content = view.findViewById(R.id.rv_content);
        tv_noData = view.findViewById(R.id.tv_noData);
        // Must run after the findViewById calls above, because the listener it installs calls
        // stopLoadMore on xrv_refresh.
        setListener();
        // -1 by -1 is MATCH_PARENT in both directions, so the inflated layout fills this view.
        addView(view, new ViewGroup.MarginLayoutParams(-1, -1));
    }

    private void setListener() {
        // Only onRefresh() and onLoadMore(boolean) carry logic here; the other XRefreshView
        // callbacks are left empty.
        xrv_refresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onRefresh() {//下拉刷新

                // Reset to page 1 before notifying, so onGetData receives 1 and the response that
                // follows takes the currentIndex == 1 branch, replacing the list instead of
                // appending to it.
                currentIndex = 1;

                if (callback != null) {
                    // onRefresh is called before onGetData, so the callback can reset its own
                    // state before it is asked to fetch page 1.
                    callback.onRefresh();
                    callback.onGetData(currentIndex);
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {//上拉加载更多

                // Advanced before the bound check. With maxIndex 3 and currentIndex 2 it becomes
                // 3, which passes, so page 3 is requested. From 3 it becomes 4 and falls into the
                // else branch.
                currentIndex++;

                // Before any response has set maxIndex it is still 0, so a pull-up at that point
                // always takes the else branch.
                if (currentIndex <= maxIndex) {
                    if (callback != null) {
                        callback.onLoadMore(currentIndex);
                        callback.onGetData(currentIndex);
                    }
                } else {
                    // Ends the footer's loading state here because no request is made, so no
                    // response handler will stop it.
                    xrv_refresh.stopLoadMore(true);
                    Toast.makeText(context, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRelease(float direction) {

            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    // 开始刷新，外界调用
    public void startRefresh() {
        // Starts XRefreshView's header refresh. This method does not touch currentIndex itself;
        // resetting to page 1 and calling onGetData are left to the onRefresh listener set up in
        // setListener.
        xrv_refresh.startRefresh();
    }

    /**
     * 初始化列表
     *
     * @param pullRefreshEnable  是否允许下拉刷新
     * @param pullLoadEnable     是否允许加载更多数据
     * @param isHasFixedSize     RecyclerView是否固定大小
     * @param layoutManager      RecyclerView的LayoutManager
     * @param pagerSnap          是否分页snap
     * @param adapter            提供数据的adapter
     * @param animationType      RecyclerView显示动画
     *                           ScaleIn：由小到大 AlphaIn：从无到有 SlideInBottom：从下到上 SlideInLeft：从左到右 SlideInRight：从右到左
     * @param animationFirstOnly 动画是否只有列表第一次初始化加载显示
     * @param animationEnable    是否开启动画
     * @param childClickViewId   子条目点击的view id，-1表示不设置
     * @param callback           xrv_refresh操作后的回调接口
     */
    public void init(boolean pullRefreshEnable, boolean pullLoadEnable, boolean isHasFixedSize, @NotNull RecyclerView.LayoutManager layoutManager, boolean pagerSnap, @NotNull BaseQuickAdapter adapter, @NotNull BaseQuickAdapter.AnimationType animationType, boolean animationFirstOnly, boolean animationEnable, @IdRes int childClickViewId, @NotNull SuperXRCallback callback) {
        // Stored first so the listeners created below, which read getCallback() when events fire,
        // have a receiver from the start.
        this.callback = callback;
        xrv_refresh.setPullRefreshEnable(pullRefreshEnable);
        xrv_refresh.setPullLoadEnable(pullLoadEnable);
        rv_content.setHasFixedSize(isHasFixedSize);
        rv_content.setLayoutManager(layoutManager);

        if (pagerSnap) {
            // Clears any fling listener already on the RecyclerView.
            // SnapHelper.attachToRecyclerView throws IllegalStateException when one is set, as it
            // would be after an earlier init with pagerSnap enabled.
            rv_content.setOnFlingListener(null);

            // LinearSnapHelper settles on the item whose center is nearest the RecyclerView's
            // center after a drag or fling, giving page-like stops.
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rv_content);

            // Scroll listeners are added, not replaced, so each call to init adds one more, and
            // every later scroll event is forwarded once per listener.
            rv_content.addOnScrollListener(new PagerSnapListener(snapHelper, new OnPagerSnapChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    LogUtils.e("[addOnScrollListener]", "[onPageSelected][position]" + position);
                    // getCallback() is read when the event fires, so a callback set later through
                    // setCallback or a setAdapter overload receives these events.
                    if (getCallback() != null) {
                        getCallback().onPageSelected(position);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LogUtils.e("[addOnScrollListener]", "[onScrolled][dx]" + dx + "[dy]" + dy);
                    if (getCallback() != null) {
                        getCallback().onScrolled(recyclerView, dx, dy);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    LogUtils.e("[addOnScrollListener]", "[onScrollStateChanged][newState]" + newState);
                    if (getCallback() != null) {
                        getCallback().onScrollStateChanged(recyclerView, newState);
                    }
                }
            }));
        } else {
            // Without snapping, this listener has no notion of a selected page, so it forwards
            // only scroll deltas and state changes.
            rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LogUtils.e("[addOnScrollListener]", "[onScrolled][dx]" + dx + "[dy]" + dy);
                    if (getCallback() != null) {
                        getCallback().onScrolled(recyclerView, dx, dy);
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LogUtils.e("[addOnScrollListener]", "[onScrollStateChanged][newState]" + newState);
                    if (getCallback() != null) {
                        getCallback().onScrollStateChanged(recyclerView, newState);
                    }
                }
            });
        }

        // Animation settings are applied to the adapter before it is attached in the last step.
        adapter.setAnimationEnable(animationEnable);
        adapter.setAnimationFirstOnly(animationFirstOnly);
        adapter.setAnimationWithDefault(animationType);
        // -1 means no child-click view. Any other id is registered and its clicks are forwarded to
        // the current callback.
        if (childClickViewId != -1) {
            adapter.addChildClickViewIds(childClickViewId);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (getCallback() != null) {
                        getCallback().onItemChildClick(adapter, view, position);
                    }
                }
            });
        }
        // Attached last, after the layout manager, the snap helper and the adapter options are in
        // place.
        rv_content.setAdapter(adapter);
    }

    /**
     * Same setup as the single-id init, but it takes several child-click ids, for item layouts
     * with more than one clickable child; null instead of -1 means none.
     */
    public void init(boolean pullRefreshEnable, boolean pullLoadEnable, boolean isHasFixedSize, @NotNull RecyclerView.LayoutManager layoutManager, boolean pagerSnap, @NotNull BaseQuickAdapter adapter, @NotNull BaseQuickAdapter.AnimationType animationType, boolean animationFirstOnly, boolean animationEnable, @IdRes int[] childClickViewIds, @NotNull SuperXRCallback callback) {
        this.callback = callback;
        xrv_refresh.setPullRefreshEnable(pullRefreshEnable);
        xrv_refresh.setPullLoadEnable(pullLoadEnable);
        rv_content.setHasFixedSize(isHasFixedSize);
        rv_content.setLayoutManager(layoutManager);

        if (pagerSnap) {
            rv_content.setOnFlingListener(null);

            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rv_content);

            rv_content.addOnScrollListener(new PagerSnapListener(snapHelper, new OnPagerSnapChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    LogUtils.e("[addOnScrollListener]", "[onPageSelected][position]" + position);
                    if (getCallback() != null) {
                        getCallback().onPageSelected(position);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LogUtils.e("[addOnScrollListener]", "[onScrolled][dx]" + dx + "[dy]" + dy);
                    if (getCallback() != null) {
                        getCallback().onScrolled(recyclerView, dx, dy);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    LogUtils.e("[addOnScrollListener]", "[onScrollStateChanged][newState]" + newState);
                    if (getCallback() != null) {
                        getCallback().onScrollStateChanged(recyclerView, newState);
                    }
                }
            }));
        } else {
            rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LogUtils.e("[addOnScrollListener]", "[onScrolled][dx]" + dx + "[dy]" + dy);
                    if (getCallback() != null) {
                        getCallback().onScrolled(recyclerView, dx, dy);
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LogUtils.e("[addOnScrollListener]", "[onScrollStateChanged][newState]" + newState);
                    if (getCallback() != null) {
                        getCallback().onScrollStateChanged(recyclerView, newState);
                    }
                }
            });
        }

        // Sets the animation type, the first-only flag and the enable flag, in the opposite order
        // from the single-id overload.
        adapter.setAnimationWithDefault(animationType);
        adapter.setAnimationFirstOnly(animationFirstOnly);
        adapter.setAnimationEnable(animationEnable);
        // A null array skips child-click registration entirely, while an empty array still
        // installs the forwarding listener.
        if (childClickViewIds != null) {
            adapter.addChildClickViewIds(childClickViewIds);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (getCallback() != null) {
                        getCallback().onItemChildClick(adapter, view, position);
                    }
                }
            });
        }
        rv_content.setAdapter(adapter);
    }

    /**
     * 设置SuperXRView基本环境
     */
    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        // Toggles at runtime whether a pull-down can start a refresh; pull-up loading is toggled
        // separately below.
        xrv_refresh.setPullRefreshEnable(pullRefreshEnable);
    }

    public void setPullLoadEnable(boolean pullLoadEnable) {
        xrv_refresh.setPullLoadEnable(pullLoadEnable);
    }

    public void setHasFixedSize(boolean isHasFixedSize) {
        rv_content.setHasFixedSize(isHasFixedSize);
    }

    /**
     * RecyclerView 布局管理
     */
    public void setLayoutManager(@NotNull RecyclerView.LayoutManager layoutManager) {
        rv_content.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return rv_content.getLayoutManager();
    }

    /**
     * 设置adapter
     */
    public void setAdapter(@NotNull BaseQuickAdapter adapter) {
        // Leaves the callback, animation and child-click settings as they were, so an existing
        // callback keeps receiving refresh and scroll events.
        rv_content.setAdapter(adapter);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter, @NotNull SuperXRCallback callback) {
        // Replaces the stored callback, so listeners created earlier in init now forward to this
        // one as well.
        this.callback = callback;
        rv_content.setAdapter(adapter);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter, @IdRes int childClickViewId, @NotNull SuperXRCallback callback) {
        this.callback = callback;
        // Registers the id with the adapter and installs a listener that forwards clicks to
        // whatever callback is current at click time.
        adapter.addChildClickViewIds(childClickViewId);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (getCallback() != null) {
                    getCallback().onItemChildClick(adapter, view, position);
                }
            }
        });
        rv_content.setAdapter(adapter);
    }

    /**
     * 有且只有在需要onItemChildClick 且使用了多条目布局时才使用该方法
     * 方法主要是针对多条目布局的onItemChildClick，如果不存在多条布局，使用上面一个的方法就可以了
     */
    public void setAdapter(@NotNull BaseQuickAdapter adapter, @IdRes int[] childClickViewIds, @NotNull SuperXRCallback callback) {
        this.callback = callback;
        // Every id in the array is registered, so one listener handles clicks on several child
        // views, for example different views in different item types.
        adapter.addChildClickViewIds(childClickViewIds);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (getCallback() != null) {
                    getCallback().onItemChildClick(adapter, view, position);
                }
            }
        });
        rv_content.setAdapter(adapter);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable) {
        // Only the animation switch is set; the callback is left unchanged.
        adapter.setAnimationEnable(animationEnable);
        rv_content.setAdapter(adapter);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable, @NotNull SuperXRCallback callback) {
        this.callback = callback;
        adapter.setAnimationEnable(animationEnable);
        rv_content.setAdapter(adapter);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable, @IdRes int childClickViewId, @NotNull SuperXRCallback callback) {
        this.callback = callback;
        adapter.setAnimationEnable(animationEnable);
        adapter.addChildClickViewIds(childClickViewId);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (getCallback() != null) {
                    getCallback().onItemChildClick(adapter, view, position);
                }
            }
        });
        rv_content.setAdapter(adapter);
    }

    /**
     * 有且只有在需要onItemChildClick 且使用了多条目布局时才使用该方法
     * 方法主要是针对多条目布局的onItemChildClick，如果不存在多条布局，使用上面一个的方法就可以了
     */
    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable, @IdRes int[] childClickViewIds, @NotNull SuperXRCallback callback) {
        this.callback = callback;
        adapter.setAnimationEnable(animationEnable);
        adapter.addChildClickViewIds(childClickViewIds);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (getCallback() != null) {
                    getCallback().onItemChildClick(adapter, view, position);
                }
            }
        });
        rv_content.setAdapter(adapter);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable, boolean animationFirstOnly) {
        adapter.setAnimationEnable(animationEnable);
        // The first-only flag controls whether the adapter's item animation plays only the first
        // time a position is shown.
        adapter.setAnimationFirstOnly(animationFirstOnly);
        rv_content.setAdapter(adapter);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable, boolean animationFirstOnly, @NotNull SuperXRCallback callback) {
        this.callback = callback;
        adapter.setAnimationEnable(animationEnable);
        adapter.setAnimationFirstOnly(animationFirstOnly);
        rv_content.setAdapter(adapter);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable, boolean animationFirstOnly, @IdRes int childClickViewId, @NotNull SuperXRCallback callback) {
        this.callback = callback;
        adapter.setAnimationEnable(animationEnable);
        adapter.setAnimationFirstOnly(animationFirstOnly);
        adapter.addChildClickViewIds(childClickViewId);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (getCallback() != null) {
                    getCallback().onItemChildClick(adapter, view, position);
                }
            }
        });
        rv_content.setAdapter(adapter);
    }

    /**
     * 有且只有在需要onItemChildClick 且使用了多条目布局时才使用该方法
     * 方法主要是针对多条目布局的onItemChildClick，如果不存在多条布局，使用上面一个的方法就可以了
     */
    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable, boolean animationFirstOnly, @IdRes int[] childClickViewIds, @NotNull SuperXRCallback callback) {
        this.callback = callback;
        adapter.setAnimationEnable(animationEnable);
        adapter.setAnimationFirstOnly(animationFirstOnly);
        adapter.addChildClickViewIds(childClickViewIds);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (getCallback() != null) {
                    getCallback().onItemChildClick(adapter, view, position);
                }
            }
        });
        rv_content.setAdapter(adapter);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable, boolean animationFirstOnly, @NotNull BaseQuickAdapter.AnimationType animationType) {
        adapter.setAnimationEnable(animationEnable);
        adapter.setAnimationFirstOnly(animationFirstOnly);
        // setAnimationWithDefault selects one of BaseQuickAdapter's built-in animations by type,
        // such as ScaleIn or SlideInLeft.
        adapter.setAnimationWithDefault(animationType);
        rv_content.setAdapter(adapter);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable, boolean animationFirstOnly, @NotNull BaseQuickAdapter.AnimationType animationType, @NotNull SuperXRCallback callback) {
        this.callback = callback;
        adapter.setAnimationEnable(animationEnable);
        adapter.setAnimationFirstOnly(animationFirstOnly);
        adapter.setAnimationWithDefault(animationType);
        rv_content.setAdapter(adapter);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable, boolean animationFirstOnly, @NotNull BaseQuickAdapter.AnimationType animationType, @IdRes int childClickViewId, @NotNull SuperXRCallback callback) {
        this.callback = callback;
        adapter.setAnimationEnable(animationEnable);
        adapter.setAnimationFirstOnly(animationFirstOnly);
        adapter.setAnimationWithDefault(animationType);
        adapter.addChildClickViewIds(childClickViewId);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (getCallback() != null) {
                    getCallback().onItemChildClick(adapter, view, position);
                }
            }
        });
        rv_content.setAdapter(adapter);
    }

    /**
     * 有且只有在需要onItemChildClick 且使用了多条目布局时才使用该方法
     * 方法主要是针对多条目布局的onItemChildClick，如果不存在多条布局，使用上面一个的方法就可以了
     */
    public void setAdapter(@NotNull BaseQuickAdapter adapter, boolean animationEnable, boolean animationFirstOnly, @NotNull BaseQuickAdapter.AnimationType animationType, @IdRes int[] childClickViewIds, @NotNull SuperXRCallback callback) {
        // The fullest overload: it sets the callback, all three animation settings and several
        // child-click ids before attaching the adapter.
        this.callback = callback;
        adapter.setAnimationEnable(animationEnable);
        adapter.setAnimationFirstOnly(animationFirstOnly);
        adapter.setAnimationWithDefault(animationType);
        adapter.addChildClickViewIds(childClickViewIds);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (getCallback() != null) {
                    getCallback().onItemChildClick(adapter, view, position);
                }
            }
        });
        rv_content.setAdapter(adapter);
    }

    /**
     * BaseQuickAdapter独有
     */
    public BaseQuickAdapter getAdapter() {
        // The cast assumes rv_content holds a BaseQuickAdapter; any other adapter type throws
        // ClassCastException, and null is returned when no adapter is set.
        return (BaseQuickAdapter) rv_content.getAdapter();
    }

    /**
     * BaseQuickAdapter独有
     */
    public void setAnimationEnable(boolean animationEnable) {
        ((BaseQuickAdapter) rv_content.getAdapter()).setAnimationEnable(animationEnable);
    }

    /**
     * BaseQuickAdapter独有
     */
    public boolean getAnimationEnable() {
        // This and the neighbouring adapter passthroughs dereference the adapter, so they throw
        // NullPointerException if called before an adapter is attached.
        return ((BaseQuickAdapter) rv_content.getAdapter()).getAnimationEnable();
    }

    /**
     * BaseQuickAdapter独有
     */
    public void setAnimationFirstOnly(boolean animationFirstOnly) {
        ((BaseQuickAdapter) rv_content.getAdapter()).setAnimationFirstOnly(animationFirstOnly);
    }

    /**
     * BaseQuickAdapter独有
     */
    public boolean isAnimationFirstOnly() {
        return ((BaseQuickAdapter) rv_content.getAdapter()).isAnimationFirstOnly();
    }

    /**
     * BaseQuickAdapter独有
     */
    public void setAnimationWithDefault(@NotNull BaseQuickAdapter.AnimationType animationType) {
        ((BaseQuickAdapter) rv_content.getAdapter()).setAnimationWithDefault(animationType);
    }

    /**
     * BaseQuickAdapter独有
     */
    public BaseAnimation getAdapterAnimation() {
        return ((BaseQuickAdapter) rv_content.getAdapter()).getAdapterAnimation();
    }

    /**
     * BaseQuickAdapter独有
     */
    public void addChildClickViewIds(@IdRes int id) {
        ((BaseQuickAdapter) rv_content.getAdapter()).addChildClickViewIds(id);
        ((BaseQuickAdapter) rv_content.getAdapter()).setOnItemChildClickListener(new OnItemChildClickListener() {
            // This listener replaces any child-click listener installed by init or setAdapter. It
            // reads the callback field directly, which yields the same receiver as getCallback().
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (callback != null) callback.onItemChildClick(adapter, view, position);
            }
        });
    }

    /**
     * BaseQuickAdapter独有
     */
    public void addChildClickViewIds(@IdRes int[] ids) {
        ((BaseQuickAdapter) rv_content.getAdapter()).addChildClickViewIds(ids);
        ((BaseQuickAdapter) rv_content.getAdapter()).setOnItemChildClickListener(new OnItemChildClickListener() {
            // Same as the single-id version: it registers every id in the array and replaces the
            // adapter's child-click listener.
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (callback != null) callback.onItemChildClick(adapter, view, position);
            }
        });
    }

    /**
     * 请求失败时停止刷新和加载
     */
    public void onFailure(Request request, Exception e) {
        // Undoes the increment from onLoadMore so the next pull-up asks for the same page. If
        // loading page 3 fails, currentIndex drops to 2 and the next pull-up requests 3 again.
        // Page 1 is never stepped below 1.
        if (currentIndex > 1) currentIndex--;
        xrv_refresh.stopRefresh(false);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
        // Both animations are stopped because the failed request may have come from either a
        // refresh or a load-more.
        xrv_refresh.stopLoadMore(true);
    }

    /**
     * 请求成功时停止刷新和加载，并填充列表数据
     */
    public void onSuccess(@NotNull Response response, @NotNull BaseListBean result) {
        xrv_refresh.stopRefresh(true);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
        xrv_refresh.stopLoadMore(true);

        String totalPage = result.getTotalPage();
        // An empty or null totalPage counts as 0 pages, which makes every later pull-up stop at
        // once. A non-numeric value makes Integer.parseInt throw NumberFormatException.
        maxIndex = TextUtils.isEmpty(totalPage) ? 0 : Integer.parseInt(totalPage);
        ArrayList<BaseListDataBean> dataBeans = result.getDataList();
        // On page 1 the list is replaced even when the response has no rows, so a refresh clears
        // old rows. This method leaves tv_noData and the callback untouched, unlike the request
        // methods below.
        if (currentIndex == 1) {//刷新
            ((BaseQuickAdapter) rv_content.getAdapter()).setList(dataBeans == null ? new ArrayList<>() : dataBeans);
        } else {//加载更多
            // A later page with no rows appends nothing and leaves the rows already shown.
            if (dataBeans != null && !dataBeans.isEmpty()) {
                ((BaseQuickAdapter) rv_content.getAdapter()).addData(dataBeans);
            }
        }
    }

    /**
     * 请求出错时停止刷新和加载
     */
    public void onError(Response response, int code, Exception e) {
        // Same rollback and animation stop as onFailure, for a response that arrived with an error
        // code.
        if (currentIndex > 1) currentIndex--;
        xrv_refresh.stopRefresh(false);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
        xrv_refresh.stopLoadMore(true);
    }

    /**
     * post_json：请求成功后自动填充列表数据，并回调onSuccess()
     */
    public void getDataByPostWithJson(@NotNull String post_url, @NotNull Map<String, Object> params) {
        // Sends params as a JSON body through OkHttpHelper. The handlers below repeat the steps of
        // this class's public onFailure, onSuccess and onError, and on success also hide tv_noData
        // and forward the result to the callback.
        OkHttpHelper.getInstance().post_json(context, post_url, params, new SpotsCallBack<BaseListBean>(context) {

            @Override
            public void onFailure(Request request, Exception e) {
                // The superclass handler runs first, then the page rollback and the animation
                // stop.
                super.onFailure(request, e);
                if (currentIndex > 1) currentIndex--;
                xrv_refresh.stopRefresh(false);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, BaseListBean result) {
                xrv_refresh.stopRefresh(true);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);

                // Same page-count rule as setData: an empty totalPage means 0 pages.
                String totalPage = result.getTotalPage();
                maxIndex = TextUtils.isEmpty(totalPage) ? 0 : Integer.parseInt(totalPage);
                ArrayList<BaseListDataBean> dataBeans = result.getDataList();
                // Empty or missing data: page 1 clears the list, while a later page changes
                // nothing.
                if (dataBeans == null || dataBeans.isEmpty()) {//没有数据
                    if (currentIndex == 1) {
                        ((BaseQuickAdapter) rv_content.getAdapter()).setList(new ArrayList<>());
                    }
                } else {
                    if (currentIndex == 1) {//刷新
                        // The no-data label is hidden only when page 1 brings rows. The empty
                        // branch above does not show it, so callers use hasData for that.
                        tv_noData.setVisibility(View.GONE);
                        ((BaseQuickAdapter) rv_content.getAdapter()).setList(dataBeans);
                    } else {//加载更多
                        ((BaseQuickAdapter) rv_content.getAdapter()).addData(dataBeans);
                    }
                }

                // With a BaseListBean argument, Java picks onSuccess(BaseListBean) over the
                // generic onSuccess(T) because it is the more specific overload. It runs after the
                // list has already been updated.
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                // Same rollback and animation stop as onFailure.
                if (currentIndex > 1) currentIndex--;
                xrv_refresh.stopRefresh(false);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);
            }
        });
    }

    /**
     * post_json（带请求头）：请求成功后自动填充列表数据，并回调onSuccess()
     */
    public void getDataByPostWithJson(@NotNull String post_url, @NotNull Map<String, Object> params, @NotNull Map<String, String> header) {
        // Same as the JSON request above, with the extra header map passed through to
        // OkHttpHelper.
        OkHttpHelper.getInstance().post_json(context, post_url, params, header, new SpotsCallBack<BaseListBean>(context) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                if (currentIndex > 1) currentIndex--;
                xrv_refresh.stopRefresh(false);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, BaseListBean result) {
                xrv_refresh.stopRefresh(true);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);

                String totalPage = result.getTotalPage();
                maxIndex = TextUtils.isEmpty(totalPage) ? 0 : Integer.parseInt(totalPage);
                ArrayList<BaseListDataBean> dataBeans = result.getDataList();
                if (dataBeans == null || dataBeans.isEmpty()) {//没有数据
                    if (currentIndex == 1) {
                        ((BaseQuickAdapter) rv_content.getAdapter()).setList(new ArrayList<>());
                    }
                } else {
                    if (currentIndex == 1) {//刷新
                        tv_noData.setVisibility(View.GONE);
                        ((BaseQuickAdapter) rv_content.getAdapter()).setList(dataBeans);
                    } else {//加载更多
                        ((BaseQuickAdapter) rv_content.getAdapter()).addData(dataBeans);
                    }
                }

                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                if (currentIndex > 1) currentIndex--;
                xrv_refresh.stopRefresh(false);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);
            }
        });
    }

    /**
     * post：请求成功后自动填充列表数据，并回调onSuccess()
     */
    public void getDataByPost(@NotNull String post_url, @NotNull Map<String, String> params) {
        // Uses OkHttpHelper.post with String-valued params instead of post_json with Object
        // values; the response handling matches getDataByPostWithJson.
        OkHttpHelper.getInstance().post(context, post_url, params, new SpotsCallBack<BaseListBean>(context) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                if (currentIndex > 1) currentIndex--;
                xrv_refresh.stopRefresh(false);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, BaseListBean result) {
                xrv_refresh.stopRefresh(true);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);

                String totalPage = result.getTotalPage();
                maxIndex = TextUtils.isEmpty(totalPage) ? 0 : Integer.parseInt(totalPage);
                ArrayList<BaseListDataBean> dataBeans = result.getDataList();
                if (dataBeans == null || dataBeans.isEmpty()) {//没有数据
                    if (currentIndex == 1) {
                        ((BaseQuickAdapter) rv_content.getAdapter()).setList(new ArrayList<>());
                    }
                } else {
                    if (currentIndex == 1) {//刷新
                        tv_noData.setVisibility(View.GONE);
                        ((BaseQuickAdapter) rv_content.getAdapter()).setList(dataBeans);
                    } else {//加载更多
                        ((BaseQuickAdapter) rv_content.getAdapter()).addData(dataBeans);
                    }
                }

                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                if (currentIndex > 1) currentIndex--;
                xrv_refresh.stopRefresh(false);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);
            }
        });
    }

    /**
     * post（带请求头）：请求成功后自动填充列表数据，并回调onSuccess()
     */
    public void getDataByPost(@NotNull String post_url, @NotNull Map<String, String> params, @NotNull Map<String, String> header) {
        // Header variant of getDataByPost, with identical response handling.
        OkHttpHelper.getInstance().post(context, post_url, params, header, new SpotsCallBack<BaseListBean>(context) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                if (currentIndex > 1) currentIndex--;
                xrv_refresh.stopRefresh(false);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, BaseListBean result) {
                xrv_refresh.stopRefresh(true);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);

                String totalPage = result.getTotalPage();
                maxIndex = TextUtils.isEmpty(totalPage) ? 0 : Integer.parseInt(totalPage);
                ArrayList<BaseListDataBean> dataBeans = result.getDataList();
                if (dataBeans == null || dataBeans.isEmpty()) {//没有数据
                    if (currentIndex == 1) {
                        ((BaseQuickAdapter) rv_content.getAdapter()).setList(new ArrayList<>());
                    }
                } else {
                    if (currentIndex == 1) {//刷新
                        tv_noData.setVisibility(View.GONE);
                        ((BaseQuickAdapter) rv_content.getAdapter()).setList(dataBeans);
                    } else {//加载更多
                        ((BaseQuickAdapter) rv_content.getAdapter()).addData(dataBeans);
                    }
                }

                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                if (currentIndex > 1) currentIndex--;
                xrv_refresh.stopRefresh(false);//false是刷新失败，头部不会停留; true是刷新成功，头部会有短暂的停留
                xrv_refresh.stopLoadMore(true);
            }
        });
    }

    /**
     * 根据当前页码填充列表数据：第一页替换，之后的页追加
     */
    public void setData(@NotNull BaseListBean data) {
        // For callers that run their own request. currentIndex must still hold the page that was
        // requested, because it alone decides between replacing and appending.
        String totalPage = data.getTotalPage();
        // For example, totalPage "5" gives maxIndex 5, so pull-ups continue until currentIndex
        // would become 6.
        maxIndex = TextUtils.isEmpty(totalPage) ? 0 : Integer.parseInt(totalPage);
        ArrayList<BaseListDataBean> dataBeans = data.getDataList();
        if (currentIndex == 1) {//刷新
            // A refresh with no rows clears the list but does not make tv_noData visible.
            if (dataBeans == null || dataBeans.isEmpty()) {//没有数据
                ((BaseQuickAdapter) rv_content.getAdapter()).setList(new ArrayList<>());
            } else {
                tv_noData.setVisibility(View.GONE);
                ((BaseQuickAdapter) rv_content.getAdapter()).setList(dataBeans);
            }
        } else {
            if (dataBeans != null && !dataBeans.isEmpty()) {
                ((BaseQuickAdapter) rv_content.getAdapter()).addData(dataBeans);
            }
        }
    }

    public void hasData(boolean has) {
        // The only place in this class that makes tv_noData visible; the data paths only ever hide
        // it.
        tv_noData.setVisibility(has ? View.GONE : View.VISIBLE);
    }

    /**
     * getter&setter
     */
    public FrameLayout getFl_superXRV() {
        return fl_superXRV;
    }

    public void setFl_superXRV(FrameLayout fl_superXRV) {
        // These setters only reassign the field; the view hierarchy built in initView and its
        // listeners are not changed.
        this.fl_superXRV = fl_superXRV;
    }

    public XRefreshView getXrv_refresh() {
        return xrv_refresh;
    }

    public void setXrv_refresh(XRefreshView xrv_refresh) {
        this.xrv_refresh = xrv_refresh;
    }

    public RecyclerView getRv_content() {
        return rv_content;
    }

    public void setRv_content(RecyclerView rv_content) {
        this.rv_content = rv_content;
    }

    public TextView getTv_noData() {
        return tv_noData;
    }

    public void setTv_noData(TextView tv_noData) {
        this.tv_noData = tv_noData;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public void setMaxIndex(int maxIndex) {
        // Setting this directly changes where onLoadMore stops. For example, 1 makes every pull-up
        // after page 1 end with the last-data Toast.
        this.maxIndex = maxIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        // Setting this directly affects the next pull-up, which increments it, and the next
        // response, which replaces the list on 1 and appends otherwise.
        this.currentIndex = currentIndex;
    }

    /**
     * 设置回调监听
     */
    public void setCallback(@NotNull SuperXRCallback callback) {
        // Listeners installed earlier read the callback when events fire, so setting it here also
        // redirects them.
        this.callback = callback;
    }

    public SuperXRCallback getCallback() {
        return callback;
    }

    /**
     * Implementers must provide every method, including both onSuccess overloads, because the
     * interface declares no default methods.
     */
    public interface SuperXRCallback {

        /**
         * 下拉刷新或上拉加载更多时回调，参数为需要请求的页码
         */
        void onGetData(int currentIndex);

        <T> void onSuccess(@NotNull T result);

        /**
         * 该接口主要针对内部封装了子条目点击事件的适配器，设置了setOnItemChildClickListener事件
         */
        void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);

        /**
         * 列表数据请求成功后回调
         */
        void onSuccess(@NotNull BaseListBean result);

        /**
         * Called on pull-down, right after currentIndex is reset to 1 and before onGetData(1).
         */
        void onRefresh();

        /**
         * Called with the page just advanced to, before onGetData with the same page, and only
         * when that page does not exceed maxIndex.
         */
        void onLoadMore(int currentIndex);

        /**
         * Fired only through a PagerSnapListener, which init installs when pagerSnap is set, once
         * scrolling settles on a different item.
         */
        void onPageSelected(int position);

        /**
         * Forwarded from both the snap listener and the plain scroll listener installed by init.
         */
        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }

    /**
     * 实现分页滚动的监听类
     */
    public class PagerSnapListener extends RecyclerView.OnScrollListener {

        /**
         * Used to find which item the snap settled on when scrolling stops.
         */
        private SnapHelper snapHelper;
        /**
         * Starts at -1 so the first idle state always reports a selection, even for position 0.
         */
        private int oldPosition = -1;
        private OnPagerSnapChangeListener onPagerSnapChangeListener;

        public PagerSnapListener(SnapHelper snapHelper, OnPagerSnapChangeListener onPagerSnapChangeListener) {
            this.snapHelper = snapHelper;
            this.onPagerSnapChangeListener = onPagerSnapChangeListener;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Scroll deltas are passed through on every call, with no page logic.
            super.onScrolled(recyclerView, dx, dy);
            if (onPagerSnapChangeListener != null) {
                onPagerSnapChangeListener.onScrolled(recyclerView, dx, dy);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The layout manager is read on each state change, so one set later through
            // setLayoutManager is picked up.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // findSnapView gives the item the helper would snap to. It is null when there is
            // nothing to snap to, as with an empty list, and position then stays 0.
            View snapView = snapHelper.findSnapView(layoutManager);
            int position = 0;
            if (snapView != null) {
                position = layoutManager.getPosition(snapView);
            }
            if (onPagerSnapChangeListener != null) {
                // State changes are forwarded before any page selection, so the receiver sees the
                // idle state first.
                onPagerSnapChangeListener.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so a page is reported only once scrolling
                // has stopped and only if it differs from the last one reported. For example,
                // settling on item 2 twice in a row reports 2 once.
                if (newState == 0 && oldPosition != position) {
                    oldPosition = position;
                    onPagerSnapChangeListener.onPageSelected(position);
                }
            }
        }
    }

    /**
     * Bridge from PagerSnapListener to this view; init implements it to log each event and forward
     * it to SuperXRCallback.
     */
    public interface OnPagerSnapChangeListener {

        void onPageSelected(int position);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }
}
