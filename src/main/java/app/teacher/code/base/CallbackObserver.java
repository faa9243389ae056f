package app.teacher.code.base;

import android.text.TextUtils;

import app.teacher.code.datasource.entity.ResultUtils;

import com.elrira.library.base.BaseApplication;
import com.elrira.library.utils.DialogUtils;

/**
 * Code 1 goes to onSuccess. Otherwise a non-empty msg is toasted and passed to onFailure, and
 * an empty msg stays silent. Exceptions go to onError and null is ignored.
 */
public abstract class CallbackObserver<T extends ResultUtils> extends LoadingObserver<T> {

    @Override
    public void onNext(T t) {
        dispatchResult(t);
    }

    public CallbackObserver(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void dispatchResult(T t) {
        if (t != null) {
            try {
                if (t.code == 1) {
                    onSuccess(t);
                } else {
                    if (!TextUtils.isEmpty(t.msg)) {
                        DialogUtils.showToast(BaseApplication.getAppContext(), t.msg);
                        onFailure(t.msg);
                    }
                }
            } catch (Exception e) {
                onError(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Called only for non-success codes that carry a non-empty msg.
     */
    public abstract void onFailure(String msg);
}
