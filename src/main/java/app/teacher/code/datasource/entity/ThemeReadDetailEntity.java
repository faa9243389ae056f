package app.teacher.code.datasource.entity;

import java.util.List;

/**
 * A reading theme: its book and the chapters to choose from.
 */
public class ThemeReadDetailEntity {
    private String title;
    private String desc;
    private BookEntity bookReading;
    private List<ThemeReadBookChapterBean> bookChapters;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public BookEntity getBookReading() { return bookReading; }
    public List<ThemeReadBookChapterBean> getBookChapters() { return bookChapters; }
}
