package app.teacher.code.datasource.entity;

public class TaskMessageResult extends ResultUtils {
    private TaskMessageData data;

    public TaskMessageData getData() { return data; }

    /** A notice shown above the homework choices until the teacher closes it. */
    public static class TaskMessageData {
        private String id;
        private String message;

        public String getId() { return id; }
        public String getMessage() { return message; }
    }
}
