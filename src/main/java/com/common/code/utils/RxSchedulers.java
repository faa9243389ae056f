package com.common.code.utils;

public class RxSchedulers {

    public static <T> io.a.p<T, T> flowableIoMain() {
        return new io.a.p<T, T>() {
            @Override
            public io.a.o<T> b(io.a.k<T> upstream) {
                return subscribeIoMain(upstream);
            }
            public io.a.k<T> subscribeIoMain(io.a.k<T> observable) {
                return observable.subscribeOn(io.a.i.a.b()).observeOn(io.a.a.b.a.a());
            }
        };
    }
    public static <T> io.a.v<T, T> singleIoMain() {
        return new io.a.v<T, T>() {
            @Override
            public io.a.u<T> a(io.a.s<T> upstream) {
                return upstream.b(io.a.i.a.b()).a(io.a.a.b.a.a());
            }
        };
    }
    /**
     * Null handles and handles that are already disposed are skipped, so this can be called more
     * than once or before anything was assigned.
     */
    public static void dispose(io.a.b.b disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
