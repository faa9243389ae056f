package app.teacher.code.base;

/**
 * Presenter base of the login, home, auth-popup and chapter-list contracts; same as BasePresenter.
 */
public abstract class BaseTeacherPresenter<V> extends BasePresenter<V> {
}
