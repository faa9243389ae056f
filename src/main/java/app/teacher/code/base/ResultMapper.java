package app.teacher.code.base;

import io.reactivex.functions.Function;

/**
 * A failing map is printed and its exception is passed on to the stream.
 */
public abstract class ResultMapper<T, R> implements Function<T, R> {
    @Override
    public R apply(T t) {
        R r = null;
        try {
            r = map(t);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return r;
    }

    public abstract R map(T t);
}
