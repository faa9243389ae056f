/*
 * Single-method callback that hands one value of type T to the listener.
 */
package app.teacher.code.modules.listener;

/**
 * @Name ValueCallback
 */
public interface ValueCallback<T> {
    public void call(T t);
}
