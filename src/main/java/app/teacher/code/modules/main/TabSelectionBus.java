package app.teacher.code.modules.main;

/**
 * Only the latest subscription is kept, so a second subscribeTab overwrites the handle that
 * unsubscribeTab disposes.
 */
public class TabSelectionBus {
    private static io.a.j.a_2<Integer> tabSubject = io.a.j.a_2.a();
    private static io.a.b.b_2 disposable;


    public static void emitTab(int tabIndex) {
        tabSubject.onNext(tabIndex);
    }

    public static io.a.b.b_2 subscribeTab(io.a.d.g<Integer> consumer) {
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
