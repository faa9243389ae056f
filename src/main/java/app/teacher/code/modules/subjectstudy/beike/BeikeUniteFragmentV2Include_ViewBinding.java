/*
 * Binds the fragment's four annotated views from the inflated layout and clears them again on
 * unbind. The constructor resolves each id as a required view of the stated type. unbind nulls the
 * same fields and may run only once per binding.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class BeikeUniteFragmentV2Include_ViewBinding implements Unbinder {
  private BeikeUniteFragmentV2Include fragment;

  public BeikeUniteFragmentV2Include_ViewBinding(BeikeUniteFragmentV2Include fragment, View source) {
    this.fragment = fragment;

    // Required views
    fragment.contentRecycle = Utils.findRequiredViewAsType(source, R.id.contentRecycle, "field 'contentRecycle'", RecyclerView.class);
    fragment.classtitleRecycleview = Utils.findRequiredViewAsType(source, R.id.classtitleRecycleview, "field 'classtitleRecycleview'", RecyclerView.class);
    fragment.viewstub_order = Utils.findRequiredViewAsType(source, R.id.viewstub_order, "field 'viewstub_order'", ViewStub.class);
    fragment.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BeikeUniteFragmentV2Include fragment = this.fragment;
    // A second unbind throws because the fragment reference was cleared by the first.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.contentRecycle = null;
    fragment.classtitleRecycleview = null;
    fragment.viewstub_order = null;
    fragment.ll_content = null;
  }
}
