/*
 * Loads one chapter's reading content based on the type the view reports. "word" fetches the word
 * detail and "text" fetches the text detail, both from the task service, while "pinyin" and any
 * other value start no request. Each load hands its result to the matching init method on the
 * view.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ReadTextResult;
import app.teacher.code.datasource.entity.ReadWordResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import java.util.List;

public class ReadContentPresenter extends ReadContentContract.Presenter<ReadContentContract.View2> {


    @Override
    public void onAttached() {
        String type = mView.getmType();
        // Only these exact lowercase values are recognised; anything else falls through the switch
        // and loads nothing.
        switch (type) {
            case "pinyin":
                break;
            case "word":
                loadWords(mView.getmChapterId());
                break;
            case "text":
                loadTexts(mView.getmChapterId());
                break;
        }

    }

    public void loadWords(String chapter) {
        ServiceFactory.createTaskService(TeacherApi.class).getReadWordDetail(chapter)
                .compose(RxSchedulers.<ReadWordResult>flowableIoMain())
                .subscribe(new BaseObserver<ReadWordResult>(this) {
                    @Override
                    public void onSuccess(ReadWordResult readWordResult) {
                        List<ReadWordResult.ReadWordEntity> words = readWordResult.getData();
                        // The word data is the list itself and goes straight to the view.
                        mView.initWordList(words);
                    }
                });
    }
    public void loadTexts(String chapter) {
        ServiceFactory.createTaskService(TeacherApi.class).getReadTextDetail(chapter)
                .compose(RxSchedulers.<ReadTextResult>flowableIoMain())
                .subscribe(new BaseObserver<ReadTextResult>(this) {
                    @Override
                    public void onSuccess(ReadTextResult readTextResult) {
                        ReadTextResult.ReadTextData textData = readTextResult.getData();
                        // Texts sit one level deeper, under getData().getList(), and a response
                        // without data binds nothing.
                        if (textData != null) {
                            List<ReadTextResult.ReadTextEntity> texts = textData.getList();
                            mView.initTextList(texts);
                        }
                    }
                });
    }

}
