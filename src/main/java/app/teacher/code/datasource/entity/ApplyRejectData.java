/*
 * Class with no fields or methods.
 */
package app.teacher.code.datasource.entity;

public class ApplyRejectData {
}
