/*
 * Builds RxJava transformers that run upstream work on the io scheduler and deliver results on the
 * Android main thread, plus a dispose helper. ioMain and applySchedulers both return a new
 * flowableIoMain transformer for Observable; singleIoMain applies the same schedulers to Single.
 */
package com.common.code.utils;

public class RxSchedulers {

    public static <T> io.reactivex.ObservableTransformer<T, T> flowableIoMain() {
        return new io.reactivex.ObservableTransformer<T, T>() {
            @Override
            public io.reactivex.ObservableSource<T> apply(io.reactivex.Observable<T> upstream) {
                return subscribeIoMain(upstream);
            }
            public io.reactivex.Observable<T> subscribeIoMain(io.reactivex.Observable<T> observable) {
                // subscribeOn puts the subscription and source work on the io pool; observeOn then
                // hands each emission to the main thread, so downstream code can touch the UI.
                return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
    public static <T> io.reactivex.ObservableTransformer<T, T> ioMain() {
        return flowableIoMain();
    }
    public static <T> io.reactivex.ObservableTransformer<T, T> applySchedulers() {
        return flowableIoMain();
    }
    public static <T> io.reactivex.SingleTransformer<T, T> singleIoMain() {
        return new io.reactivex.SingleTransformer<T, T>() {
            @Override
            public io.reactivex.SingleSource<T> apply(io.reactivex.Single<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
    public static void dispose(io.reactivex.disposables.Disposable disposable) {
        // Null or already-disposed values are skipped, so repeated calls do nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
