/*
 * Declares the evaluation contract: the presenter loads evaluation items and submits answers as
 * string key-value pairs. The view receives the items through bindData and the submit response
 * through success.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.EvaluateEntity;
import app.teacher.code.datasource.entity.EvaluateResult;
import app.teacher.code.datasource.entity.ResultUtils;

import com.elrira.library.base.BaseView;

import java.util.List;
import java.util.Map;

public interface EvaluateContract {
    interface EvaluateView extends BaseView {
        void bindData(List<EvaluateEntity> data);

        void success(ResultUtils result);
    }
    abstract class EvaluatePresenterBase<V> extends BasePresenter<V> {
        abstract EvaluateResult loadEvaluate();
        abstract void submitEvaluate(Map<String, String> params);
    }
}
