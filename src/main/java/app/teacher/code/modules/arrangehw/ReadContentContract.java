/*
 * Contract for a screen that shows one chapter's reading content. The view reports the content
 * type and chapter id, and receives either a text list or a word list.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ReadTextResult;
import app.teacher.code.datasource.entity.ReadWordResult;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ReadContentContract {
    interface View2 extends BaseView {
        void initTextList(List<ReadTextResult.ReadTextEntity> list);

        void initWordList(List<ReadWordResult.ReadWordEntity> list);

        String getmType();

        String getmChapterId();

    }

    abstract class Presenter<V> extends BasePresenter<V> {
    }
}
