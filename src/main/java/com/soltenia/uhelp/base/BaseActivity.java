/*
 * Base screen that runs a fixed startup order in onCreate: set the layout, bind views, read the
 * stored user id and app key, create the presenter, then call initMaps, initView and initData.
 * Views, businessID, appKey and presenter are therefore all set before initView and initData run.
 * On destroy it detaches the presenter, which cancels its pending requests, and then releases the
 * view bindings.
 */
package com.soltenia.uhelp.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.soltenia.uhelp.shared.SharedPreUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：布局、ButterKnife 绑定、presenter 与登录信息(yonghu_id / appkey)
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;

    protected SharedPreUtils sharedPre;

    protected String businessID;//业务 id(yonghu_id)

    protected String appKey;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must come after setContentView, because binding looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        sharedPre = SharedPreUtils.getInstance();
        // Read once at creation, with "" when nothing is stored; a later login is not seen until
        // the screen is created again.
        businessID = sharedPre.getValue("yonghu_id", "");
        appKey = sharedPre.getValue("appkey", "");
        presenter = createPresenter();
        // Receives the saved state so that a map view can be created from it before initView runs.
        initMaps(savedInstanceState);
        initView();
        initData();
    }

    /**
     * 地图页面在这里创建 MapView
     */
    public void initMaps(Bundle savedInstanceState) {
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
