/*
 * Caches decoded bitmaps by URL in a SoftCache and downloads them on a pool of two threads.
 * Requests for a URL that is already downloading share that download: the first request starts it,
 * and later ones queue in waiting. When it ends, a decoded bitmap is cached and passed to every
 * queued callback on the main thread.
 */
package com.velneria.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valnedor.sg.channel8news.ui.activity.BaseFragmentActivity;
import com.velneria.datastorage.SoftCache;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bitmaps by URL, kept in memory. getGenericImage answers from memory only; loadImage fetches a
 * missing one in the background and then shows it: set on the image view, or the list or screen
 * that asked is redrawn.
 */
public class ImageCache {
	final Context context;
	final SoftCache<String, Bitmap> cache = new SoftCache<String, Bitmap>();
	/**
	 * URLs with a download in flight. Its monitor also guards waiting, and a URL is in both or in
	 * neither.
	 */
	final Set<String> loading = new HashSet<String>();
	final Map<String, List<Shown>> waiting = new HashMap<String, List<Shown>>();
	final ExecutorService executor = Executors.newFixedThreadPool(2);
	final Handler handler = new Handler(Looper.getMainLooper());

	public ImageCache(Context context) {
		this.context = context;
	}

	public Bitmap getGenericImage(String url) {
		return url == null ? null : cache.get(url);
	}

	public void loadImage(String url, final ImageView imageView) {
		load(url, new Shown() { public void show(Bitmap bitmap) { imageView.setImageBitmap(bitmap); } });
	}

	public void loadImage(String url, final BaseAdapter adapter) {
		load(url, new Shown() { public void show(Bitmap bitmap) { adapter.notifyDataSetChanged(); } });
	}

	public void loadImage(String url, final BaseFragmentActivity activity) {
		load(url, new Shown() { public void show(Bitmap bitmap) { activity.refresh(); } });
	}

	interface Shown {
		void show(Bitmap bitmap);
	}

	private void load(final String url, final Shown shown) {
		synchronized (loading) {
			if (url == null) return;
			if (!loading.add(url)) {
				// add returned false, so the first request already put this URL's list under the
				// same lock, and get cannot return null.
				waiting.get(url).add(shown);
				return;
			}
			List<Shown> first = new ArrayList<Shown>();
			first.add(shown);
			waiting.put(url, first);
		}
		executor.execute(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(url).openStream();
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
				}
				final List<Shown> shownList;
				synchronized (loading) {
					// Both are removed in one step, so a later request starts a new download
					// instead of joining a finished list.
					loading.remove(url);
					shownList = waiting.remove(url);
				}
				// A failed download or decode drops the queued callbacks without calling them.
				// Nothing is cached, so the next request tries again.
				if (bitmap == null) return;
				cache.put(url, bitmap);
				final Bitmap loaded = bitmap;
				// Posted to the main looper, because the callbacks update views and adapters.
				handler.post(new Runnable() { public void run() { for (Shown s : shownList) s.show(loaded); } });
			}
		});
	}
}
