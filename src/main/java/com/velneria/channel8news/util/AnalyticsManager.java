/*
 * Sends page-view analytics: each call looks up one row of OmniConst.OMNI_TABLE, builds a
 * context-data map from it, logs the map and passes it to Analytics.trackState when
 * Const.ENABLED_OMMITURETAGGING is set. getInstance must run before either track method, because
 * that call stores the Application that Storage.LoadUID later reads. The static prevPageName is
 * shared by both methods. It supplies the previouspage value, and in track it also stops the same
 * page name from being sent twice in a row. Any exception during a call is caught and printed, and
 * nothing is sent for that call.
 */
package com.velneria.channel8news.util;

import android.app.Application;

import com.adobe.mobile.Analytics;
import com.velneria.datastorage.Storage;

import java.util.Hashtable;

public class AnalyticsManager
{
	private static AnalyticsManager helper = null;
	/**
	 * Overwritten on every getInstance call, so both track methods load IDs with the most recently
	 * passed Application; it stays null until getInstance runs.
	 */
	private static Application application = null;
	/**
	 * Public and static, holding the page name recorded by the last call of either method; it is
	 * empty until the first call.
	 */
	public static String prevPageName = "";
	
	public static AnalyticsManager getInstance(Application app) 
	{
		application = app;
		if (helper == null) 
		{
			helper = new AnalyticsManager(app);
		}
		return helper;
	}

	private AnalyticsManager(Application app) 
	{
		
	}
	
	/**
	 * Reads row page of OMNI_TABLE, so an out-of-range index throws, is caught, and sends nothing.
	 * It then fills the templates in that row from the arguments that are non-empty and sends one
	 * state named by the filled prop2.
	 */
	public void track(int page, String categoryname, String contentid, String contenttitle, String pubdate) 
	{
		try
		{			
			Hashtable<String, Object> contextData = new Hashtable<String, Object>();
			
			// The variable numbers do not follow column positions: prop5 reads column 3, prop70
			// and prop71 read columns 4 and 5, and channel reads column 9, while columns 0 and 8
			// are read directly when the map is filled.
			String prop1   = OmniConst.OMNI_TABLE[page][1];		
			String prop2   = OmniConst.OMNI_TABLE[page][2];		
			String prop5   = OmniConst.OMNI_TABLE[page][3];		
			String prop6   = OmniConst.OMNI_TABLE[page][6];		
			String prop7   = OmniConst.OMNI_TABLE[page][7];		
			String prop70  = OmniConst.OMNI_TABLE[page][4];		
			String prop71  = OmniConst.OMNI_TABLE[page][5];		
			String channel = OmniConst.OMNI_TABLE[page][9];		
			
			// Each placeholder is replaced only in the fields listed in its block, and a null or
			// empty argument leaves its placeholder text in place. For example, a template
			// "news:<CATEGORYNAME>" with categoryname "world" becomes "news:world".
			if (categoryname != null && !categoryname.equals("")) 
			{
				prop1   = prop1.replace("<CATEGORYNAME>", categoryname);		
				prop2   = prop2.replace("<CATEGORYNAME>", categoryname);		
				prop5   = prop5.replace("<CATEGORYNAME>", categoryname);		
				prop70  = prop70.replace("<CATEGORYNAME>", categoryname);		
				prop71  = prop71.replace("<CATEGORYNAME>", categoryname);		
				channel = channel.replace("<CATEGORYNAME>", categoryname);
			}
			
			// <CONTENTID> is filled in prop7 but not in prop5 or prop6, whereas <CATEGORYNAME>
			// above is filled in prop5 but not in prop6 or prop7.
			if (contentid != null && !contentid.equals("")) 
			{
				prop1  = prop1.replace("<CONTENTID>", contentid);		
				prop2  = prop2.replace("<CONTENTID>", contentid);		
				prop7  = prop7.replace("<CONTENTID>", contentid);		
				prop70 = prop70.replace("<CONTENTID>", contentid);		
				prop71 = prop71.replace("<CONTENTID>", contentid);		
				channel= channel.replace("<CONTENTID>", contentid);
				
			}
			
			// <CONTENTTITLE> is filled in prop6 as well as in the hierarchy, page-name,
			// sub-section 3 and 4 and channel values, but not in prop5 or prop7.
			if (contenttitle != null && !contenttitle.equals("")) 
			{
				prop1  = prop1.replace("<CONTENTTITLE>", contenttitle);		
				prop2  = prop2.replace("<CONTENTTITLE>", contenttitle);		
				prop6  = prop6.replace("<CONTENTTITLE>", contenttitle);		
				prop70 = prop70.replace("<CONTENTTITLE>", contenttitle);		
				prop71 = prop71.replace("<CONTENTTITLE>", contenttitle);		
				channel= channel.replace("<CONTENTTITLE>", contenttitle);
				
			}
			
			if (pubdate != null && !pubdate.equals("")) 
			{
				// The date is reformatted before substitution: a day/month/year hour:minute string
				// becomes an eight-digit year-month-day string with the time dropped. That string
				// then replaces <PUBDATE> in the five fields below.
				pubdate = Tools.formatDateString(pubdate, "dd/MM/yyyy HH:mm", "yyyyMMdd");
				prop1  = prop1.replace("<PUBDATE>", pubdate);		
				prop2  = prop2.replace("<PUBDATE>", pubdate);		
				prop70 = prop70.replace("<PUBDATE>", pubdate);		
				prop71 = prop71.replace("<PUBDATE>", pubdate);		
				channel= channel.replace("<PUBDATE>", pubdate);
			}
			
			// Hashtable rejects null values, so a null template cell would throw at one of these
			// puts, and the call would end in the catch below.
			contextData.put("mcs.sdk4.division", 		"sg");
			contextData.put("mcs.sdk4.site", 			"ch8news");
			contextData.put("mcs.sdk4.sitesection", 	"sg:ch8news:" + OmniConst.SETTING_PROP3);
			contextData.put("mcs.sdk4.subsection", 		OmniConst.OMNI_TABLE[page][0]);
			contextData.put("mcs.sdk4.hier1", 			prop1);
			contextData.put("mcs.sdk4.pagename", 		prop2);
			contextData.put("mcs.sdk4.subsection2", 	prop5);
			contextData.put("mcs.sdk4.contenttitle", 	prop6);
			contextData.put("mcs.sdk4.contentid", 		prop7);
			contextData.put("mcs.sdk4.contenttype", 	OmniConst.OMNI_TABLE[page][8]);
			contextData.put("mcs.sdk4.subsection3", 	prop70);
			contextData.put("mcs.sdk4.subsection4", 	prop71);
			contextData.put("mcs.sdk4.subsection5", 	channel);
			contextData.put("mcs.sdk4.cpv", 			"event2");		
			contextData.put("mcs.sdk4.loginstatus", 	"false");
			
			// Carries the page name recorded by the previous call, and is left out on the very
			// first call while prevPageName is still empty.
			if(prevPageName.isEmpty() == false)
			{
				contextData.put("mcs.sdk4.previouspage", prevPageName);
			}
			
			// LoadUID runs before the Storage ID fields are read. Each ID key is added only when
			// its value is non-empty, so absent IDs leave no key in the map.
			Storage.LoadUID(application);
			if(Storage.UID.isEmpty() == false) contextData.put("mcs.sdk4.ssoid", Storage.UID);			
			if(Storage.LotameID.isEmpty() == false) contextData.put("mcs.sdk4.lotameid", Storage.LotameID);
			if(Storage.AltetraID.isEmpty() == false) contextData.put("mcs.sdk4.cxenseid", Storage.AltetraID);
			if(Storage.DeviceID.isEmpty() == false) contextData.put("mcs.sdk4.mobiledeviceid", Storage.DeviceID);
			
			
			// The map is logged whether or not tagging is enabled, and the required keys can use
			// toString because every one of them was put above.
			AppLog.log("-----------------------------");
			AppLog.log("ENABLED_OMMITURETAGGING::" + Const.ENABLED_OMMITURETAGGING);
			AppLog.log("mcs.sdk4.hier1::", contextData.get("mcs.sdk4.hier1").toString());
			AppLog.log("mcs.sdk4.pagename::", contextData.get("mcs.sdk4.pagename").toString());
			AppLog.log("mcs.sdk4.division::", contextData.get("mcs.sdk4.division").toString());
			AppLog.log("mcs.sdk4.site::", contextData.get("mcs.sdk4.site").toString());
			AppLog.log("mcs.sdk4.sitesection::", contextData.get("mcs.sdk4.sitesection").toString());
			AppLog.log("mcs.sdk4.subsection::", contextData.get("mcs.sdk4.subsection").toString());
			AppLog.log("mcs.sdk4.subsection2::", contextData.get("mcs.sdk4.subsection2").toString());
			AppLog.log("mcs.sdk4.contenttitle::", contextData.get("mcs.sdk4.contenttitle").toString());
			AppLog.log("mcs.sdk4.contentid::", contextData.get("mcs.sdk4.contentid").toString());
			AppLog.log("mcs.sdk4.contenttype::", contextData.get("mcs.sdk4.contenttype").toString());
			AppLog.log("mcs.sdk4.subsection3::", contextData.get("mcs.sdk4.subsection3").toString());
			AppLog.log("mcs.sdk4.subsection4::", contextData.get("mcs.sdk4.subsection4").toString());
			AppLog.log("mcs.sdk4.subsection5::", contextData.get("mcs.sdk4.subsection5").toString());
			// optional keys may be absent from the map
			AppLog.log("mcs.sdk4.ssoid::", String.valueOf(contextData.get("mcs.sdk4.ssoid")));
			AppLog.log("mcs.sdk4.lotameid::", String.valueOf(contextData.get("mcs.sdk4.lotameid")));
			AppLog.log("mcs.sdk4.cxenseid::", String.valueOf(contextData.get("mcs.sdk4.cxenseid")));
			AppLog.log("mcs.sdk4.mobiledeviceid::", String.valueOf(contextData.get("mcs.sdk4.mobiledeviceid")));
			AppLog.log("-----------------------------");
			
			// When tagging is off nothing is sent, but prevPageName is still updated below, so
			// previouspage keeps moving forward.
			if(Const.ENABLED_OMMITURETAGGING) 
			{		
				// do not track the same page twice in a row
				if(prevPageName.equals(prop2)) return;				
				// The filled prop2 serves both as the state name and as the pagename value inside
				// the map.
				Analytics.trackState(prop2, contextData);				
			}			
			// Reached after a send or when tagging is off; a skipped duplicate returns before this
			// line, and in that case prevPageName already equals the page name.
			prevPageName = contextData.get("mcs.sdk4.pagename").toString();
		}
		catch (Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Uses the fixed row 27 and does no placeholder substitution, so that row's templates are sent
	 * exactly as stored. The search keyword and result count are added as extra keys.
	 */
	public void trackSearchResult(String keyword, int resultNo) 
	{
		int page = 27;
		try
		{					
			
			Hashtable<String, Object> contextData = new Hashtable<String, Object>();
						
			String prop1   = OmniConst.OMNI_TABLE[page][1];		
			String prop2   = OmniConst.OMNI_TABLE[page][2];		
			String prop5   = OmniConst.OMNI_TABLE[page][3];		
			String prop6   = OmniConst.OMNI_TABLE[page][6];		
			String prop7   = OmniConst.OMNI_TABLE[page][7];		
			String prop70  = OmniConst.OMNI_TABLE[page][4];		
			String prop71  = OmniConst.OMNI_TABLE[page][5];		
			String channel = OmniConst.OMNI_TABLE[page][9];	
			
			contextData.put("mcs.sdk4.division", 		"sg");
			contextData.put("mcs.sdk4.site", 			"ch8news");
			contextData.put("mcs.sdk4.sitesection", 	"sg:ch8news:" + OmniConst.SETTING_PROP3);
			contextData.put("mcs.sdk4.subsection", 		OmniConst.OMNI_TABLE[page][0]);
			contextData.put("mcs.sdk4.hier1", 			prop1);
			contextData.put("mcs.sdk4.pagename", 		prop2);
			contextData.put("mcs.sdk4.subsection2", 	prop5);
			contextData.put("mcs.sdk4.contenttitle", 	prop6);
			contextData.put("mcs.sdk4.contentid", 		prop7);
			contextData.put("mcs.sdk4.contenttype", 	OmniConst.OMNI_TABLE[page][8]);
			contextData.put("mcs.sdk4.subsection3", 	prop70);
			contextData.put("mcs.sdk4.subsection4", 	prop71);
			contextData.put("mcs.sdk4.subsection5", 	channel);
			// A null keyword makes this put throw, and the catch absorbs it, so nothing is sent
			// and prevPageName keeps its old value.
			contextData.put("mcs.sdk4.internalsearchterm", 	keyword);
			// The count is sent as text; for example, 12 becomes "12".
			contextData.put("mcs.sdk4.searchresult",	"" + resultNo);
			contextData.put("mcs.sdk4.internalsearches", "event1");
			contextData.put("mcs.sdk4.loginstatus", 	"false");

			
			if(prevPageName.isEmpty() == false)
			{
				contextData.put("mcs.sdk4.previouspage", prevPageName);
			}
			
			Storage.LoadUID(application);
			if(Storage.UID.isEmpty() == false) contextData.put("mcs.sdk4.ssoid", Storage.UID);						
			if(Storage.LotameID.isEmpty() == false) contextData.put("mcs.sdk4.lotameid", Storage.LotameID);
			if(Storage.AltetraID.isEmpty() == false) contextData.put("mcs.sdk4.cxenseid", Storage.AltetraID);
			if(Storage.DeviceID.isEmpty() == false) contextData.put("mcs.sdk4.mobiledeviceid", Storage.DeviceID);
			
			// prevPageName is replaced before the map is logged and sent, but the map already
			// holds the earlier value under previouspage. There is no duplicate check here, so
			// every repeated search is sent.
			prevPageName = contextData.get("mcs.sdk4.pagename").toString();
			AppLog.log("-----------------------------");
			AppLog.log("ENABLED_OMMITURETAGGING::" + Const.ENABLED_OMMITURETAGGING);
			AppLog.log("mcs.sdk4.hier1::", contextData.get("mcs.sdk4.hier1").toString());
			AppLog.log("mcs.sdk4.pagename::", contextData.get("mcs.sdk4.pagename").toString());
			AppLog.log("mcs.sdk4.division::", contextData.get("mcs.sdk4.division").toString());
			AppLog.log("mcs.sdk4.site::", contextData.get("mcs.sdk4.site").toString());
			AppLog.log("mcs.sdk4.sitesection::", contextData.get("mcs.sdk4.sitesection").toString());
			AppLog.log("mcs.sdk4.subsection::", contextData.get("mcs.sdk4.subsection").toString());
			AppLog.log("mcs.sdk4.subsection2::", contextData.get("mcs.sdk4.subsection2").toString());
			AppLog.log("mcs.sdk4.contenttitle::", contextData.get("mcs.sdk4.contenttitle").toString());
			AppLog.log("mcs.sdk4.contentid::", contextData.get("mcs.sdk4.contentid").toString());
			AppLog.log("mcs.sdk4.contenttype::", contextData.get("mcs.sdk4.contenttype").toString());
			AppLog.log("mcs.sdk4.subsection3::", contextData.get("mcs.sdk4.subsection3").toString());
			AppLog.log("mcs.sdk4.subsection4::", contextData.get("mcs.sdk4.subsection4").toString());
			AppLog.log("mcs.sdk4.subsection5::", contextData.get("mcs.sdk4.subsection5").toString());
			AppLog.log("mcs.sdk4.internalsearchterm::", contextData.get("mcs.sdk4.internalsearchterm").toString());
			AppLog.log("mcs.sdk4.searchresult::", contextData.get("mcs.sdk4.searchresult").toString());
			// optional keys may be absent from the map
			AppLog.log("mcs.sdk4.previouspage::", String.valueOf(contextData.get("mcs.sdk4.previouspage")));
			AppLog.log("mcs.sdk4.ssoid::", String.valueOf(contextData.get("mcs.sdk4.ssoid")));
			AppLog.log("mcs.sdk4.lotameid::", String.valueOf(contextData.get("mcs.sdk4.lotameid")));
			AppLog.log("mcs.sdk4.cxenseid::", String.valueOf(contextData.get("mcs.sdk4.cxenseid")));
			AppLog.log("mcs.sdk4.mobiledeviceid::", String.valueOf(contextData.get("mcs.sdk4.mobiledeviceid")));
			AppLog.log("-----------------------------");			
			
			// Only the tagging flag decides whether the search state is sent.
			if(Const.ENABLED_OMMITURETAGGING) 
			{				
				Analytics.trackState(prop2, contextData);				
			}			
			
		}
		catch (Exception e) {e.printStackTrace();}
	}
}
