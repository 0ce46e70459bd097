/*
 * Base for screens with an expandable list whose adapter, layout and list view id come from
 * subclasses. onCreate builds the list, removes the default group indicator, attaches group and
 * child click listeners and expands every group the adapter reports. onDestroy asks the adapter to
 * clear its resources.
 */
package com.gardeto.android.ui.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import unnamed.BitmapExpandableListAdapter;
import unnamed.NemoChildClickListener;
import unnamed.NemoGroupClickListener;

public abstract class NemoExpandableListActivity<T> extends Activity
{
	public NemoExpandableListActivity() {
		super();
	}

	/**
	 * Uses the group count at the moment of the call, so groups added later stay collapsed.
	 */
	private void expandAllGroups()
	{
		final int groupCount = this.adapter.getGroupCount();
		for (int i = 0; i < groupCount; ++i) {
			this.listView.expandGroup(i);
		}
	}

	protected abstract BitmapExpandableListAdapter<T> createAdapter();

	protected abstract int getLayoutId();

	protected abstract int getListViewId();

	public abstract void loadData();

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// groupNames exists before createAdapter runs, so a subclass adapter can be built on it;
		// childItems is left null here.
		this.groupNames = new ArrayList<>();
		this.setContentView(this.getLayoutId());
		this.listView = (ExpandableListView)this.findViewById(this.getListViewId());
		this.getApplicationContext();
		this.adapter = this.createAdapter();
		this.listView.setAdapter(this.adapter);
		this.listView.setGroupIndicator(null);
		this.listView.setOnGroupClickListener(new NemoGroupClickListener(this));
		this.listView.setOnChildClickListener(new NemoChildClickListener(this));
		this.expandAllGroups();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.adapter.clearResources();
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.listView != null) {
			// getChildAt returns null for indexes with no attached view, so only visible rows are
			// reset.
			for (int i = 0; i < this.listView.getCount(); ++i) {
				final View child = this.listView.getChildAt(i);
				if (child != null) {
					child.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	@Override
	public void finish() {
		 super.finish();
	}
	protected BitmapExpandableListAdapter<T> adapter;
	protected ArrayList<ArrayList<T>> childItems;
	protected ArrayList<String> groupNames;
	protected ExpandableListView listView;
}
