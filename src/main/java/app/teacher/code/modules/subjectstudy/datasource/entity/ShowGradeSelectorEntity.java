/*
 * Empty type with no fields or methods, so it carries no data.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

public class ShowGradeSelectorEntity {
}
