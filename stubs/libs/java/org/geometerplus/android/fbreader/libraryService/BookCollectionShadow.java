// Stand-in for the FBReader engine (not the real engine): the library service "connects" at once and says so to the reader page; a book is looked up by its path.
package org.geometerplus.android.fbreader.libraryService;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.geometerplus.fbreader.book.Book;

public class BookCollectionShadow {
    /** Sends the reader page's connection broadcast ("ebook_download_event" with isConnected) on the main thread. */
    public void bindToService(final Context context, final Runnable onBind) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onBind != null) onBind.run();
                context.sendBroadcast(new Intent("ebook_download_event").putExtra("isConnected", "1"));
            }
        });
    }

    public void unbind() {}

    public Book getBookByPath(String path) { return new Book(path); }
}
