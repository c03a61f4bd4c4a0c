package com.tormerex.carribanpoker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the player's picture off the main thread and hands it to the listener on the main thread:
 * null when the URL is empty (a guest) or the load fails.
 */
public class ProfileImage extends AsyncTask<Void, Void, Bitmap> {

	public interface ImageLoaderGame {
		void imageLoaded(Bitmap bmp);
	}

	private final String url;
	private final ImageLoaderGame listener;

	public ProfileImage(String url, ImageLoaderGame listener) {
		this.url = url;
		this.listener = listener;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		if (url == null || url.length() == 0) {
			return null;
		}
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bmp) {
		listener.imageLoaded(bmp);
	}
}
