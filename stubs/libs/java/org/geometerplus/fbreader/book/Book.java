// Stand-in for the FBReader engine (not the real engine): a book file, known by its path.
package org.geometerplus.fbreader.book;

public class Book {
    public final String Path;

    public Book() {
        this(null);
    }

    public Book(String path) {
        Path = path;
    }
}
