/*
 * Fetches contact details as soon as the presenter attaches, running the request on an IO thread
 * and delivering the result to the view on the main thread; unlike the class application
 * presenter, no loading indicator is shown.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.entity.ContactWayResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContactWayPresenter extends ContactWayContract.ContactWayBasePresenter<ContactWayContract.ContactWayView> {
    @Override
    public void onAttached() {
        loadContactWay();
    }

    public void loadContactWay() {
        TeacherRepository.getInstance().getContactWay().subscribeOn(
                Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ContactWayResult>(this){

                    @Override
                    public void onSuccess(ContactWayResult contactWayBean) {
                        // A response without data leaves the view untouched, so initContactWay
                        // never receives null.
                        if(contactWayBean.getData()!=null){
                            mView.initContactWay(contactWayBean.getData());
                        }
                    }
                });
    }
}
