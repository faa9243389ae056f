/*
 * Consumer for result entities that sends code 1 to onSuccess and, for any other code, only toasts
 * a non-empty msg, with no failure callback.
 */
package app.teacher.code.base;

import android.os.Looper;
import android.text.TextUtils;

import app.teacher.code.datasource.entity.ResultUtils;

import com.elrira.library.base.BaseApplication;
import com.elrira.library.utils.DialogUtils;

import io.reactivex.functions.Consumer;

public abstract class ResultConsumer<T extends ResultUtils> implements Consumer<T> {

    @Override
    public void accept(T t) {
        if (t != null) {
            try {
                if (t.code == 1) {
                    onSuccess(t);
                } else {
                    // The toast is skipped off the main thread; exceptions, including those from
                    // onSuccess, are printed and swallowed, so they never reach the stream.
                    if (Looper.myLooper() == Looper.getMainLooper() && !TextUtils.isEmpty(t.msg)) {
                        DialogUtils.showToast(BaseApplication.getAppContext(), t.msg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void onSuccess(T t);
}
