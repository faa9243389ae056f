// Stand-in for the FBReader engine (not the real engine): opens a plain-text book (a "第..." line starts a chapter) into one page per chapter.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.core.options.ZLEnumOption;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.text.view.ZLTextView;

public class FBReaderApp {
    public static class Options {
        public final ZLEnumOption<ZLView.Animation> Animation = new ZLEnumOption<ZLView.Animation>();
    }

    private static FBReaderApp ourInstance;

    public final Options PageTurningOptions = new Options();
    public final BookCollectionShadow Collection;
    public final ZLTextView BookTextView = new ZLTextView();
    public BookModel Model;

    public static FBReaderApp Instance() { return ourInstance; }

    public FBReaderApp(BookCollectionShadow collection) {
        Collection = collection;
        ourInstance = this;
    }

    public void initWindow() {}

    private final java.util.Map<String, Object> actions = new java.util.HashMap<>();

    public void addAction(String id, Object action) { actions.put(id, action); }

    /** Runs an action added under the id (only runnable ones do something in this stand-in). */
    public void runAction(String id) {
        if (actions.get(id) instanceof Runnable) ((Runnable) actions.get(id)).run();
    }

    /**
     * This stub ignores both the id and the argument, unlike FBReader's runAction with parameters,
     * which runs the action added under that id.
     */
    public void runAction(String id, Object action) {}

    public ZLTextView getTextView() { return BookTextView; }

    public int getCurrentChapterNo() { return Model == null ? 0 : BookTextView.getCurrentPage(); }

    public TOCTree getCurrentTOCElement() { return Model == null ? null : Model.TOCTree.getTreeByParagraphNumber(getCurrentChapterNo()); }

    public void openBook(Book book, Object bookmark, Runnable postAction) {
        if (book == null || book.Path == null) return;
        java.util.List<String> titles = new java.util.ArrayList<>(), texts = new java.util.ArrayList<>();
        try {
            StringBuilder cur = null;
            for (String line : new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(book.Path)), "UTF-8").split("\n")) {
                if (line.startsWith("\u7b2c")) {
                    titles.add(line.trim());
                    texts.add("");
                    cur = new StringBuilder();
                } else if (cur != null) {
                    cur.append(line).append('\n');
                    texts.set(texts.size() - 1, cur.toString());
                }
            }
        } catch (java.io.IOException e) {
            return;
        }
        BookModel model = new BookModel();
        model.TOCTree = new TOCTree(titles);
        model.Texts = texts;
        Model = model;
        BookTextView.setPageCount(titles.size());
        if (postAction != null) postAction.run();
    }

    public void addInvisibleBookmark() {}

    public void showBookTextView() {}

    public void clearTextCaches() {}

    public void stopTimer() {}
}
