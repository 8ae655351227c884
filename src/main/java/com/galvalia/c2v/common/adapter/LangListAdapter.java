/*
 * Feeds a list of Lang entries into an Android list view. getView inflates a row layout only when
 * no recycled row is offered, caches its title and marker views in a ViewHolder stored as the
 * row's tag, and fills them from the entry at that position. Row clicks are passed to the listener
 * given to setOnItemClickListener, which is read at click time, so it can be set before or after
 * the adapter is attached.
 */
package com.galvalia.c2v.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalia.c2v.common.dto.Lang;

import java.util.List;

import jp.co.canonits.c2v.CID18010JACA.R;

/**
 * LangList 适配类
 */
public class LangListAdapter extends BaseAdapter {

	/** context */
	private Context mContext = null;
	/**
	 * The list passed in is kept by reference and indexed directly by position, so it must not be
	 * null.
	 */
	private List<Lang> data;
	/** click listener */
	private onItemClickListener mListener = null;
	
	public LangListAdapter(Context context, List<Lang> data) {
		super();
		this.mContext = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an entry's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means there is no row to recycle, so a new one is inflated with
		// attachToRoot false, leaving the list view to attach it.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.lang_list_item, parent,
					false);
			viewHolder = new ViewHolder();
			viewHolder.itemTitle = convertView.findViewById(R.id.itemTitle);
			viewHolder.imageView = convertView.findViewById(R.id.selectImg);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row carries the holder that was set as its tag when it was first
			// inflated.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final Lang dto = data.get(position);
		viewHolder.itemTitle.setText(dto.getLangName());
		// Only a selected value of 1 shows the marker; INVISIBLE hides the image but keeps its
		// layout space, so row text does not shift.
		if (dto.getSelected()==1) {
			viewHolder.imageView.setVisibility(View.VISIBLE);
			convertView.setSelected(true);
		} else {
			viewHolder.imageView.setVisibility(View.INVISIBLE);
		}
		// A fresh listener is set on every bind so the captured position matches the entry now
		// shown in a recycled row.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Clicks that happen before a listener is set are dropped.
				if (mListener != null) {
					mListener.onItemClick(v, position);
				}

			}
		});

		return convertView;
	}

	public void setOnItemClickListener(onItemClickListener listener) {

		this.mListener = listener;
	}

	static class ViewHolder {
		TextView itemTitle;
		ImageView imageView;
	}

	/**
	 * 自定义接口，用于回调列表项点击事件
	 */
	public interface onItemClickListener {

		void onItemClick(View v, int position);
	}

}
