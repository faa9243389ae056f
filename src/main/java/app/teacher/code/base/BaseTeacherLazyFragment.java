/*
 * Adds no members to BaseLazyFragment and keeps its presenter type bound.
 */
package app.teacher.code.base;

public abstract class BaseTeacherLazyFragment<T extends com.elrira.library.base.BasePresenter> extends BaseLazyFragment<T> {
}
