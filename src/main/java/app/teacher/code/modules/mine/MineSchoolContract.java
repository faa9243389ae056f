/*
 * Declares the school settings view and a presenter base that must add a school, change the user's
 * school and upload an image.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface MineSchoolContract {
    interface View2 extends BaseView {
    }

    abstract class Presenter<V> extends BasePresenter<V> {
        abstract void addSchool(String schoolName, String schoolAdress, String provinceCode, String cityCode);

        abstract void changeSchool(String schoolId, String schoolName);

        abstract void uploadImage(String imagePath);
    }
}
