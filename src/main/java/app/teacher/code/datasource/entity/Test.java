/*
 * Declares an empty class, Test, with no fields or methods, so it has no behaviour of its own.
 */
package app.teacher.code.datasource.entity;

public class Test {
}
