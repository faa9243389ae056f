/*
 * RxJava observer base that registers each subscription with a presenter for disposal, turns
 * errors into a broadcast or a toast, and passes each item to onSuccess.
 */
package app.teacher.code.base;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elrira.library.R;
import com.elrira.library.base.BaseApplication;
import com.elrira.library.network.NetworkException;
import com.elrira.library.utils.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class LoadingObserver<T> implements Observer<T> {
    /**
     * May be null, in which case subscriptions are not tracked and nothing disposes them on
     * detach.
     */
    private BasePresenter presenter;

    public LoadingObserver(BasePresenter basePresenter) {
        this.presenter = basePresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (presenter != null) {
            presenter.mCompositeSubscription.add(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Branches are tried in order and only the first match acts: a NetworkException sends the
        // local "TokenAction" broadcast, and the three connection errors toast their string
        // resources. Any other error is toasted only when BaseApplication reports debug and the
        // error has a message.
        if (e instanceof NetworkException) {
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(new Intent("TokenAction"));
        } else if (e instanceof SocketTimeoutException) {
            DialogUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getResources().getString(R.string.errorMsg_SocketTimeoutException));
        } else if (e instanceof ConnectException) {
            DialogUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getResources().getString(R.string.errorMsg_ConnectException));
        } else if (e instanceof UnknownHostException) {
            DialogUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getResources().getString(R.string.errorMsg_UnknownHostException));
        } else if (BaseApplication.isDebug() && !TextUtils.isEmpty(e.getMessage())) {
            DialogUtils.showToast(BaseApplication.getAppContext(), e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        // An exception from onSuccess is routed to onError here rather than thrown into the
        // stream.
        try {
            onSuccess(t);
        } catch (Exception e) {
            onError(e);
            e.printStackTrace();
        }
    }

    public abstract void onSuccess(T t);

    @Override
    public void onComplete() {

    }
}
