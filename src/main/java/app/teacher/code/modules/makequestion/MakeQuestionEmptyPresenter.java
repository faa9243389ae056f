/*
 * Presenter with no behaviour; attaching it to a view does nothing.
 */
package app.teacher.code.modules.makequestion;

public class MakeQuestionEmptyPresenter extends MakeQuestionEmptyContract.Presenter<MakeQuestionEmptyContract.View2> {
    @Override
    public void onAttached() {

    }
}
