/*
 * Connects the city-selection view with a presenter. The view takes the grouped list, a title and
 * the side-bar letters. The presenter must map a side-bar letter to a list position.
 */
package app.teacher.code.modules.register;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ProvinceCityCountResults;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface CitySelectContract {
    interface CitySelectView extends BaseView {
         void bindData(List<ProvinceCityCountResults.ProvinceCityCountyEntity> data);
        Bundle getBundle();
         void showName(String name);

        void showSideBar(List<String> letters);
    }
    abstract class CitySelectPresenter<V> extends BasePresenter<V> {
      /**
       * Package access means concrete presenters must sit in this package.
       */
      abstract int positionOf(String letter);
    }
}
