/*
 * Callback for sending a flower; it takes no arguments.
 */
package rennelix.listener;

public interface OnSendFlowerListener {
    void onSendFlower();
}
