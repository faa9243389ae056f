/*
 * Empty abstract class with no members or behavior.
 */
package app.teacher.code.base;

public abstract class TeacherPresenter {
}
