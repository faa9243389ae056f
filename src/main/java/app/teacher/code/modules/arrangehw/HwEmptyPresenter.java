/*
 * Presenter for the empty screen; attaching it does nothing.
 */
package app.teacher.code.modules.arrangehw;

public class HwEmptyPresenter extends HwEmptyContract.Presenter {

    @Override
    public void onAttached() {

    }
}
