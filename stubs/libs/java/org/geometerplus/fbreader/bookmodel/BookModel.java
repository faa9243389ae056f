// Stand-in for the FBReader engine (not the real engine): a parsed book's model, its chapters and their text.
package org.geometerplus.fbreader.bookmodel;

import java.util.List;

public class BookModel {
    public TOCTree TOCTree;
    public List<String> Texts;
}
