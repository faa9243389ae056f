/*
 * Contract for a popup that lists classes: the view shows the list, toggles the button's
 * enablement and background, opens class management and supplies its argument Bundle, while the
 * presenter recomputes button state and submits the choices.
 */
package app.teacher.code.modules.main;

import android.os.Bundle;

import app.teacher.code.base.BaseTeacherPresenter;
import app.teacher.code.datasource.entity.AuthPopEntityResults;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface AuthPopContract {
    interface AuthPopView extends BaseView{
        void bindData(List<AuthPopEntityResults.Class> classes);
        void btnClick(boolean isClick);
        void gotoClassManager();
        void btnBg(boolean isChanged);
        Bundle getBundle();
    }

     abstract class AuthPopPresenter<V> extends BaseTeacherPresenter<V> {
         abstract  void refreshButtonState();
         abstract  void submitSelectedClasses();
    }
}
