// Stand-in for the studio's libs: a ListView whose rows can be dragged to a new place (no
// floating view; DragSortController reads the touches).
package dev.fiorastudio.libs.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class DragSortListView extends ListView {

	// told when a row was dragged from one data position to another
	public interface DropListener {
		void drop(int from, int to);
	}

	// told when a row is removed
	public interface RemoveListener {
		void remove(int which);
	}

	// what draws the dragged row; nothing is drawn here
	public interface FloatViewManager {
	}

	private DropListener mDropListener;
	private boolean mDragEnabled = true;

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDropListener(DropListener listener) {
		mDropListener = listener;
	}

	// not kept: rows are removed by their own button, and no floating row is drawn
	public void setRemoveListener(RemoveListener listener) {
	}

	public void setFloatViewManager(FloatViewManager manager) {
	}

	public void setDragEnabled(boolean enabled) {
		mDragEnabled = enabled;
	}

	public boolean isDragEnabled() {
		return mDragEnabled;
	}

	// from the controller: positions are the adapter's, without headers
	void drop(int from, int to) {
		if (mDropListener != null)
			mDropListener.drop(from, to);
	}
}
