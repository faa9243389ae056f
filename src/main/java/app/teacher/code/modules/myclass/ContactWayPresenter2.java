/*
 * Fetches the contact details once attached, on the io scheduler with delivery on the main thread,
 * and passes them to the view's initContactWay.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.entity.ContactWayResult;

public class ContactWayPresenter2 extends LegacyContactWayContract.LegacyContactWayBasePresenter<LegacyContactWayContract.LegacyContactWayView> {
    @Override
    public void onAttached() {
        loadContactWay();
    }

    public void loadContactWay() {
        TeacherRepository.getInstance().getContactWay().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ContactWayResult>(this) {

            @Override
            public void onSuccess(ContactWayResult result) {
                // A response without data leaves the view untouched instead of passing null on.
                if (result.getData() != null) {
                    mView.initContactWay(result.getData());
                }
            }
        });
    }
}
