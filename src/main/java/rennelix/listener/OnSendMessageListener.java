/*
 * Callback that receives the text of a chat message to send.
 */
package rennelix.listener;

public interface OnSendMessageListener {
    void onSendMessage(String message);
}
