/*
 * Static bus that hands tab indexes from emitTab to at most one stored subscription. Values
 * emitted while no one is subscribed are lost, and a new subscribeTab call overwrites the stored
 * disposable without disposing the old one.
 */
package app.teacher.code.modules.main;

public class TabSelectionBus {
    private static io.reactivex.subjects.PublishSubject<Integer> tabSubject = io.reactivex.subjects.PublishSubject.create();
    private static io.reactivex.disposables.Disposable disposable;


    public static void emitTab(int tabIndex) {
        tabSubject.onNext(tabIndex);
    }

    public static io.reactivex.disposables.Disposable subscribeTab(io.reactivex.functions.Consumer<Integer> consumer) {
        disposable = tabSubject.subscribe(consumer);
        return disposable;
    }

    public static void unsubscribeTab() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
