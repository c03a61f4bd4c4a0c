/*
 * Lists received app requests as rows showing the sender's name, "$ " followed by the request
 * data, an accept icon and an ignore icon, and passes taps to the SendRequest callback given at
 * construction. The list is kept as passed in, so getCount and each click read its current
 * contents. Rows whose message is exactly "REQCHIPS" hide the accept icon and leave only ignore.
 */
package com.tormerex.carribanpoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormerex.carribanpoker.R;
import com.sromku.simple.fb.entities.AppRequest;

import java.util.List;

public class RecievedListAdapter extends BaseAdapter {
	private List<AppRequest> friends;
	private Context ctx;
	private SendRequest send;
	/**
	 * Callback for row taps: accept passes the request id and its data string, and ignore passes
	 * only the request id.
	 */
	public interface SendRequest {
		public void friendselected(String id,String amount);
		public void friendIgnored(String id);
	}
	public RecievedListAdapter(Context ctx, SendRequest send , List<AppRequest> friends) {
		this.ctx=ctx;
		this.friends = friends;
		this.send = send;
		
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int pos, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(ctx).inflate(R.layout.recivedlist, null);
		}
		
		RelativeLayout bg = (RelativeLayout) view.findViewById(R.id.bglist);
		TextView txtName=(TextView) view.findViewById(R.id.textView_name) ;	
		TextView txtChips=(TextView) view.findViewById(R.id.textView_chips) ;		
		ImageView imgAccept=(ImageView) view.findViewById(R.id.imageView_icon3);		
		ImageView img_igonore=(ImageView) view.findViewById(R.id.imageView_ignore);
		// Both branches set visibility because a recycled row keeps the state of the item it
		// showed before.
		if ("REQCHIPS".equals(friends.get(pos).getMessage())) {
			imgAccept.setVisibility(View.GONE);
		}else{
			imgAccept.setVisibility(View.VISIBLE);
		}
		bg.setBackgroundResource(R.drawable.c_gift_frnd_list_bar);
		txtName.setText(friends.get(pos).getFrom().getName());
		txtChips.setText("$ "+friends.get(pos).getData());
		// Listeners are replaced on every bind and capture this call's pos, so a recycled row
		// always reports the item it now shows.
		imgAccept.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				send.friendselected(friends.get(pos).getRequestId(),friends.get(pos).getData());
				
			}
		});
		img_igonore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				send.friendIgnored(friends.get(pos).getRequestId());
				
			}
		});
		return view;
	}

	
}
