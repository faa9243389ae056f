/*
 * Read-plan presenter whose attach hook does nothing, so no data loads.
 */
package app.teacher.code.modules.readplan;

public class EmptyReadPlanPresenter extends ReadPlanContract.ReadPlanBasePresenter<ReadPlanContract.ReadPlanView> {


    @Override
    public void onAttached() {

    }
}
