/*
 * Runs the photo gallery screen. A ViewPager of PhotoFragments and a Gallery thumbnail strip both
 * show the media list the API manager holds for photoObj.link. Selecting in either one moves the
 * other to the same index and updates the caption. onCreate drops the cached list when it is empty
 * or due for a new request, and onResumeEx then calls refresh to fetch the feed. The broadcast
 * receiver, registered in onResumeEx and removed in onPauseEx, reloads the list on load events,
 * notifies both adapters, and sends analytics and Altetra page-view events for the visible photo.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altetra.insight.AltetraInsight;
import com.altetra.android.analytics.PageViewEventBuilder;
import com.altetra.insight.Tracker;
import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.object.PhotoGalleryObj;
import com.velneria.channel8news.util.AnalyticsManager;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.velneria.datastorage.Storage;
import com.valnedor.sg.channel8news.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhotoGalleryActivity extends BaseFragmentActivity implements AdapterView.OnItemSelectedListener,ViewPager.OnPageChangeListener {

	Gallery gallery = null;
	private ViewPagerAdapter viewPagerAdapter;
	private BaseAdapter adapter;
	PhotoGalleryObj photoObj;
	List<MediaObj> medialist;
	TextView caption;
	TextView related;
	ImageView related_arrow;
	private ViewPager viewPager;
	/**
	 * A shared monitor that guards medialist in both adapters, in onItemSelected, in the share
	 * action and in the receiver's reload.
	 */
	Byte lock = Byte.parseByte("0");
	
	ProgressBar progressBar = null;
	String enCategory = "";
	int contenttype = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photogallery);
		
		AppLog.log("Const.DEVICETYPE:"+Const.DEVICETYPE);
		
		photoObj = (PhotoGalleryObj) getIntent().getSerializableExtra(Const.DATA_PHOTOGALLERY_OBJ);
		enCategory = getIntent().getStringExtra(Const.DATA_ENCATEGORY);
		contenttype = getIntent().getIntExtra(Const.DATA_CONTENTTYPE,0);
		
		// Starts from the list already cached for this gallery, so a recently loaded gallery
		// appears at once.
		medialist = appEx.getAPIManager().getMediaList(photoObj.link);
		
		// The cached list is discarded when photono is 0 or when isRequestFeed(link, 600000L)
		// returns true. With medialist null, onResumeEx calls refresh.
		if(photoObj.photono==0||appEx.getAPIManager().isRequestFeed(photoObj.link, 600000L)||(adapter!=null&&adapter.getCount()<=0)){
			medialist = null;
		}
		// Both adapters read medialist directly, so after a reload only notifyDataSetChanged is
		// needed.
		viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		adapter = new ImageAdapter();
		updateUI();
	}

	
	/**
	 * Chooses the analytics event from context. With a non-empty enCategory it uses code 23 when
	 * contenttype is 3 and 15 otherwise, sending category, guid, caption and gallery title. With
	 * no category it uses code 7, with the gallery title first. An empty list sends nothing, and a
	 * bad index is swallowed.
	 */
	private void trackOmniture(int pos){
		try{
		if(medialist!=null&&medialist.size()>0){
			MediaObj mediaObj= medialist.get(pos);
			
			if(enCategory!=null&&!enCategory.equals("")){
				if(contenttype==3){
					AnalyticsManager.getInstance(appEx).track(23,enCategory, mediaObj.guid,mediaObj.caption,photoObj.title);
				}else{
					AnalyticsManager.getInstance(appEx).track(15,enCategory, mediaObj.guid,mediaObj.caption,photoObj.title);
				}
			} else {
			AnalyticsManager.getInstance(appEx).track(7,photoObj.title, mediaObj.guid, mediaObj.caption,  "");
			}
	}	
	}catch(Exception e){}	
	}
	
	/**
	 * Binds views from the current layout. onConfigurationChanged calls this again after resetting
	 * the content view, so adapters are detached from any previous pager and gallery before the
	 * new ones are looked up.
	 */
	private void updateUI() {
		findViewById(R.id.btn_share).setOnClickListener(this);
		findViewById(R.id.closebtn).setOnClickListener(this);
		findViewById(R.id.icon_search).setOnClickListener(this);

		TextView title = (TextView) findViewById(R.id.title_text);
		TextView date = (TextView) findViewById(R.id.date_text);

		title.setText(photoObj.title);
		date.setText(photoObj.pubDate);

		caption = (TextView) findViewById(R.id.img_caption);
		related = (TextView) findViewById(R.id.related);
		related_arrow = (ImageView)findViewById(R.id.related_arrow);

		if (viewPager != null) {
			viewPager.setAdapter(null);
		}
		
		viewPager = (ViewPager) findViewById(R.id.imageslider);
		viewPager.setAdapter(viewPagerAdapter);
		viewPager.setOnPageChangeListener(this);
		
		AppLog.log("getResources().getConfiguration().orientation:"+getResources().getConfiguration().orientation);
		
		// On phones the pager is resized to 16:9 after its first layout. For example, a width of
		// 1080 gives a height of 1080*9/16 = 607 under integer division.
		if(!Const.DEVICETYPE.equals("tablet")){
			ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
			viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
	            @Override
	            public void onGlobalLayout() {
	            	
	            	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	            	
	                int width  = viewPager.getWidth();
	                int height = width*9/16;
	                layoutParams.width = width;
	              	layoutParams.height = height;
	              	viewPager.setLayoutParams(layoutParams);  
	            	
	               // Removing the listener makes the resize run once, not on every later layout
	               // pass, including the pass that setLayoutParams itself causes.
	               viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	            }
	        });
		}
		
		if (gallery != null) {
			gallery.setAdapter(null);
		}
		gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(adapter);
		gallery.setOnItemSelectedListener(this);

		
	}


	/**
	 * Thumbnail adapter for the Gallery. Each item's background comes from the first attribute of
	 * the GalleryTheme styleable, which is read once in the constructor.
	 */
	public class ImageAdapter extends BaseAdapter {
		int GalItemBg;

		public ImageAdapter() {
			TypedArray typArray = obtainStyledAttributes(R.styleable.GalleryTheme);
			GalItemBg = typArray.getResourceId(0, 0);
			// The TypedArray is returned to the system here; only the resource id copied out of it
			// is used afterwards.
			typArray.recycle();
		}

		public int getCount() {
			synchronized (lock) {
				return medialist == null ? 0 : medialist.size();
			}
		}

		public Object getItem(int position) {
			synchronized (lock) {
				return medialist.get(position);
			}
		}

		public long getItemId(int position) {
			return position;
		}

		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				if(convertView==null){
					// Views are inflated only when the Gallery offers no recycled one.
					convertView = LayoutInflater.from(appEx).inflate(R.layout.photogallery_thumbnail, null);
				}
				
			ImageView i = (ImageView) convertView.findViewById(R.id.image);
		
			Object obj =getItem(position);
			MediaObj mediaobj = (MediaObj)obj;
			
			// The placeholder is reset on every call because a recycled convertView may still show
			// another item's image.
			i.setImageResource(R.drawable.news_placeholder);
			if(mediaobj.content!=null&&!mediaobj.content.equals("")){
				Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(mediaobj.content);
				if(tmpBitmap==null){
					// On a cache miss the load request is given this adapter rather than the
					// ImageView, so this call leaves the thumbnail on its placeholder.
					appEx.getImageCache().loadImage(mediaobj.content, this);
				}else{
					i.setImageBitmap(tmpBitmap);
				}
			}
			
			i.setAdjustViewBounds(true);
			i.setBackgroundResource(GalItemBg);
			} catch (Exception e) {}

			return convertView;
		}
	}

	/**
	 * A thumbnail selection moves the pager to the same index and shows that item's HTML caption.
	 * The related-news line is visible only when the item has a related entry, and its URL is
	 * stored in the view's tag.
	 */
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		try {
			synchronized (lock) {
				viewPager.setCurrentItem(position);
				MediaObj mediaObj= medialist.get(position);
				caption.setText(Html.fromHtml(mediaObj.caption));
				
				if(mediaObj.related==null){
					related.setVisibility(View.INVISIBLE);
					related.setOnClickListener(null);
					related_arrow.setVisibility(View.INVISIBLE);
				}else{
					related.setVisibility(View.VISIBLE);
					related.setOnClickListener(this);
					related.setText(getText(R.string.title_relatednews)+" "+mediaObj.related.title);
					// The click handler for R.id.related reads this tag back as the URL to open.
					related.setTag(mediaObj.related.link);
					related_arrow.setVisibility(View.VISIBLE);
				}
			}

		} catch (Exception e) {}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_share:
			try {
				synchronized (lock) {
					// The gallery's selection serves as the current index, because pager swipes
					// also set it in onPageSelected.
					int position = gallery.getSelectedItemPosition();
					
					if(medialist!=null&&position<medialist.size())
					{
						MediaObj media =  medialist.get(position);
						if(media!=null)
						{
						   // The shared text is the caption with its HTML markup stripped, then a
						   // blank line, then the image URL from media.content.
						   shareTextUrl(photoObj.title, Html.fromHtml(media.caption).toString()+"\n\n" + media.content);
						}
					}
				}
			} catch (Exception e) {
			}
			break;
		case R.id.closebtn:
			this.finish();
			break;
		case R.id.icon_search:{
			Intent searchActivity = new Intent(this, SearchActivity.class);
			startActivity(searchActivity);
			this.overridePendingTransition(0, R.anim.hold);
		}
		break;
		case R.id.related:
		{
			// The tag holds the related link stored by onItemSelected.
			String url = (String)v.getTag();
						
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra(Const.DATA_URL, url);
			startActivity(intent);
			
		}
			break;
		}
	}

	/**
	 * One receiver handles all five actions registered in onResumeEx and dispatches on the action
	 * string.
	 */
	public BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			AppLog.log("onReceive:" + intent.getAction());
			if (intent.getAction().equals(Const.EVENT_MEDIA_LOADED)||intent.getAction().equals(Const.EVENT_PHOTOGALLERY_UPDATEUI)) {
				stopProgressBar();
				
			    // The list is swapped under the lock, so the adapters never read it in the middle
			    // of a reload.
			    synchronized (lock) {
					medialist = appEx.getAPIManager().getMediaList(photoObj.link);
				}
			    
			    viewPagerAdapter.notifyDataSetChanged();
			    adapter.notifyDataSetChanged();	    
			    
			    // Tracking is sent again for the visible page, because its item may have changed
			    // with the reload.
			    trackOmniture(viewPager.getCurrentItem());
			    performCXSense(viewPager.getCurrentItem());
			}else if(intent.getAction().equals(Const.EVENT_START_MAINPROGRESSBAR)){
				startProgressBar();
			}else if(intent.getAction().equals(Const.EVENT_STOP_MAINPROGRESSBAR)){
				stopProgressBar();
			}else if(intent.getAction().equals(Const.EVENT_HTTP_EXCEPTION)){
				// A failed request only hides the progress bar and leaves the list unchanged.
				stopProgressBar();
			}
		}
	};
	
	
	@Override
	public void onResumeEx() {
		// The same receiver is registered once per action, each with its own filter. The single
		// unregisterReceiver call in onPauseEx removes all five registrations.
		registerReceiver(receiver, new IntentFilter(Const.EVENT_MEDIA_LOADED));
		registerReceiver(receiver, new IntentFilter(Const.EVENT_PHOTOGALLERY_UPDATEUI));
		registerReceiver(receiver, new IntentFilter(Const.EVENT_START_MAINPROGRESSBAR));
		registerReceiver(receiver, new IntentFilter(Const.EVENT_STOP_MAINPROGRESSBAR));
		registerReceiver(receiver, new IntentFilter(Const.EVENT_HTTP_EXCEPTION));	
		
		// A missing or empty list triggers a feed request. Otherwise the first photo is tracked
		// again on each resume.
		if(medialist==null||medialist.size()<=0){
			refresh();
		}else if(adapter!=null&&adapter.getCount()>0){
			trackOmniture(0);
			performCXSense(0);
		}
	}

	@Override
	public void onDestroyEx() {
		try{
		if (gallery != null) {
			gallery.setAdapter(null);
		}
		}catch(Exception e){}finally{
			// The finally block clears the adapter field even if detaching the gallery throws.
			adapter = null;
		}
	}

	@Override
	public void onPauseEx() {
		unregisterReceiver(receiver);
	}

	/**
	 * Broadcasts the start-progress action, which this activity's own receiver turns into a
	 * visible progress bar. It then asks the API manager to fetch the media feed. The receiver's
	 * load and HTTP-exception branches hide the bar again.
	 */
	public void refresh() {
		Intent startIntent = new Intent(Const.EVENT_START_MAINPROGRESSBAR);
		appEx.sendBroadcast(startIntent);
		
		try{
		appEx.getAPIManager().requestMediaFeed(photoObj.link, true);
		}catch(Exception e){}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * The counterpart of onItemSelected: a swipe moves the thumbnail strip to the same index,
	 * refreshes the caption and sends both tracking events.
	 */
	@Override
	public void onPageSelected(int position) {
		MediaObj mediaObj= medialist.get(position);
		gallery.setSelection(position);
		caption.setText(Html.fromHtml(mediaObj.caption));
		trackOmniture(position);
		performCXSense(position);
	}
	
	
	 /**
	  * A FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment yet
	  * for a position, and it keeps created pages attached.
	  */
	 class ViewPagerAdapter extends FragmentPagerAdapter {
			public ViewPagerAdapter(FragmentManager fm) {
				super(fm);
			}

			@Override
			public Fragment getItem(int position) {
				synchronized (lock) {
					MediaObj mediaObj= medialist.get(position);
					// Each page gets the URL from the item's content field.
					return new PhotoFragment(mediaObj.content);
				}
			}

			@Override
			public CharSequence getPageTitle(int position) {

				return ""+position;
			}

			@Override
			public int getCount() {
				synchronized (lock) {
				return medialist == null ? 0 : medialist.size();
				}
			}

		}

	@Override
	public String getActivityClassName() {
		return PhotoGalleryActivity.class.getName();
	}


	/**
	 * The content view is rebuilt for the new configuration. viewPager still points to the old
	 * pager here, so its index is read before updateUI finds the new pager, and then restored.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setContentView(R.layout.activity_photogallery);
		int selitem = viewPager.getCurrentItem();
		updateUI();
		viewPager.setCurrentItem(selitem);
	}

	/**
	 * The bar is looked up lazily. stopProgressBar nulls the field, so each start finds the view
	 * again in whatever layout is current.
	 */
	protected synchronized void startProgressBar() {
		if(progressBar==null){
		progressBar = (ProgressBar) findViewById(R.id.mainprogress);
		}
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		} 
	}

	protected synchronized void stopProgressBar() {
		if (progressBar != null) {
			progressBar.setVisibility(View.INVISIBLE);
		}
		progressBar=null;
	}
		
	
	/**
	 * Sends an Altetra page-view event only for an item that has related news. The related link is
	 * the location and device facts go in as custom parameters. Any failure is logged and not
	 * thrown.
	 */
	public void performCXSense(int pos)
	{
		try {
		  //Altetra implementation
			if(medialist!=null&&medialist.size()>0){
				final MediaObj mediaObj= medialist.get(pos);
				if(mediaObj!=null&&mediaObj.related!=null){
					String cX_accountId = "YOUR_ALTETRA_ACCOUNT_ID";
					Tracker tracker = AltetraInsight.newTracker(cX_accountId);
				    
					// Storage.UID is loaded first and attached as the external id "mdc" only when
					// it is non-empty.
					Storage.LoadUID(getApplicationContext());
			    Map<String,String> userIds = new LinkedHashMap<String,String> ();
			    userIds.put("mdc",Storage.UID);
			    if (!Storage.UID.isEmpty()) tracker.setExternalUserIds( userIds);
			    
					// The device type is reported as tablet or phone from Const.DEVICETYPE.
					// Manufacturer and OS release come from android.os.Build.
					tracker.trackEvent( new PageViewEventBuilder()
					.setLocation(mediaObj.related.link)
					.set("cp_mdc-mobile","true")
					.set("cp_mdc-device_os","android")
					.set("cp_mdc-device_type", (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")) ? "mobileandroidtablet" : "mobileandroidphone")
					.set("cp_mdc-device_brand",Build.MANUFACTURER)
					.set("cp_mdc-device_os_version",Build.VERSION.RELEASE)
				.build());
			 }
		  }
			} catch (Exception ex) {
				Log.i("AltetraException", String.valueOf(ex.getMessage()) );
			}
	}
}
