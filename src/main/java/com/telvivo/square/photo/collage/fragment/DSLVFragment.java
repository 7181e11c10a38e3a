/*
 * Shows a reorderable list of layer rows backed by the public mListItemLayer list, using a
 * DragSortListView built in onCreateView and driven by a DragSortController made from the public
 * mode flags. onActivityCreated then attaches the adapter, the drop listener and the item click
 * listeners, so the flags must be set before the view is created. Dragging a row moves the item
 * within the list, and confirming a row's delete removes it; both redraw and report the new list
 * through IDSLVFragment.onChangeData. The selected layer id lives in idSelect, set by taps and by
 * addItem, and the adapter marks the row carrying it.
 */
package com.telvivo.square.photo.collage.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvivo.square.photo.collage.R;
import com.telvivo.square.photo.collage.dialogs.ConfirmDeleteDialog;
import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.meinterface.ItfDeleteDialog;
import com.telvivo.square.photo.collage.model.LayerListOb;

import dev.fiorastudio.libs.dslv.DragSortController;
import dev.fiorastudio.libs.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.Iterator;

public class DSLVFragment extends ListFragment {

	private Adapter mAdapter;
	private DragSortController mController;
	/**
	 * These mode flags are read only when the controller is built in onCreateView, so setting them
	 * later leaves the live controller unchanged.
	 */
	public int dragStartMode = 0;
	public boolean removeEnabled = false;
	public int removeMode = 1;
	public boolean sortEnabled = true;
	public boolean dragEnabled = true;
	/**
	 * Id of the selected layer, which getView compares per row to decide whether to show the
	 * selection marker and the selected drag icon.
	 */
	private String idSelect;
	/**
	 * Taps, drops and deletes call this without a null check, so it must be set before the list
	 * can be used.
	 */
	public IDSLVFragment mIDSLVFragment;

	private DragSortListView mDslv;

	/**
	 * Runs after onCreateView, so getListView returns the DragSortListView inflated there and the
	 * adapter can be attached to it.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mAdapter = new Adapter(getActivity());
		setListAdapter(mAdapter);

		ListView lv = getListView();
		mDslv = (DragSortListView) getListView();
		mDslv.setDropListener(onDrop);
		mDslv.setRemoveListener(onRemove);

		// Counts come from the arguments written by newInstance and fall back to 0 when no
		// arguments were set.
		int headers = 0;
		int footers = 0;
		Bundle args = getArguments();
		if (args != null) {
			headers = args.getInt("headers", 0);
			footers = args.getInt("footers", 0);
		}

		// Example: headers=1 and footers=1 give added=1, which covers footers, so the listeners
		// are attached; headers=0 and footers=1 leave added=0 and no click handling.
		int added = 0;
		if (headers > 0) {
			addHeader(getActivity(), mDslv);
			addFooter(getActivity(), mDslv);
			added++;
		}

		// item listeners are attached only when the footer count is covered
		if (added >= footers) {
			// set onItemclick
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, final View view,
						int position, final long id) {
					// Saves the tapped row's id before notifying the listener and redrawing, so
					// getView draws the marker on the new selection.
					idSelect = mListItemLayer.get(position).getId();

					mIDSLVFragment.onItemClick(idSelect);
					mAdapter.notifyDataSetChanged();
				}

			});

			// set onItem Long click
			lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, final View view,
						int position, final long id) {

					// Returning true consumes the long press, so a held row does not also fire the
					// click listener.
					return true;
				}
			});
		}
	}

	/**
	 * Moves the dragged item to its drop slot. Example: [A,B,C] with drop(0,2) removes A to give
	 * [B,C], then inserts at 2 to give [B,C,A]. Equal positions skip the redraw and the callback.
	 */
	private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			if (from != to) {
				LayerListOb item = mListItemLayer.get(from);
				mListItemLayer.remove(item);
				mListItemLayer.add(to, item);
				mAdapter.notifyDataSetChanged();

				mIDSLVFragment.onChangeData(getmListItemLayer());
			}
		}
	};

	private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
		@Override
		public void remove(int which) {

		}
	};

	/**
	 * The layout from getLayout must have a DragSortListView as its root or the cast fails; the
	 * controller serves as both float view manager and touch listener, which is how drags start
	 * from the handle.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mDslv = (DragSortListView) inflater.inflate(getLayout(), container,
				false);

		mController = buildController(mDslv);
		mDslv.setFloatViewManager(mController);
		mDslv.setOnTouchListener(mController);
		mDslv.setDragEnabled(dragEnabled);

		return mDslv;
	}

	public static void addHeader(Activity context, DragSortListView list) {
	}

	public static void addFooter(Activity context, DragSortListView list) {
	}

	/**
	 * Row count follows mListItemLayer on every call, so a list swapped in through
	 * setmListItemLayer appears after the next notifyDataSetChanged.
	 */
	class Adapter extends BaseAdapter {
		Context mContext;

		public Adapter(Context context) {
			mContext = context;
		}

		@Override
		public int getCount() {
			return mListItemLayer.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(final int position, View reuse, ViewGroup parent) {
			// Each call inflates a fresh row, and every part is then sized from
			// MainEditorActivity.PW.
			View v = View.inflate(mContext, R.layout.row_layer, null);

			final ImageView imageIcon = (ImageView) v
					.findViewById(R.id.imageIcon);
			imageIcon.getLayoutParams().height = MainEditorActivity.PW;
			imageIcon.getLayoutParams().width = MainEditorActivity.PW;

			ImageView imageSelect = (ImageView) v
					.findViewById(R.id.imageSelect);
			// Example: PW=200 gives 200/100f*40 = 80, so the selection marker is 80 by 80.
			int h = (int) (MainEditorActivity.PW / 100f * 40);
			imageSelect.getLayoutParams().height = h;
			imageSelect.getLayoutParams().width = h;

			ImageView imageVien = (ImageView) v.findViewById(R.id.imageVien);
			imageVien.getLayoutParams().height = MainEditorActivity.PW;
			imageVien.getLayoutParams().width = MainEditorActivity.PW;

			imageIcon.setImageBitmap(mListItemLayer.get(position).getmBitmap());

			final ImageView drag = (ImageView) v
					.findViewById(R.id.drag_handle);
			int width = MainEditorActivity.PW / 4;
			// Multiplying before the integer division keeps precision. Example: PW=200 gives width
			// 50 and height 50*102/50 = 102.
			int height = width * 102 / 50;

			String idItem = mListItemLayer.get(position).getId();
			if (idSelect == idItem) {
				imageSelect.setVisibility(View.VISIBLE);
				drag.setImageResource(R.drawable.icon_move_layer_select);
			} else {
				imageSelect.setVisibility(View.GONE);
			}

			ImageView clickeRemove = (ImageView) v
					.findViewById(R.id.click_remove);
			h = (int) (MainEditorActivity.PW / 100f * 40);
			clickeRemove.getLayoutParams().height = h;
			clickeRemove.getLayoutParams().width = h;

			clickeRemove.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The delete runs only after the user confirms, and it looks up the id at this
					// row's position at the moment of the yes click.
					new ConfirmDeleteDialog(getActivity(),
							new ItfDeleteDialog() {

								@Override
								public void OnYesClick() {
									Log.e("", "onRemove position = " + position);
									deleteItem(mListItemLayer.get(position)
											.getId());
								}

								@Override
								public void OnNoClieck() {

								}
							}).show();
				}
			});

			drag.getLayoutParams().height = height;
			drag.getLayoutParams().width = width;

			return v;
		}

	}

	/**
	 * Header and footer counts travel in the arguments so they are still present when the system
	 * recreates the fragment.
	 */
	public static DSLVFragment newInstance(MainEditorActivity context,
			int headers, int footers) {
		DSLVFragment f = new DSLVFragment();

		Bundle args = new Bundle();
		args.putInt("headers", headers);
		args.putInt("footers", footers);
		f.setArguments(args);

		return f;
	}

	/**
	 * Called from onCreateView to set the content view.
	 */
	protected int getLayout() {
		return R.layout.dslv_fragment_main;
	}

	/**
	 * Removes the first layer whose id matches. onDeleteItem is called while the item is still in
	 * the list, and onChangeData afterwards with the shortened list. The break right after
	 * removing through the list, not the iterator, keeps the iterator from advancing over a
	 * changed list.
	 */
	public void deleteItem(String idSelect) {
		Iterator<LayerListOb> iterator = mListItemLayer.iterator();
		while (iterator.hasNext()) {
			LayerListOb temp = iterator.next();
			if (temp.getId().equals(idSelect)) {
				mIDSLVFragment.onDeleteItem(idSelect);

				mListItemLayer.remove(temp);
				mAdapter.notifyDataSetChanged();

				mIDSLVFragment.onChangeData(getmListItemLayer());
				break;
			}
		}
	}

	/**
	 * The new layer goes to index 0, so it shows as the top row and becomes the selection.
	 */
	public void addItem(LayerListOb mLayerListOb) {
		idSelect = mLayerListOb.getId();
		mListItemLayer.add(0, mLayerListOb);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Non-default controller setup goes here
	 */
	public DragSortController buildController(DragSortListView dslv) {
		DragSortController controller = new DragSortController(dslv);
		controller.setDragHandleId(R.id.drag_handle);
		controller.setClickRemoveId(R.id.click_remove);
		controller.setRemoveEnabled(removeEnabled);
		controller.setSortEnabled(sortEnabled);
		controller.setDragInitMode(dragStartMode);
		controller.setRemoveMode(removeMode);
		return controller;
	}

	public DragSortController getController() {
		return mController;
	}

	/**
	 * The same instance is passed to onChangeData, so a listener that keeps it sees later moves,
	 * adds and deletes.
	 */
	public ArrayList<LayerListOb> mListItemLayer = new ArrayList<LayerListOb>();

	public ArrayList<LayerListOb> getmListItemLayer() {
		return mListItemLayer;
	}

	public interface IDSLVFragment {

		public void onItemClick(String idSelect);

		public void onChangeData(ArrayList<LayerListOb> mListItemLayer);

		public void onDeleteItem(String id);

		public void onAddItem();
	}

	public IDSLVFragment getmIDSLVFragment() {
		return mIDSLVFragment;
	}

	public void setmIDSLVFragment(IDSLVFragment mIDSLVFragment) {
		this.mIDSLVFragment = mIDSLVFragment;
	}

	public void setmListItemLayer(ArrayList<LayerListOb> mListItemLayer) {
		this.mListItemLayer = mListItemLayer;
	}
}
