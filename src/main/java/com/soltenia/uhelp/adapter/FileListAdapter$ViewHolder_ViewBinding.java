/*
 * Connects the four views of one file row to a FileListAdapter.ViewHolder and detaches them again.
 * The constructor finds each view under the row by id and class, and fails with the quoted field
 * name if a view is missing or of another type. unbind nulls the fields and throws if it is called
 * a second time.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class FileListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that the holder's fields can be cleared; null means the bindings are
   * already cleared.
   */
  private FileListAdapter.ViewHolder target;

  @UiThread
  public FileListAdapter$ViewHolder_ViewBinding(FileListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.file_item_title, "field 'titleView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.file_item_time, "field 'timeView'", TextView.class);
    target.mCheckView = Utils.findRequiredViewAsType(source, R.id.file_item_checkbox, "field 'mCheckView'", CheckBox.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.file_list_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.timeView = null;
    target.mCheckView = null;
    target.linearLayout = null;
  }
}
