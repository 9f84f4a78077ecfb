/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2 is not served here): request(...)
 * emits true when the host already holds every permission (ContextCompat.checkSelfPermission);
 * otherwise, on subscribe, it asks the activity for the missing ones through the AndroidX
 * activity-result registry and emits true only if all of them were granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits once: true if every permission is (or gets) granted, else false.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                // If request() is given no permissions, missing stays empty and this emits true.
                // The library instead throws IllegalArgumentException when asked for no
                // permissions.
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
                holder[0] = activity.getActivityResultRegistry().register(
                        "RxPermissions#" + NEXT_KEY.getAndIncrement(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                holder[0].unregister();
                                boolean granted = true;
                                for (String permission : missing) {
                                    Boolean g = result.get(permission);
                                    if (g == null || !g) {
                                        granted = false;
                                    }
                                }
                                emitter.onNext(granted);
                                emitter.onComplete();
                            }
                        });
                holder[0].launch(missing.toArray(new String[0]));
            }
        });
    }
}
