/*
 * Shows a swipeable pager of article detail pages that opens at the article the caller tapped, and
 * reports each viewed page to three analytics paths. onCreate reads the intent extras and picks
 * the article list from a feed, the cache or the single tapped article. It hands that list to the
 * inner pager adapter, which builds a phone or tablet fragment per article. Creation, resume and
 * page selection all call the three tracking methods, each gated by its own one-shot flag. A
 * broadcast receiver, registered between resume and pause, drives the progress bar and swaps in a
 * reloaded feed while keeping the reader on the same article.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altetra.insight.AltetraInsight;
import com.altetra.android.analytics.PageViewEventBuilder;
import com.altetra.insight.Tracker;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.util.AnalyticsManager;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.velneria.datastorage.Storage;
import com.lotame.android.CrowdControl;
import com.valnedor.sg.channel8news.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

/**
 * Builds on BaseFragmentActivity, from which appEx, needTrack, shareTextUrl and the onResumeEx,
 * onPauseEx, onDestroyEx and onClickEvent hooks are inherited.
 */
public class ArticleDetailActivity extends BaseFragmentActivity
{
    MyPagerAdapter artPagerAdapter;
    ViewPager mViewPager;
    /**
     * Articles the pager shows and the source every tracking method indexes into, so it must hold
     * the same reference the adapter was last given.
     */
    List<ArticleObj> list = null;
    /**
     * The tapped article from the intent; static, so all instances share it. It is set to null
     * once found in the list, so afterwards it only holds a value when the tapped article was
     * absent.
     */
    private static ArticleObj articleObj = null;
    private String feedurl = null; 
    int selectedPosition;

    ProgressBar progressBar = null;
    
    String enCategory = "";
    int contenttype = 0;
    
    int retry = 0;
    
    /**
     * One-shot gates for performCXSense and callLotameCrowdControl: each method clears its flag
     * when it fires, and page selection and onPauseEx set it again.
     */
    private boolean needAltetraTrack = true;
    private boolean needLotameTrack = true;
    
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        
        articleObj = (ArticleObj)getIntent().getSerializableExtra(Const.DATA_ARTICLE_OBJ);
        
        contenttype = getIntent().getIntExtra(Const.DATA_CONTENTTYPE,0);
        this.feedurl = getIntent().getStringExtra(Const.DATA_FEEDURL);
        boolean hasCacheList = getIntent().getBooleanExtra(Const.DATA_HASCACHELIST, false);
        
        AppLog.log("feedurl::"+feedurl+", contenttype::"+contenttype);
        
        enCategory = getIntent().getStringExtra(Const.DATA_ENCATEGORY);
        
        // A missing or empty category extra falls back to the tapped article's own enCategory.
        if(enCategory == null || enCategory.equals("")){
        	enCategory = articleObj.enCategory;
        }
        
        
        String title = getIntent().getStringExtra(Const.DATA_HEADER_TITLE);
        
        // Title order: the intent's header title, then the section title looked up by sectionURL
        // (only for contenttype 0), then the article's category.
        if((title == null || title.equals("")) && contenttype == 0){
        	title = appEx.getAPIManager().getCategoryTitle(articleObj.sectionURL);
        }
        
        if(title == null || title.equals("")){
        	title = articleObj.category;
        }
        
        TextView header = (TextView)findViewById(R.id.header_text);
        header.setText(title);
        // With a feed URL the pager shows that feed's held articles, or an empty list if none are
        // held.
        if(feedurl != null && !feedurl.equals("")){
        	list = appEx.getAPIManager().getArticleList(feedurl);
        	if(list == null){list = new LinkedList<ArticleObj>();}
        }else{
        	// Without a feed URL the cache list is used only when DATA_HASCACHELIST is true;
        	// otherwise the list stays empty, and the lookup below gives position -1 and falls
        	// back to the tapped article alone.
        	list = new LinkedList<ArticleObj>();
        	if(hasCacheList){list = appEx.getAPIManager().getCacheArticleList();}
        	
        	if(list == null){
        		//---back up plan, add the tap article to list
        		list = new LinkedList<ArticleObj>();
        		list.add(articleObj);
        	}
        }
        
        // The adapter starts with no data, so its count is 0 until setDataSet is called below.
        artPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),null);
        
        mViewPager = (ViewPager)findViewById(R.id.pager);
        mViewPager.setAdapter(artPagerAdapter);
        // Each selection sets all three tracking flags again before calling each method, so every
        // swipe records one hit per service.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            @Override
            public void onPageSelected(int pos) {
            	selectedPosition = pos;
            	needTrack = true;
                trackOmniture(pos);
                needAltetraTrack = true;
                performCXSense(pos);
                needLotameTrack = true;
                callLotameCrowdControl(pos);
            }
            
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            
            @Override
            public void onPageScrollStateChanged(int arg0)
            {
            }
        });
        int position = -1;
        AppLog.log("guid:"+articleObj.guid);
        // A one-item list is shown as it is, without matching guids.
        if(list != null && list.size() == 1){
        	artPagerAdapter.setDataSet(list);
        	mViewPager.setCurrentItem(0);
        	trackOmniture(0);
            performCXSense(0);
            callLotameCrowdControl(0);
        }else{
        	//find the tapped article's position in the list
        	for(int i=0;i<list.size();i++){
        		ArticleObj obj = list.get(i);
        		if(obj.guid.equals(articleObj.guid)){
        			position = i;
        			// Cleared once matched; from here on the list's own entry stands for the
        			// tapped article.
        			articleObj = null;
        			break;
        		}
        	}
        	
        	AppLog.log("position:"+position);
        	
        	// Example: if the tapped guid sits at index 2 of five articles, the pager opens at
        	// page 2; if the guid is absent, the list shrinks to the tapped article at page 0.
        	// These branches skip callLotameCrowdControl, and the onResumeEx that follows creation
        	// fires it for the current page.
        	if(position == -1){
        		list.clear();
        		list.add(articleObj);
        		artPagerAdapter.setDataSet(list);
        		mViewPager.setCurrentItem(0);
        		trackOmniture(0);
        		performCXSense(0);
        	}else{
        		artPagerAdapter.setDataSet(list);
            	mViewPager.setCurrentItem(position);
            	trackOmniture(position);
            	performCXSense(position);
        	}
        }
        
        // The activity is the click listener for these four views, and onClickEvent handles each
        // id.
        findViewById(R.id.header).setOnClickListener(this);
        findViewById(R.id.icon_share).setOnClickListener(this);
        findViewById(R.id.icon_info).setOnClickListener(this);
        findViewById(R.id.icon_search).setOnClickListener(this);
    }
    
    /**
     * Sends one page hit for the article at pos through AnalyticsManager, then clears needTrack so
     * repeats do nothing until a caller sets it again. The event code depends on contenttype: 3
     * gives 21, 1 gives 13, and any other value gives 3. An out-of-range pos sends nothing and
     * leaves the flag unchanged; an exception sets the flag back so the next call retries.
     */
    private void trackOmniture(int pos){
    	AppLog.log("trackOmniture:"+pos+":"+needTrack);
    	try{
    		if(needTrack && pos >= 0 && pos < list.size()){
        		needTrack = false;
        		ArticleObj artObj = list.get(pos);
        		artObj.formatDate();
        		if (contenttype == 3){
                	AnalyticsManager.getInstance(appEx).track(21, enCategory, artObj.guid, artObj.title, artObj.pubDate);
                } else if (contenttype == 1) {
                	AnalyticsManager.getInstance(appEx).track(13, enCategory, artObj.guid, artObj.title, artObj.pubDate);
                } else {
                	AnalyticsManager.getInstance(appEx).track(3, enCategory, artObj.guid, artObj.title, artObj.pubDate);
                }
        	}
    	}catch(Exception e){
    		needTrack = true;
    	}
    }
    
    /**
     * Back only finishes the activity, without calling the superclass handler.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }
    
    @Override
    public void onResumeEx()
    {
        // Register receiver for feed and progress events.
        registerReceiver(receiver, new IntentFilter(Const.EVENT_NEWS_LOADED));
        registerReceiver(receiver, new IntentFilter(Const.EVENT_START_MAINPROGRESSBAR));
        registerReceiver(receiver, new IntentFilter(Const.EVENT_STOP_MAINPROGRESSBAR));
        registerReceiver(receiver, new IntentFilter(Const.EVENT_HTTP_EXCEPTION));
        // Tracks the visible page again; trackOmniture fires only if needTrack is set, while the
        // other two fire after each onPauseEx reset.
        if(mViewPager != null){
        	trackOmniture(mViewPager.getCurrentItem());
            performCXSense(mViewPager.getCurrentItem());
            callLotameCrowdControl(mViewPager.getCurrentItem());
        }
        
        if(feedurl != null && !feedurl.equals("")){
        	// 300000 ms is five minutes; a feed older than that is reloaded through refresh, which
        	// also shows the progress bar.
        	if(appEx.getAPIManager().isRequestFeed(feedurl,300000)){
        		refresh();
        	}
        }
        
        //update the most popular list every 30 mins
        String mostpopularnewsUrl;
        
        
        if(contenttype == 3){
        	mostpopularnewsUrl = appEx.getAPIManager().getMostPopularCAFeedURL();
        }else{
        	mostpopularnewsUrl = appEx.getAPIManager().getMostPopularNewsFeedURL();
        }
        
		if(mostpopularnewsUrl != null && !mostpopularnewsUrl.equals("")){
			// 30*60*1000 = 1,800,000 ms. The most popular feed is requested directly, with no
			// progress broadcast, and contenttype 3 uses the CA feed URL instead of the news one.
			if(appEx.getAPIManager().isRequestFeed(mostpopularnewsUrl,30*60*1000)){
				appEx.getAPIManager().requestArticleFeed(mostpopularnewsUrl,true);
			}
		}
    }
    
    @Override
    public void onPauseEx()
    {
        // Unregister while paused.
    	needAltetraTrack = true;
    	// The Altetra and Lotame flags are reset only here. Without the reset, the resume that
    	// follows onCreate would fire a second hit for the same page. With it, each later resume
    	// tracks the visible page once again.
    	needLotameTrack = true;
        unregisterReceiver(receiver); 
    }
    
    @Override
    public void onDestroyEx()
    {
        // Detaches the adapter from the pager; any exception is ignored, and the finally block
        // still drops both references.
        try
        {
            if (mViewPager != null)
                mViewPager.setAdapter(null);
        }
        catch (Exception e)
        {
        }
        finally
        {
            artPagerAdapter = null;
            mViewPager = null;
        }
    }
    
    /**
     * Handles four actions: feed loaded, progress start, progress stop and HTTP failure. Every
     * action except start hides the progress bar.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent.getAction().equals(Const.EVENT_NEWS_LOADED)){
            	stopProgressBar();
                try{
                	String tmpurl = intent.getStringExtra(Const.DATA_FEEDURL);
                	// Only a reload of this activity's own feed replaces the list; a load of any
                	// other feed only stops the bar.
                	if(tmpurl != null && tmpurl.equals(ArticleDetailActivity.this.feedurl)){
                		ArticleObj tmpobj = null;
                		
                		// The article on screen is remembered before the swap. Example: when
                		// viewing index 4, if two newer items are prepended, that guid moves to
                		// index 6 and the pager jumps there without animation.
                		int position = mViewPager.getCurrentItem();
                		if(position < list.size()){
                			tmpobj = list.get(position);
                		}

                		// The list and the adapter get the same new reference, which keeps
                		// tracking indexes aligned with pages.
                		list = appEx.getAPIManager().getArticleList(ArticleDetailActivity.this.feedurl);
                		artPagerAdapter.setDataSet(list);
                	
                		if(tmpobj != null && list != null){
                			for(int i=0;i<list.size();i++){
                				ArticleObj obj = list.get(i);
                				if(obj.guid.equals(tmpobj.guid)){
                					mViewPager.setCurrentItem(i,false);
                					return;
                				}
                			}
                		}
                	}
                }catch(Exception e){
                }
            }else if(intent.getAction().equals(Const.EVENT_START_MAINPROGRESSBAR)){
                startProgressBar();
            }else if(intent.getAction().equals(Const.EVENT_STOP_MAINPROGRESSBAR)){
                stopProgressBar();
            }else if(intent.getAction().equals(Const.EVENT_HTTP_EXCEPTION)){
            	stopProgressBar();
            }
        }
    };
    
    @Override
    public void refresh(){
    	// Only a non-empty feed URL triggers a reload. The start broadcast shows this activity's
    	// bar while its receiver is registered, and a later news-loaded or HTTP-exception event
    	// hides it. Request errors are swallowed.
    	if(feedurl != null && !feedurl.equals("")){
	        Intent startIntent = new Intent(Const.EVENT_START_MAINPROGRESSBAR);
			appEx.sendBroadcast(startIntent);
			try{
				appEx.getAPIManager().requestArticleFeed(feedurl,true);
			}catch(Exception e){}
    	}
    }
    
    
    
    @Override
    public void onClickEvent(View v)
    {
        switch (v.getId())
        {
            // The header acts as a back button.
            case R.id.header:
            	finish();
                break;
            case R.id.icon_info:
            	Intent searchActivity;
                // Tablets open SettingTabletActivity and other devices open SettingActivity; both
                // get DATA_SHOWHEADERIMG set to true, with no enter animation and the hold
                // animation as this activity's exit.
                if(Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")){
                	searchActivity = new Intent(ArticleDetailActivity.this,SettingTabletActivity.class);
                }else{
                	searchActivity = new Intent(ArticleDetailActivity.this,SettingActivity.class);
                }
                
                searchActivity.putExtra(Const.DATA_SHOWHEADERIMG, true);
				startActivity(searchActivity);
				overridePendingTransition(0, R.anim.hold);
            	break;
            case R.id.icon_search:
            	searchActivity = new Intent(ArticleDetailActivity.this,SearchActivity.class);
				startActivity(searchActivity);
				overridePendingTransition(0, R.anim.hold);
            	break;
        	case R.id.icon_share:
			{
				try
				{
	        		// Shares the title and link of the article at the current page. A null data
	        		// set yields null and nothing is shared, and any exception is swallowed.
	        		ArticleObj artObj = (ArticleObj) artPagerAdapter.getObject(mViewPager.getCurrentItem());
					if(artObj != null)
					{
						String message = artObj.title;
						shareTextUrl(message,artObj.link);
					}
				}
				catch (Exception e)
				{
					
				}
			}
            	break;
            default:
                break;
        }
    }
    
    @Override
    public String getActivityClassName(){
        return ArticleDetailActivity.class.getName();
    }

    
    /**
     * Pager adapter over a list of articles, with every read and swap of the list done under lock.
     * As a FragmentStatePagerAdapter it builds fragments on demand through getItem.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<ArticleObj> mapArt;
        /**
         * A private Byte used only as the monitor for mapArt.
         */
        private Byte lock = new Byte((byte)0);
        public MyPagerAdapter(FragmentManager fm,List<ArticleObj> articleList) {
            super(fm);
            this.mapArt = articleList;
        }
        
        public Object getObject(int position){
        	synchronized(lock){
        		return (mapArt == null ? null : mapArt.get(position));
        	}
        }
        
        /**
         * Swaps the list and notifies the pager so it reads getCount again and rebuilds its pages.
         */
        public void setDataSet(List<ArticleObj> articleList){
        	synchronized(lock){
        		this.mapArt = articleList;
        		this.notifyDataSetChanged();
        	}
        }
        
        @Override
        public Fragment getItem(int i)
        {
        	AppLog.log("Fragment getItem");
            Fragment fragment;
            // Tablets get ArticleDetailTabletFragment and other devices get ArticleDetailFragment;
            // both receive the same arguments.
            if(Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")){
            	fragment = new ArticleDetailTabletFragment();
            }else{
            	fragment = new ArticleDetailFragment();
            }
            Bundle args = new Bundle();
            
            ArticleObj artobj = null;
            synchronized(lock){
            	if(mapArt != null){
            		artobj = mapArt.get(i);
            	}
            }
            args.putSerializable(Const.DATA_ARTICLE_OBJ, artobj);
           	args.putSerializable(Const.DATA_CONTENTTYPE, ArticleDetailActivity.this.contenttype);
           	args.putSerializable(Const.DATA_ENCATEGORY, ArticleDetailActivity.this.enCategory);
            // DATA_TOTALNO counts the activity's list, not mapArt. Every setDataSet call in this
            // activity passes that same list, and a null list gives 0.
            args.putSerializable(Const.DATA_TOTALNO, ArticleDetailActivity.this.list == null ? 0:ArticleDetailActivity.this.list.size());
            
            fragment.setArguments(args);
            return fragment;
        }
        
        @Override
        public int getCount()
        {
        	synchronized(lock){
        		return (mapArt == null ? 0:mapArt.size());
        	}
        }
    }
    
    /**
     * Looks up the progress view whenever the cached reference is null, which is after every stop,
     * and then shows it. Both methods are synchronized on the activity, so a start and a stop
     * cannot interleave.
     */
    protected synchronized void startProgressBar(){
        if(progressBar == null){
            progressBar = (ProgressBar) findViewById(R.id.mainprogress);
        }
        if(progressBar != null){
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Hides the bar and drops the reference so the next start finds the view again. A stop with no
     * prior start does nothing visible.
     */
    protected synchronized void stopProgressBar(){
        if(progressBar != null){
            progressBar.setVisibility(View.INVISIBLE);
        }
        progressBar = null;
    }
    
    /**
     * Sends one page-view event for the article at pos, then clears needAltetraTrack so later
     * calls do nothing until the flag is set again. The stored UID is reloaded on each call and
     * attached as the "mdc" external id only when non-empty. The event carries the article link as
     * location plus device type, maker and OS version. An out-of-range pos sends nothing; an
     * exception is logged and leaves the flag cleared.
     */
    public void performCXSense(int pos) {
    	AppLog.log("taggingAltetra:"+pos+":"+needAltetraTrack);
    	try{
    		if(needAltetraTrack && pos >= 0 && pos < list.size()){
    			needAltetraTrack = false;
    			ArticleObj artObj = list.get(pos);
    		    
    			Tracker tracker = AltetraInsight.newTracker("YOUR_ALTETRA_SITE_ID");
    			Storage.LoadUID(this.getApplicationContext());
    			Map<String, String> userIds = new LinkedHashMap<String, String>();
    			userIds.put("mdc", Storage.UID);
    			if (!Storage.UID.isEmpty()) {
    				tracker.setExternalUserIds(userIds);
    			}
    			
    		    tracker.trackEvent(
    		            new PageViewEventBuilder().setLocation(artObj.link)
    		                    .set("cp_mdc-mobile", "true")
                                .set("cp_mdc-device_os", "android")
                                .set("cp_mdc-device_type",(Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet") ? "mobileandroidtablet":"mobileandroidphone"))
                                .set("cp_mdc-device_brand", android.os.Build.MANUFACTURER)
                                .set("cp_mdc-device_os_version", android.os.Build.VERSION.RELEASE)                                                       
    		            .build());
    	        }
    	}catch (Exception e) {
    		Log.i("AltetraException", e.getMessage());
    	}
    }
    
    /**
     * Adds four segment values for the article at pos to the shared SplashActivity.CCHTTPS client,
     * then sends them on a background thread. The flag is cleared first and restored only if this
     * setup throws; failures inside the thread are only logged.
     */
    public void callLotameCrowdControl(int pos) {
    	try{
    		if(needLotameTrack && pos >= 0 && pos < list.size()){
    			needLotameTrack = false;
    			ArticleObj artObj = list.get(pos);
    		    
    			SplashActivity.CCHTTPS.add("seg", "Channel8news:Channel:" + artObj.enCategory);
    			SplashActivity.CCHTTPS.add("seg", "device_type = "+(Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet") ? "mobileandroidtablet":"mobileandroidphone"));
				SplashActivity.CCHTTPS.add("seg", "device_os = android:"+ android.os.Build.VERSION.RELEASE);
				SplashActivity.CCHTTPS.add("seg", "device_brand = "+android.os.Build.MANUFACTURER);
				
				
				// The thread polls every 500 ms until the client has an id, with no limit on
				// attempts, then calls bcp once.
				Thread t = new Thread() {
		
							@Override
							public void run() {
								while (SplashActivity.CCHTTPS.getId() == null) {
									Log.d(CrowdControl.LOG_TAG, "Waiting for id to generate...");
									try {
										Thread.sleep(500);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
								try {
									SplashActivity.CCHTTPS.bcp();
									Log.e("Lotame Response", "Call Success");
								} catch (ClientProtocolException e) {
									Log.e("Lotame Response", "Call Fail");
								} catch (IOException e) {
									Log.e("Lotame Response", "Call Fail");
								}
							}
						};
		
				t.start();
    	        }
    	}catch (Exception e) {
    		needLotameTrack = true;
    		Log.i("LotameException", e.getMessage());
    	}
    }
    
    /**
     * Returns a package that can take the intent: the exact package if it has a launch intent;
     * otherwise the first matching activity whose lowercased package name starts with packageName,
     * such as packageName plus ".beta"; otherwise null.
     */
    private String getAvailablePackageName(Intent intent, String packageName) {
    	// check if the app is installed 
    	Intent intentLo = getPackageManager().getLaunchIntentForPackage(packageName);
    	if (intentLo == null) {
    		List<ResolveInfo> matches = getPackageManager().queryIntentActivities(intent, 0);

    		for (ResolveInfo resolveInfo : matches) {
    			if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith(packageName)) {
    				return resolveInfo.activityInfo.packageName;
    			}
    		}
    	} else {
    		return intentLo.getPackage();
    	}
    	return null;
    }

    // URL Encode 
    private String urlEncode(String s) {
    	// Form-encodes the text as UTF-8, so "a b&c" becomes "a+b%26c"; the checked exception is
    	// rethrown unchecked.
    	try {
    		return URLEncoder.encode(s, "UTF-8");
    	}
    	catch (UnsupportedEncodingException e) {
    		Log.e("Exception", "UTF-8 should always be supported", e);
    		throw new RuntimeException("URLEncoder.encode() failed for " + s);
    	}
    }

    /**
     * Chooses the target by comparing the tapped view's content description with the facebook,
     * twitter, whatsapp and more string resources; a description that matches none does nothing.
     * Every app target gets "title link" as plain text.
     */
    public void share(View v) {
    	ArticleObj articleObj = (ArticleObj) artPagerAdapter.getObject(mViewPager.getCurrentItem());
    	// Finding the FB app 
    	if(v.getContentDescription().equals(getResources().getString(R.string.facebook))){
    		Intent intent = new Intent(Intent.ACTION_SEND);
    		intent.setType("text/plain");
    		String packageName = getAvailablePackageName(intent, "com.facebook.katana");
    		if (packageName != null) {
    			intent.setPackage(packageName);
    			intent.putExtra(Intent.EXTRA_TEXT, articleObj.title + " " + articleObj.link);
    			startActivity(intent);
    		}
    		else {
    			// NO facebook app, fall to web
    			String fbUrl = String.format("https://m.facebook.com/sharer.php?t=%s&u=%s",
    					urlEncode(articleObj.title), urlEncode(articleObj.link));
    			Intent intentView = new Intent(Intent.ACTION_VIEW, Uri.parse(fbUrl));
    			startActivity(intentView);
    		}
    	}	else if(v.getContentDescription().equals(getResources().getString(R.string.twitter))){
    		// Finding the Twitter app 
        	Intent intent = new Intent(Intent.ACTION_SEND);
        	intent.setType("text/plain");
        	String packageName = getAvailablePackageName(intent, "com.twitter.android");
        	if (packageName != null) {
        		intent.setPackage(packageName);
        		intent.putExtra(Intent.EXTRA_TEXT, articleObj.title + " " + articleObj.link);
        		startActivity(intent);
        	}
        	else {
        		// NO twitter app, fall to web
        		String tweetUrl = String.format("https://twitter.com/intent/tweet?text=%s&url=%s",
        				urlEncode(articleObj.title), urlEncode(articleObj.link));
        		Intent intentView = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));
        		startActivity(intentView);
        	}
    	}else if(v.getContentDescription().equals(getResources().getString(R.string.whatsapp))){
    		// Finding the WhatsApp app 
        	Intent intent = new Intent(Intent.ACTION_SEND);
        	intent.setType("text/plain");
        	String packageName = getAvailablePackageName(intent, "com.whatsapp");
        	// If WhatsApp is not found, the intent stays unscoped and the system resolves any app
        	// that takes plain text.
        	if (packageName != null) {
        		intent.setPackage(packageName);
        	}
        		intent.putExtra(Intent.EXTRA_TEXT, articleObj.title + " " + articleObj.link);
        		startActivity(intent);
        	
    	}else if(v.getContentDescription().equals(getResources().getString(R.string.more))){
        	// The more option always leaves the choice of app to the system.
        	Intent intent = new Intent(Intent.ACTION_SEND);
        	intent.setType("text/plain");
        	
        		intent.putExtra(Intent.EXTRA_TEXT, articleObj.title + " " + articleObj.link);
        		startActivity(intent);
        	
    	}
    }
}
