/*
 * Offers a reusable Flowable transformer that subscribes upstream on the io scheduler and delivers
 * items on the Android main thread. Apply it with compose(RxScheduler.<T>Flo_io_main()).
 */
package com.soltenia.uhelp.api;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxScheduler {

    /**
     * Flowable：io 线程执行，主线程回调
     */
    public static <T> FlowableTransformer<T, T> Flo_io_main() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
