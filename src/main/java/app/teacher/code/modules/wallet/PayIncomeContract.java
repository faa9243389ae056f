/*
 * Declares the income-detail screen's view and presenter contract: the presenter loads a page of
 * income details and the view receives the resulting list.
 */
package app.teacher.code.modules.wallet;

import app.teacher.code.datasource.entity.PayIncomeDetailResults;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface PayIncomeContract {
    interface PayIncomeContractView extends BaseView{
        void showData(List<PayIncomeDetailResults.Stub> incomeDetailList);
    }
    abstract class PayIncomeContractPresenter<V> extends app.teacher.code.base.BasePresenter<V> {

        abstract void loadIncomeDetails(String page);
    }
}
