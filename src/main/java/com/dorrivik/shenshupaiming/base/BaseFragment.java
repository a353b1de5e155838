/*
 * Lazy-loading fragment base. initData and reSetAdapter run only when the view exists and the
 * fragment is visible, triggered by whichever of onViewCreated or setUserVisibleHint(true) comes
 * second. For example, in a pager the hint may arrive first while isCreated is false, so nothing
 * loads until onViewCreated; if onViewCreated comes first, the later hint loads. The load repeats
 * each time the page becomes visible again while its view is alive. The isPaused and
 * isViewDestroyed flags feed isOnResumeGetDataAble.
 */
package com.dorrivik.shenshupaiming.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrivik.shenshupaiming.util.LogUtils;

public abstract class BaseFragment extends Fragment {

    protected Bundle bundle;
    protected View view;

    /**
     * Set from getActivity in onCreate, so it is null before then.
     */
    public Context context;

    protected boolean isPaused;
    protected boolean isViewDestroyed;
    protected Callback callback;

    // 是否参与了创建过程
    private boolean isCreated;
    // 判断当前页面是否可见
    private boolean isVisibled;

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void reSetAdapter();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isVisibled = isVisibleToUser;
        if (isCreated && isVisibled) {
            LogUtils.e("[initData]", "[setUserVisibleHint]");
            initData(bundle);
            reSetAdapter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle step overwrites bundle with the saved state it receives, which is null on
        // a fresh start.
        bundle = savedInstanceState;
        context = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bundle = savedInstanceState;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bundle = savedInstanceState;
        view = initView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = savedInstanceState;

        // Set before the visibility check so that later setUserVisibleHint calls can load too.
        isCreated = true;
        if (isVisibled) {
            LogUtils.e("[initData]", "[onViewCreated]");
            initData(savedInstanceState);
            reSetAdapter();
        }
        isViewDestroyed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
        isPaused = false;

        // Clearing isCreated stops setUserVisibleHint from loading into a view that no longer
        // exists until onViewCreated runs again.
        isCreated = false;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * True once the fragment has paused at least once while its view still exists. isPaused is
     * reset only in onDestroyView.
     */
    public boolean isOnResumeGetDataAble() {
        return !isViewDestroyed && isPaused;
    }

    public interface Callback {
        void beforeGetData();

        void getDataSuccess();

        void getDataFailure();
    }
}
