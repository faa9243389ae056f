/*
 * Loads ticket records in pages of 10 starting from the index the view reports, and shows the
 * data, an empty view or an error view; attaching shows the loading indicator and loads the first
 * page.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.entity.TicketRecordResult;
import com.common.code.utils.RxSchedulers;
import io.reactivex.functions.Consumer;

public class TicketRecordPresenterImpl extends TicketRecordContract.TicketRecordPresenter<TicketRecordContract.TicketRecordView>{

    @Override
    public void onAttached() {
        mView.showLoading();
        loadPage(0);
    }

    @Override
    void loadPage(int start) {
        // The page position comes from mView.getIndex(), and the page size is fixed at 10.
        MineRepository.getInstance().getTicketRecords(mView.getIndex(), 10)
                .compose(RxSchedulers.<TicketRecordResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showErrorView();
                    }
                })
                .subscribe(new BaseObserver<TicketRecordResult>(this) {


                    @Override
                    public void onSuccess(TicketRecordResult ticketRecordResult) {
                        mView.dissLoading();
                        // Null or empty data shows the empty view; a call that returns zero
                        // records shows the empty state rather than binding an empty result.
                        if(ticketRecordResult.getData() == null ||
                                ticketRecordResult.getData().size() <= 0){
                            mView.showEmptyView();
                        }else{
                            mView.bindData(ticketRecordResult);
                        }
                    }
                });
    }

}
