/*
 * Defines how the lesson-bag screen and its presenter talk: the view supplies its arguments
 * through getBundle and receives bag and chapter lists through bindData, and the presenter offers
 * one reload entry point.
 */
package app.teacher.code.modules.lessonresource;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.LessonBagEntityNewResults;

import java.util.List;

public interface LessonBagContract {

  interface LessonBagView {

    /**
     * 数据展示
     *
     * @param packList
     * @param chapters
     */
    void bindData(List<LessonBagEntityNewResults.Bag> packList, List<LessonBagEntityNewResults.ChapterItem> chapters);

    Bundle getBundle();

  }

  abstract class LessonBagPresenterBase<V> extends BasePresenter<V> {

    /**
     * 重新加载课包数据
     */
    public abstract void loadBags();
  }
}
