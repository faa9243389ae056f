/*
 * Contract for the resource bag screen: the presenter loads a bag by source, builds one fragment
 * per tab and fetches computer-download codes, and the view shows them.
 */
package app.teacher.code.modules.lessonresource;

import android.os.Bundle;

import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.TeachingBagListEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface ResourceContract {
    interface ResourceContractView extends BaseView {
        Bundle getBundle();

        void setDataStr(String grade, String term, String name);

        void initViewPager(List<TeachingBagListEntity> bagList, List<BaseLazyFragment> fragmentList);

        void showEmptyView();

        void showDownLoadDialog(String url,String code);

        String getName();

    }

    /**
     * The abstract methods are package-private, so only classes in this package can implement or
     * call them.
     */
    abstract class ResourceContractPresenter<V> extends BasePresenter<V> {
        abstract void loadExcellentBag(String bagId);

        abstract void loadSubjectBag(String bagId);

        abstract void loadBookBag(String bookId);

        abstract void downloadPc(String id);

        abstract void trackTabClick(String id);
    }
}
