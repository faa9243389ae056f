/*
 * Reports whether the scrollable child of a ScrollableContainer is at its top, and passes a fling
 * on to that child, choosing the call by the child's concrete type. A container must be set
 * through setContainer first. isAtTop throws if there is no container or it returns no view, while
 * scrollFling then does nothing. The container is asked for its view on every call, so it may hand
 * back a different view each time.
 */
package app.teacher.code.modules.preparelessons;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.PDFView;

public class ScrollableHelper {

  /**
   * Read once when the helper is created and used only to choose between fling and smoothScrollBy
   * for AbsListView.
   */
  private int sdkVersion = Build.VERSION.SDK_INT;
  private ScrollableContainer container;

  public void setContainer(ScrollableContainer container) {
    this.container = container;
  }

  private View findScrollableView() {
    if (container == null) {
      return null;
    }
    return container.getScrollableView();
  }

  /**
   * The type checks run in order and the first match decides. A view of any other type, for
   * example a plain LinearLayout, throws IllegalStateException rather than returning false.
   */
  public boolean isAtTop() {
    View scrollableView = findScrollableView();
    if (scrollableView == null) {
      throw new NullPointerException("You should call " +
          "ScrollableHelper.setCurrentScrollableContainer() to set ScrollableContainer.");
    } else if (scrollableView instanceof AdapterView) {
      return isAdapterViewAtTop((AdapterView) scrollableView);
    } else if (scrollableView instanceof ScrollView) {
      return isScrollViewAtTop((ScrollView) scrollableView);
    } else if (scrollableView instanceof RecyclerView) {
      return isRecyclerAtTop((RecyclerView) scrollableView);
    } else if (scrollableView instanceof WebView) {
      return isWebViewAtTop((WebView) scrollableView);
    } else if (scrollableView instanceof PDFView) {
      return isPdfAtTop((PDFView) scrollableView);
    } else {
      throw new IllegalStateException("scrollableView must be a " +
          "instance of AdapterView|ScrollView|RecyclerView");
    }
  }

  /**
   * Only LinearLayoutManager and its subclasses are checked; any other layout manager, or none,
   * reports not at top.
   */
  private boolean isRecyclerAtTop(RecyclerView recyclerView){
    if(recyclerView!=null){
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      if(layoutManager instanceof LinearLayoutManager){
        int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        View firstView = recyclerView.getChildAt(0);
        // An empty list, with no child laid out, counts as at top. Otherwise item 0 must be first
        // and its top edge at 0: if it has scrolled up by 10 pixels, getTop is -10 and the result
        // is false.
        return (firstView == null)|| (firstVisibleItemPosition == 0 && firstView.getTop() == 0);
      }
    }
    return false;
  }

  private boolean isAdapterViewAtTop(AdapterView adapterView) {
    if (adapterView != null) {
      int firstVisiblePosition = adapterView.getFirstVisiblePosition();
      View firstView = adapterView.getChildAt(0);
      return (firstView == null)
          || (firstVisiblePosition == 0 && firstView.getTop() == 0);
    }
    return false;
  }

  private boolean isScrollViewAtTop(ScrollView scrollView) {
    // Uses <= rather than == so a negative scroll offset also counts as at top.
    return scrollView != null && scrollView.getScrollY() <= 0;
  }

  private boolean isWebViewAtTop(WebView webView) {
    return webView != null && webView.getScrollY() <= 0;
  }

  private boolean isPdfAtTop(PDFView pdfView){
    // The float offset is truncated toward zero before the comparison: -0.6 becomes 0 and counts
    // as at top, while -1.2 becomes -1 and does not.
    return pdfView != null && (int) pdfView.getCurrentYOffset() == 0;
  }

  /**
   * The lint suppression covers AbsListView.fling, which the LOLLIPOP check below guards. dy
   * serves as the fling velocity, and distance and duration are used only on the older path.
   */
  @SuppressLint("NewApi")
  public void scrollFling(int dy, int distance, int duration) {
    View scrollableView = findScrollableView();
    if (scrollableView != null) {
      if (scrollableView instanceof AbsListView) {
        AbsListView absListView = (AbsListView) scrollableView;
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
          absListView.fling(dy);
        } else {
          absListView.smoothScrollBy(distance, duration);
        }
      } else if (scrollableView instanceof ScrollView) {
        ScrollView scrollView = (ScrollView) scrollableView;
        scrollView.fling(dy);
      } else if (scrollableView instanceof RecyclerView) {
        RecyclerView recyclerView = (RecyclerView) scrollableView;
        recyclerView.fling(0, dy);
      } else if (scrollableView instanceof WebView) {
        WebView webView = (WebView) scrollableView;
        webView.flingScroll(0, dy);
      } else if (scrollableView instanceof PDFView) {
        PDFView pdfView = (PDFView) scrollableView;
        // A page count of 0 means no document is loaded, so nothing is moved; here dy is passed to
        // moveRelativeTo as an offset rather than a velocity.
        if (pdfView.getPageCount() != 0) {
          pdfView.moveRelativeTo(0.0F, dy);
        }
      }
    }
  }


  /**
   * Implemented by whatever holds the current scrolling child; it may return null, which isAtTop
   * and scrollFling treat differently.
   */
  public interface ScrollableContainer {
    View getScrollableView();
  }
}
