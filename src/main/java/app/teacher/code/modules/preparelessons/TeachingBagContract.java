/*
 * Pairs the teaching bag screen with its presenter base. The view exposes its arguments and naming
 * fields and can show the bag header, the sections as view pager pages, counts and a download
 * dialog. The presenter loads a bag from either source, fetches download codes and counts, records
 * downloads and logs section clicks.
 */
package app.teacher.code.modules.preparelessons;

import android.os.Bundle;

import app.teacher.code.datasource.entity.TeachingBagListEntity;
import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface TeachingBagContract {

    interface TeachingBagView extends BaseView {
        Bundle getBundle();

        void showDownLoadDialog(String url, String code);

        void initViewPager(List<TeachingBagListEntity> data, List<HeaderViewpagerFragment> fragments);

        void setDownloadCount(String count);

        void addDownloadSuccess();


        void initCommentCount(String count);

        String getTagName();

        String getUnitName();

        String getGradeName();

        String getName();

        void showEmptyView();

        void initTitle(String title, String content, String name, String bg, String downCount, String isCollection);

        /**
         * The presenter passes the grade name, the chapter name and the unit name, in that order.
         */
        void setDataStr(String s,String s1,String s2);
    }

    abstract class TeachingBagPresenterBase<V> extends BasePresenter<V> {

        abstract void loadTeachingBag(String bagId);

        abstract void loadDownloadDialog( String bagId);

        abstract void loadSubjectBag(String bagId);

        abstract void loadDownloadCount();

        abstract void submitDownload(String bagId,String downloadId);

        abstract void loadCommentCount();

        abstract void trackClick(String from);
    }
}
