package app.teacher.code.modules.subjectstudy.network;

/**
 * ServiceFactory (courseware base) under the name used where the library's ServiceFactory is also imported.
 */
public class SubjectServiceFactory extends ServiceFactory {
}
