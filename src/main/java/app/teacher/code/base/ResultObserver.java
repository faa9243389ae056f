package app.teacher.code.base;

import app.teacher.code.datasource.entity.ResultUtils;

/**
 * Observer of a ResultUtils answer: code 1 goes to onSuccess, any other code toasts a non-empty msg.
 */
public abstract class ResultObserver<T extends ResultUtils> extends BaseObserver<T> {

    public ResultObserver(BasePresenter basePresenter) {
        super(basePresenter);
    }
}
