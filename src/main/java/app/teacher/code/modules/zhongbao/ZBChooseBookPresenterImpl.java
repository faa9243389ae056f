/*
 * Fetches books for the selection screen from the main service and hands each successful page to
 * the view, with a loading dialog shown around every request.
 */
package app.teacher.code.modules.zhongbao;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ChooseBookResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.Action;

import java.util.List;

public class ZBChooseBookPresenterImpl extends ZBChooseBookContract.Presenter<ZBChooseBookContract.View2> {

    @Override
    public void onAttached() {
        // The first load matches the activity's starting state: page 0, no keyword and type "1".
        loadBooks("0","","1");
    }

    @Override
    public void loadBooks( String pageIndex,String keyword,String type) {
        mView.showLoading();
        // Page size is fixed at ten; the page index, keyword and type are passed on unchanged as
        // strings.
        ServiceFactory.createMainService(TeacherApi.class).searchBook(pageIndex,keyword,type,"10")
                .compose(RxSchedulers.<ChooseBookResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<ChooseBookResult>(this) {
                    @Override
                    public void onSuccess(ChooseBookResult data) {
                        List<ChooseBookResult.ChooseBookEntity> list=data.getData();
                        mView.initList(list);
                    }
                });
    }
}
