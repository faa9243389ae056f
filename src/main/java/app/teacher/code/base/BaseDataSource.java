package app.teacher.code.base;

/**
 * Common base of the repositories (TeacherDataSource, TeacherRepository, MineRepository, UserRepository).
 */
public class BaseDataSource {
}
