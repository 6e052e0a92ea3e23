/*
 * Stand-in for the reactive HTTP library's lifecycle helper, which is not served: toMain ties a
 * call to the owner's lifecycle and delivers it on the main thread; see ObservableLife.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner.getLifecycle());
    }
}
