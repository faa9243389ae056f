/*
 * Summarizes a book for checking: title, author, word count, mind and round counts, and its list
 * of CheckBookBookGamesEntity items.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class CheckBookDataEntity {
    private String bookName;
    private String author;
    private int wordCount;
    /**
     * mindCount and roundCount are strings, unlike the int wordCount, so callers must parse them
     * before doing arithmetic.
     */
    private String mindCount;
    private String roundCount;
    private List<CheckBookBookGamesEntity> bookGames;

    public String getBookName() {
        return bookName;
    }

    public String getAuthor() {
        return author;
    }

    public int getWordCount() {
        return wordCount;
    }

    public String getMindCount() {
        return mindCount;
    }

    public String getRoundCount() {
        return roundCount;
    }

    public List<CheckBookBookGamesEntity> getBookGames() {
        return bookGames;
    }
}
