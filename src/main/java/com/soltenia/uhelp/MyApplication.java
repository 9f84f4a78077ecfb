package com.soltenia.uhelp;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$activity;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.soltenia.uhelp.greendao.DaoMaster;
import com.soltenia.uhelp.greendao.DaoSession;

/**
 * 应用入口：路由、本地聊天记录库
 */
public class MyApplication extends Application {

    private static Context context;

    /**
     * 视频全屏播放中
     */
    public static boolean isFull;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 路由表由 arouter-compiler 生成并提交在源码里，这里直接注册，不扫描 dex
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("activity", new ARouter$$Group$$activity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ARouter.init(this);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 本地聊天记录库，第一次用到时才打开
     */
    public DaoSession getDaoInstant() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "uhelp.db");
            SQLiteDatabase db = helper.getWritableDatabase();
            daoSession = new DaoMaster(db).newSession();
        }
        return daoSession;
    }
}
