/*
 * One int status wrapped in data; it reads 0 when absent, which counts as not subscribed.
 */
package app.teacher.code.datasource.entity;

public class SubscribeStatusResult extends ResultUtils {
    private Stub data;

    public Stub getData() { return data; }

    /** status 1 when subscribed. */
    public static class Stub {
        private int status;

        public int getStatus() { return status; }
    }
}
