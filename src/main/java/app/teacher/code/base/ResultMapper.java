package app.teacher.code.base;

import io.reactivex.functions.Function;

/**
 * A failing map is printed and yields null, which RxJava rejects as a map result.
 */
public abstract class ResultMapper<T, R> implements Function<T, R> {
    @Override
    public R apply(T t) {
        R r = null;
        try {
            r = map(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    public abstract R map(T t);
}
