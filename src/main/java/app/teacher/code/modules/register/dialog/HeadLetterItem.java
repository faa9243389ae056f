/*
 * The contract that list items need for letter indexing and single selection.
 */
package app.teacher.code.modules.register.dialog;

public interface HeadLetterItem {

    String getHeadLetter();

    void setIsChoose(boolean choose);
}
