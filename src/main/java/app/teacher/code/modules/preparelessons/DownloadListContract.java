/*
 * Pairs a view that receives the download list with a presenter base that must load that list and
 * delete an entry by its id.
 */
package app.teacher.code.modules.preparelessons;

import app.teacher.code.datasource.entity.PLDownLoadListResult;
import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface DownloadListContract {

    interface DownloadListView extends BaseView {

        void initData(PLDownLoadListResult.PLDownLoadListData data);
    }

    abstract class DownloadListPresenterBase<V> extends BasePresenter<V> {

        abstract void loadDownloadList();

        abstract void deleteDownload(String id);
    }
}
