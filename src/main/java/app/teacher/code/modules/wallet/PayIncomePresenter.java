/*
 * Loads income details for the wallet's income list. Attaching shows the loading state and
 * requests the first page. Each page result is handed to the view as a list. A failed request
 * switches the view to its network-error state.
 */
package app.teacher.code.modules.wallet;

import app.teacher.code.datasource.MineRepository;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.PayIncomeDetailResults;

import com.common.code.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

public class PayIncomePresenter extends PayIncomeContract.PayIncomeContractPresenter<PayIncomeContract.PayIncomeContractView> {
    @Override
    public void onAttached() {
        mView.showLoading();
        // Pages are passed as strings, and the first page is "0".
        loadIncomeDetails("0");
    }

    @Override
    void loadIncomeDetails(String page) {
        // Every request asks for "10" entries, whatever page is passed.
        MineRepository.getInstance().getIncomeDetail(page,"10")
                .compose(RxSchedulers.<PayIncomeDetailResults>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<PayIncomeDetailResults>(this) {
                    @Override
                    public void onSuccess(PayIncomeDetailResults incomeDetailResults) {
                        mView.dissLoading();
                        // Receives the list from getData() unchanged, so any emptiness or null
                        // handling is left to the view.
                        mView.showData(incomeDetailResults.getData());
                    }
                });
    }
}
