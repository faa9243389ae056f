/*
 * A lazily created singleton that requests a score result for a given id pair from the repository,
 * then tells one shared listener whether to show a points dialog. The listener is a single field
 * read only when the response arrives. So a later setListener call also redirects the results of
 * requests already in flight.
 */
package app.teacher.code.modules.subjectstudy.integral2;

import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.PlusTeacherScoreEntityResult;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

public class IntegralManager {
    private IntegralManager(){
    }
    /**
     * volatile lets the unsynchronized first check see a fully built instance.
     */
    private static volatile IntegralManager instance;
    public static IntegralManager getInstance(){
        if(instance==null){
            synchronized (IntegralManager.class){
                if(instance==null){
                    instance= new IntegralManager();
                }
            }
        }
        return instance;
    }

    public void checkIntegral(final String cid,final String resId) {
        SubjectStudyRepository.getInstance().requestPlusTeacherScore(cid,resId)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<PlusTeacherScoreEntityResult>(null){
                    @Override
                    public void onSuccess(PlusTeacherScoreEntityResult plusTeacherScoreEntityResult) {
                        // There are three outcomes. If isShow is "1" and the message is not empty,
                        // showIntegralDialog gets that message. If isShow is "1" but the message
                        // is empty, nothing is called. Any other isShow value, including null,
                        // calls noIntegralDialog.
                        if("1".equals(plusTeacherScoreEntityResult.getData().getIsShow())){
                            if(!TextUtils.isEmpty(plusTeacherScoreEntityResult.getData().getShowMsg())){
                                if(listener!=null){
                                    listener.showIntegralDialog(plusTeacherScoreEntityResult.getData().getShowMsg());
                                }
                            }
                        }else{
                            if(listener!=null){
                                listener.noIntegralDialog();
                            }
                        }
                    }
                });
    }

    private IntegralListener listener;

    public void setListener(IntegralListener listener) {
        this.listener = listener;
    }

    public interface IntegralListener{
        void showIntegralDialog(String content);
        void noIntegralDialog();
    }
}
