package app.teacher.code.base;

/**
 * Observer of a plain value: each value goes to onSuccess, errors are shown as LoadingObserver shows them.
 */
public abstract class SimpleObserver<T> extends LoadingObserver<T> {

    public SimpleObserver(BasePresenter basePresenter) {
        super(basePresenter);
    }
}
