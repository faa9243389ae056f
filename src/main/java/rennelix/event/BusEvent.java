package rennelix.event;

/**
 * An EventBus message: a code naming what happened and its data.
 */
public class BusEvent {
    private final int code;
    private final Object data;

    public BusEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
