/*
 * Calls the wheel's onItemSelectedListener with the current position and item. It does so only
 * when the position is non-negative and differs from lastSelected, so repeated runs on the same
 * item report it once.
 */
package app.teacher.code.modules.subjectstudy.wheelview;

final class SelectionNotifier implements Runnable {
    final WheelView wheelView;
    public int lastSelected = -1;
    SelectionNotifier(WheelView wheelView){
        this.wheelView = wheelView;
    }

    public final void run()
    {
        if ((this.wheelView.getSelectedPosition() >= 0) && (this.wheelView.getSelectedPosition() != this.lastSelected))
        {
            this.lastSelected = this.wheelView.getSelectedPosition();
            this.wheelView.onItemSelectedListener.onItemSelected(this.wheelView.getSelectedPosition(), this.wheelView.getSelectedItem());

        }
    }
}
