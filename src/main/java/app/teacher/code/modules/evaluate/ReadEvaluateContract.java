/*
 * Pairs the read-evaluation screen's view callbacks with the abstract presenter that drives them.
 * The presenter loads class grade options, evaluation data and per-class history, and passes each
 * result to the view through these methods.
 */
package app.teacher.code.modules.evaluate;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EvaluationHistoryListResults;
import app.teacher.code.datasource.entity.EvaluationToastResult;
import app.teacher.code.datasource.entity.ReadtEvaluationEntityResults;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ReadEvaluateContract {

    interface ReadEvaluateView extends BaseView {

        void active(ReadtEvaluationEntityResults.Stub stub);

        void showCurrentTab();

        /**
         * currentPosition is the value given to loadHistoryList, handed back so the view can tell
         * which class the list belongs to.
         */
        void bindHistoryList(EvaluationHistoryListResults.EvaluationHistoryData data, int currentPosition);

        void initMessage(EvaluationToastResult.EvaluationToastData data);

        void bindHistoryClass(List<ClassInfoEntity> classInfoEntities);

        void bindClassInfoData(List<EnumEntity> enumEntities);

        void showEmptyView();

        /**
         * The presenter passes 1 when only the first-evaluation tab applies and 2 when only
         * history applies.
         */
        void showTabSingle(int position);
    }


    abstract class ReadEvaluatePresenter<V> extends BasePresenter<V> {

        public abstract void loadClassInfo();

        public abstract void loadEvaluateData();

        public abstract void loadHistoryList(String classId, boolean loading, int currentPosition);
    }
}
