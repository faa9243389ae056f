package app.teacher.code.modules.register;

import android.os.Bundle;
import android.widget.EditText;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.modules.data.entity.SchoolEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * The presenter lists a district's schools grouped by first letter, and searches them by the
 * keyword typed into the view's EditText.
 */
public interface SearchSchoolContract {
    interface SearchSchoolView extends BaseView {
        Bundle getBundle();

        EditText getEditText();

        void bindChooseData(List<SchoolEntity> data);

        void bindSearchData(List<SchoolEntity> data);

        void showSideView(List<String> letters);
    }

    abstract class SearchSchoolPresenter<V> extends BasePresenter<V> {
        abstract int positionOf(String letter);
    }
}
