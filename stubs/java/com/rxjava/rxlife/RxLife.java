// Stand-in for RxLife (com.rxjava.rxlife.RxLife): delivers on the main thread and ends with the owner's life.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxLife {
    static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
