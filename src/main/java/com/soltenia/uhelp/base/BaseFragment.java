/*
 * Base fragment whose onCreateView inflates the layout, binds views, reads the stored user id and
 * app key, creates the presenter, then calls initView with the new view and then initData.
 * Teardown is split across two lifecycle steps: view bindings are released in onDestroyView, while
 * the presenter's requests are cancelled only in onDestroy.
 */
package com.soltenia.uhelp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.soltenia.uhelp.shared.SharedPreUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类，与 BaseActivity 相同的初始化顺序
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;

    protected SharedPreUtils sharedPre;

    protected String businessID;//业务 id(yonghu_id)

    protected String appKey;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        sharedPre = SharedPreUtils.getInstance();
        businessID = sharedPre.getValue("yonghu_id", "");
        appKey = sharedPre.getValue("appkey", "");
        // Set before initView so that both init hooks can use it.
        mPresenter = createPresenter();
        initView(view);
        initData();
        return view;
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    public void mToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Tied to the fragment's own lifecycle, not its view's, so a subscription lasts past
        // onDestroyView until ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so that a later onDestroyView without a new onCreateView does not call unbind
            // again, which would throw.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
