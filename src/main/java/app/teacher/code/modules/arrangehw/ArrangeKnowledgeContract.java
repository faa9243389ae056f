/*
 * Pairs a presenter that loads one exercise kind's detail for a chapter, supports retry and
 * reports the kind name with a view that binds the item and knowledge stub lists and supplies the
 * launch bundle.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ExerciseKindDetailEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ArrangeKnowledgeContract {

    abstract class KnowledgeContractPresenter<V> extends BasePresenter<V> {

        abstract void retry();

        abstract void loadExerciseDetail(String chapterId,String kindId);

        abstract String getKindName();
    }

    interface KnowledgeContractView extends BaseView{


        void bindData(List<ExerciseKindDetailEntity.Stub> itemKnowledge, List<ExerciseKindDetailEntity.Stub> sourceKnowledge);

        Bundle getBundle();
    }
}
