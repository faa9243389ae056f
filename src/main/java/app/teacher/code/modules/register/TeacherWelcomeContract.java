/*
 * Declares what the teacher welcome view and its presenter must offer. The view supplies a bundle,
 * two navigation calls and a confirm dialog. The presenter covers saving name, school, region and
 * profile, and also submitting, binding or creating a school.
 */
package app.teacher.code.modules.register;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface TeacherWelcomeContract {
    interface TeacherWelcomeView extends BaseView {
        Bundle getBundle();
        void gotoMainActivity(boolean isShowSecondDialog);
        void gotoHellowTeacher();
        void showConfireDialog();
    }
    abstract class TeacherWelcomePresenter<V> extends BasePresenter<V> {
        /**
         * These abstract methods have package access, so any concrete presenter must be declared
         * in this package.
         */
        abstract void saveName(String name,String userId);
        abstract void loadSchool(String schoolId,String userId);
        abstract void saveSchool(String schoolId, String schoolName,String userId);
        abstract void saveTeacherProfile(String strUserId,String schoolName,String schoolId,boolean isShowSecondDialog);
        abstract void saveRegion(String provinceId,String cityId,String countyId);
        abstract void submit(String name,String schoolName);
        abstract void bindSchool(String schoolId,String name,String attachmentId,boolean isCreate);
        abstract void createSchool(String schoolName,String name);
    }
}
