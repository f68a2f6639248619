/*
 * Fetches JSON feeds over HTTP, turns them into article, media, section, category, photo, poll,
 * weather and event objects, and stores them for the app's screens. Most public request methods
 * take a runAsThread flag: they either start a new thread or run the private worker inline. Each
 * worker downloads with ConnectionMgr, parses, saves through a DAO from DAOFactory while holding
 * DBLOCK, stamps the feed's fetch time in the feed-API table, and ends by sending a broadcast
 * Intent that screens listen for. The getters read back from the DAOs, from SoftCache maps filled
 * by the workers, or from plain fields. The system key-value table holds settings such as font
 * size, radio station and the closed breaking-news guid.
 */
package com.velneria.channel8news.adapter;

import android.content.Intent;
import android.provider.Settings;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.AppVersionObj;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.BreakingNewsObj;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.object.EpisodeObj;
import com.velneria.channel8news.object.EventObj;
import com.velneria.channel8news.object.FeedAPIObj;
import com.velneria.channel8news.object.HomePageObj;
import com.velneria.channel8news.object.HomePageSectionObj;
import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.object.PhotoGalleryObj;
import com.velneria.channel8news.object.PollObj;
import com.velneria.channel8news.object.RelatedObj;
import com.velneria.channel8news.object.SectionIndexObj;
import com.velneria.channel8news.object.SectionObj;
import com.velneria.channel8news.object.StaticHTMLObj;
import com.velneria.channel8news.object.WeatherObj;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.velneria.channel8news.util.Tools;
import com.velneria.connection.ConnectionMgr;
import com.velneria.datastorage.SoftCache;
import com.velneria.valnedor.dao.ArticleDAO;
import com.velneria.valnedor.dao.CategoryDAO;
import com.velneria.valnedor.dao.DAOFactory;
import com.velneria.valnedor.dao.DAOFactory.DAOType;
import com.velneria.valnedor.dao.FeedAPIDAO;
import com.velneria.valnedor.dao.MediaDAO;
import com.velneria.valnedor.dao.PhotoGalleryDAO;
import com.velneria.valnedor.dao.PollDAO;
import com.velneria.valnedor.dao.SectionDAO;
import com.velneria.valnedor.dao.SectionIndexDAO;
import com.velneria.valnedor.dao.StaticHTMLDAO;
import com.velneria.valnedor.dao.SystemDAO;
import com.velneria.valnedor.dao.WeatherDAO;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class APIManager {

	/**
	 * Single monitor that every DAO call and every write of shared state goes through, so
	 * background fetch threads and UI reads do not touch the store at the same time. Java monitors
	 * are reentrant, so a method holding it can still call helpers that lock it again, such as
	 * getFeedAPIObjFromDB.
	 */
	private Byte DBLOCK = Byte.valueOf("0");
	/**
	 * Latest item from the breaking-news feed. It is written by requestBreakingNews and filtered
	 * by getBreakingNewsObj against the guid the user last closed.
	 */
	BreakingNewsObj breakingNewsObj = null;
	AppVersionObj appVersionObj = null;
	/**
	 * Cache filled by nothing shown here. Category lookups by English title go straight to the DAO
	 * instead.
	 */
	SoftCache<String, CategoryObj> categoryByEnTitleMap = new SoftCache<String, CategoryObj>();
	/**
	 * Caches non-null results of getCategoryObjByType keyed by type. It is never cleared when
	 * requestMainIndexFeed rewrites the category table, so a type already cached keeps its old
	 * object.
	 */
	SoftCache<String, CategoryObj> categoryByTypeMap = new SoftCache<String, CategoryObj>();
	/**
	 * Latest parsed article list per feed URL. It is filled by the article, CA and most-popular
	 * workers and read first by getArticleList.
	 */
	SoftCache<String, List<ArticleObj>> articleMap = new SoftCache<String, List<ArticleObj>>();
	/**
	 * Result of the last successful requestSearch. A failed parse leaves the previous list in
	 * place.
	 */
	List<ArticleObj> searchResultList = null;
	/**
	 * Home page model, replaced whole under DBLOCK by processHomePageResponse and never changed in
	 * place afterwards.
	 */
	HomePageObj homepageObj = null;
	private ApplicationEx appEx;
	/**
	 * One-shot handoff slot: set by setCacheArticleList and cleared by the first
	 * getCacheArticleList that reads it.
	 */
	List<ArticleObj> cacheList = null;

	/**
	 * Section-index objects keyed by section feed URL. requestSectionFeed puts them here, and
	 * getSectionIndexObj checks here before falling back to the DAO.
	 */
	SoftCache<String, SectionIndexObj> sectionIndexMap = new SoftCache<String, SectionIndexObj>();
	/**
	 * Live-stream events per feed URL, kept only in memory. They are lost when this manager is
	 * recreated, and are read and written under DBLOCK.
	 */
	Map<String, List<EventObj>> eventMap = new HashMap<String, List<EventObj>>();

	/**
	 * Restores the home page from the last saved response file, so getHomePageObj can return data
	 * before any network fetch. If the file is missing or unreadable, homepageObj stays null.
	 */
	public APIManager(ApplicationEx appEx) {
		this.appEx = appEx;
		getHomePageFromFile();
	}

	/**
	 * Returns the list handed over by setCacheArticleList and clears the slot, so a second call
	 * returns null until the list is set again.
	 */
	public List<ArticleObj> getCacheArticleList() {
		List<ArticleObj> tmpList = cacheList;
		cacheList = null;
		return tmpList;
	}

	public void setCacheArticleList(List<ArticleObj> cacheList) {
		this.cacheList = cacheList;
	}

	/**
	 * Stores the FB logon flag as the string "true" or "false". Any DAO failure is swallowed and
	 * the flag keeps its old value.
	 */
	public void seFBLogon(boolean isLogon) {
		try {
			synchronized (DBLOCK) {
				SystemDAO systemDao = (SystemDAO) DAOFactory.getInstance().getDAO(DAOType.SYSTEM, appEx);
				systemDao.setValue("KEY_FBLOGINSTATUS", isLogon ? "true" : "false");
			}
		} catch (Exception ex) {

		} finally {

		}
	}

	/**
	 * Only the exact stored string "true" counts as logged on. A missing key, any other value or a
	 * DAO exception all give false.
	 */
	public boolean isFBLogon() {
		try {
			synchronized (DBLOCK) {
				SystemDAO systemDao = (SystemDAO) DAOFactory.getInstance().getDAO(DAOType.SYSTEM, appEx);
				String configvalue = systemDao.getValue("KEY_FBLOGINSTATUS");
				if (configvalue != null && configvalue.equals("true")) {
					return true;
				}
			}
		} catch (Exception ex) {

		} finally {

		}
		return false;
	}

	/**
	 * Returns 0 when no station id has been stored, when the value is empty, or when it does not
	 * parse as an int (for example "abc"), because the parse exception is swallowed.
	 */
	public int getRadioStationId() {
		int radioId = 0;
		try {
			synchronized (DBLOCK) {
				SystemDAO systemDao = (SystemDAO) DAOFactory.getInstance().getDAO(DAOType.SYSTEM, appEx);
				String configvalue = systemDao.getValue("KEY_RADIOID");
				if (configvalue != null && !configvalue.equals("")) {
					radioId = Integer.parseInt(configvalue);
				}
			}
		} catch (Exception ex) {

		} finally {

		}
		return radioId;
	}

	public void setRadioStationId(int radioId) {
		AppLog.log("setRadioStationId:" + radioId);
		try {
			synchronized (DBLOCK) {
				SystemDAO systemDao = (SystemDAO) DAOFactory.getInstance().getDAO(DAOType.SYSTEM, appEx);
				systemDao.setValue("KEY_RADIOID", radioId + "");
			}
		} catch (Exception ex) {

		} finally {

		}
	}

	public List<ArticleObj> getSearchResultList() {
		return searchResultList;
	}

	/**
	 * Reads the last housekeeping time as a long stored as text. Returns 0 when it is unset or
	 * unparsable, which callers can treat as never run.
	 */
	public long getLastHouseKeeping() {
		long lastdatetime = 0;
		try {
			synchronized (DBLOCK) {
				SystemDAO systemDao = (SystemDAO) DAOFactory.getInstance().getDAO(DAOType.SYSTEM, appEx);
				String configvalue = systemDao.getValue("KEY_LASTHOUSEKEEPING");
				if (configvalue != null && !configvalue.equals("")) {
					lastdatetime = Long.parseLong(configvalue);
				}
			}
		} catch (Exception ex) {

		} finally {

		}
		return lastdatetime;
	}

	public void setLastHouseKeeping(long datetime) {
		AppLog.log("setLastHouseKeeping:" + datetime);
		try {
			synchronized (DBLOCK) {
				SystemDAO systemDao = (SystemDAO) DAOFactory.getInstance().getDAO(DAOType.SYSTEM, appEx);
				systemDao.setValue("KEY_LASTHOUSEKEEPING", datetime + "");
			}
		} catch (Exception ex) {

		} finally {

		}
	}

	/**
	 * True only when the category found for this link has type "news". An unknown link gives
	 * false.
	 */
	public boolean isNewsCategory(String link) {
		synchronized (DBLOCK) {
			CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
			CategoryObj catObj = dao.getCategoryObj(link);
			return (catObj != null && catObj.type.equals("news"));
		}
	}

	public String getCategoryTitle(String link) {
		synchronized (DBLOCK) {
			CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
			CategoryObj catObj = dao.getCategoryObj(link);
			return catObj != null ? catObj.title : null;
		}
	}

	/**
	 * Cache-aside lookup: memory first, then the DAO under DBLOCK. Only non-null results are
	 * cached, so a missing type hits the database on every call.
	 */
	public CategoryObj getCategoryObjByType(String type) {
		CategoryObj obj = categoryByTypeMap.get(type);
		if (obj != null) {
			return obj;
		} else {
			synchronized (DBLOCK) {
				CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
				CategoryObj catObj = dao.getCategoryByType(type);
				if (catObj != null) {
					categoryByTypeMap.put(type, catObj);
				}
				return catObj;
			}
		}
	}

	/**
	 * These four URL getters share one rule: return the category link, or null when the category
	 * is absent or its link is null or empty, so callers test only for null.
	 */
	public String getMostPopularCAFeedURL() {
		CategoryObj caoObj = getCategoryByEnTitle("most popular episodes");
		return (caoObj != null && caoObj.link != null && !caoObj.link.equals("")) ? caoObj.link : null;
	}

	public String getMostPopularNewsFeedURL() {
		CategoryObj caoObj = getCategoryByEnTitle("most popular");
		return (caoObj != null && caoObj.link != null && !caoObj.link.equals("")) ? caoObj.link : null;
	}

	public String getHomePageFeedURL() {
		CategoryObj caoObj = getCategoryByEnTitle("home page");
		return (caoObj != null && caoObj.link != null && !caoObj.link.equals("")) ? caoObj.link : null;
	}

	public String getLatestNewsFeedURL() {
		CategoryObj caoObj = getCategoryByEnTitle("latest news");
		return (caoObj != null && caoObj.link != null && !caoObj.link.equals("")) ? caoObj.link : null;
	}

	public CategoryObj getPhotoCategoryObj() {
		return getCategoryObjByType("photos");
	}

	public CategoryObj getVideoCategoryObj() {
		return getCategoryObjByType("videos");
	}

	public CategoryObj getCACategoryObj() {
		return getCategoryObjByType("currentaffair");
	}

	public CategoryObj getNewsBulletinCategoryObj() {
		return getCategoryByEnTitle("fullepisode");
	}

	/**
	 * Fire-and-forget report that a push message was opened. It runs on its own thread so the
	 * caller never blocks on the network, and failures are only printed.
	 */
	public void sendPushClickedRequest(final String msgid) {
		AppLog.log("sendPushClickedRequest");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The message id and the device's Android ID are added to the query string as
					// they are, without URL encoding.
					String strurl = Const.PUSH_CLICKED_URL + "?platform=android&msgid=" + msgid + "&deviceuid="
							+ Settings.Secure.getString(appEx.getContentResolver(), Settings.Secure.ANDROID_ID);
					ConnectionMgr.wget(strurl);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Hides the stored breaking news once the user has closed that same item. If its guid equals
	 * the saved closed guid, null is returned. An empty saved guid, as written by
	 * resetBreakingNewsPanel, shows it again. If the lookup throws, the object is returned
	 * unfiltered.
	 */
	public BreakingNewsObj getBreakingNewsObj() {
		if (breakingNewsObj != null) {
			try {
				synchronized (DBLOCK) {
					SystemDAO systemDao = (SystemDAO) DAOFactory.getInstance().getDAO(DAOType.SYSTEM, appEx);
					String guid = systemDao.getValue("KEY_LASTCLOSEBREAKINGNEWSGUID");
					if (guid != null && !guid.equals("")) {
						if (breakingNewsObj.guid.equals(guid)) {
							return null;
						}
					}
				}
			} catch (Exception ex) {

			} finally {

			}
		}
		return breakingNewsObj;
	}

	public AppVersionObj getAppVersionObj() {
		return appVersionObj;
	}

	/**
	 * Runs on the caller's thread. On download failure it broadcasts the HTTP-exception event and
	 * returns, leaving appVersionObj unchanged.
	 */
	public void requestAppVersionFeed() {
		String response;
		try {
			response = ConnectionMgr.wgetData("http://feeds.example/chnews/json/version_update.json");
		} catch (Exception ex) {
			ex.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}

		try {
			// Takes the first entry whose platform is "android", ignoring case, and stops. If no
			// entry matches or parsing fails, the previous appVersionObj is kept.
			JSONArray item = JSONObjectInstrumentation.init(response).getJSONArray("item");
			for (int i = 0; i < item.length(); i++) {
				JSONObject itemObj = (JSONObject) item.get(i);
				AppVersionObj obj = new AppVersionObj();
				String platform = itemObj.getString("platform");
				if (platform.equalsIgnoreCase("android")) {
					obj.message = itemObj.getString("message");
					obj.version = itemObj.getString("version");
					appVersionObj = obj;
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public PollObj getPollObj(String enCategory) {
		PollObj pollObj = null;
		try {
			synchronized (DBLOCK) {
				PollDAO polldao = (PollDAO) DAOFactory.getInstance().getDAO(DAOType.POLL, appEx);
				pollObj = polldao.getPollObj(enCategory);
			}
		} catch (Exception ex) {
			pollObj = null;
			ex.printStackTrace();
		}
		return pollObj;
	}

	public WeatherObj getWeatherObj() {
		WeatherObj weatherObj = null;
		try {
			synchronized (DBLOCK) {
				String today = Tools.getTodayDate();
				WeatherDAO weatherdao = (WeatherDAO) DAOFactory.getInstance().getDAO(DAOType.WEATHER, appEx);
				weatherObj = weatherdao.getWeatherObj(today);
			}
		} catch (Exception ex) {
			weatherObj = null;
			ex.printStackTrace();
		}
		return weatherObj;
	}

	/**
	 * Entry point for the weather refresh, either on a new thread or inline. The worker broadcasts
	 * EVENT_WEATHER only after a successful parse.
	 */
	public void requestWeatherFeed(boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestWeatherFeed();
				}
			}).start();
		} else {
			requestWeatherFeed();
		}
	}

	/**
	 * Unlike the other workers, a download failure here returns silently: it sends no
	 * HTTP-exception broadcast and does not change ApplicationEx.noInternet.
	 */
	private void requestWeatherFeed() {
		String response;
		try {
			response = ConnectionMgr.wgetData("http://feeds.example/CNA/json/weather_sg.json");
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		try {

			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray weatherArr = respObj.optJSONArray("Weather");
			// Only the first element of the "Weather" array is read. A missing array or key throws
			// here and the outer catch ends the refresh without a broadcast.
			JSONObject weatherObj = (JSONObject) weatherArr.get(0);
			JSONArray days = weatherObj.optJSONArray("days");
			List<WeatherObj> weatherList = new LinkedList<WeatherObj>();
			for (int i = 0; i < days.length(); i++) {
				JSONObject dayObj = (JSONObject) days.get(i);
				WeatherObj obj = new WeatherObj();
				obj.min = dayObj.getString("min");
				obj.max = dayObj.getString("max");
				obj.date = dayObj.getString("date");
				// Dates come in day-month-year with dashes and are stored year-month-day.
				// getWeatherObj later looks rows up by the string from Tools.getTodayDate, so the
				// two formats must agree.
				obj.date = Tools.formatDateString(obj.date, "dd-MM-yyyy", "yyyy-MM-dd");
				obj.psi_24hr = dayObj.optString("psi_24h");
				obj.psi_3hr = dayObj.optString("psi_3h");
				obj.thumbnail_hi = dayObj.getString("thumbnail_hi");
				obj.thumbnail_lo = dayObj.getString("thumbnail_lo");
				obj.time = dayObj.optString("psi_time");

				// optString gives "" for a missing key. An absent PSI reading is shown as "-"
				// rather than left blank.
				if (obj.psi_24hr == null || obj.psi_24hr.equals(""))
					obj.psi_24hr = "-";
				if (obj.psi_3hr == null || obj.psi_3hr.equals(""))
					obj.psi_3hr = "-";

				weatherList.add(obj);
			}

			// The fetch time is stamped before the rows are written, so isRequestFeed treats the
			// feed as fresh even if the weather DAO write below fails.
			FeedAPIObj apiobj = getFeedAPIObjFromDB("http://feeds.example/CNA/json/weather_sg.json");
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);

			// An empty "days" array leaves the stored weather untouched, but EVENT_WEATHER is
			// still broadcast.
			if (weatherList.size() > 0) {
				synchronized (DBLOCK) {
					WeatherDAO weatherdao = (WeatherDAO) DAOFactory.getInstance().getDAO(DAOType.WEATHER, appEx);
					weatherdao.setWeatherList(weatherList);
				}
			}
			appEx.sendBroadcast(new Intent(Const.EVENT_WEATHER));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Starts the poll refresh for the given feed URL on a new thread, or inline when runAsThread
	 * is false.
	 */
	public void requestPollFeed(final String feedurl, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestPollFeed(feedurl);
				}
			}).start();
		} else {
			requestPollFeed(feedurl);
		}
	}

	/**
	 * A download failure returns silently, with no HTTP-exception broadcast. A response without
	 * "items" makes pollArr null, so the loop throws, the catch takes it, and EVENT_POLL is not
	 * sent.
	 */
	private void requestPollFeed(String feedurl) {
		String response;
		try {
			response = ConnectionMgr.wgetData(feedurl);
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		try {

			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray pollArr = respObj.optJSONArray("items");
			List<PollObj> pollList = new LinkedList<PollObj>();

			// Every field except guid and pubDate is required. A single entry missing one of them
			// aborts the whole refresh, and nothing is stored.
			for (int i = 0; i < pollArr.length(); i++) {
				JSONObject dayObj = (JSONObject) pollArr.get(i);
				PollObj obj = new PollObj();
				obj.title = dayObj.getString("title");
				obj.category = dayObj.getString("category");
				obj.enCategory = dayObj.getString("enCategory");
				obj.description = dayObj.getString("description");
				obj.guid = dayObj.optString("guid");
				obj.pubDate = dayObj.optString("pubDate");
				pollList.add(obj);
			}

			FeedAPIObj apiobj = getFeedAPIObjFromDB(feedurl);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);

			synchronized (DBLOCK) {
				PollDAO polldao = (PollDAO) DAOFactory.getInstance().getDAO(DAOType.POLL, appEx);
				polldao.setPollList(pollList);
			}
			appEx.sendBroadcast(new Intent(Const.EVENT_POLL));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public int getFontSizeId() {
		int fontsizeid = 1;
		try {
			synchronized (DBLOCK) {
				SystemDAO systemDao = (SystemDAO) DAOFactory.getInstance().getDAO(DAOType.SYSTEM, appEx);
				String configvalue = systemDao.getValue("KEY_FONTSIZE");
				if (configvalue != null && !configvalue.equals("")) {
					fontsizeid = Integer.parseInt(configvalue);
				}
			}
		} catch (Exception ex) {

		} finally {

		}
		if (fontsizeid < 0)
			fontsizeid = 1;
		return fontsizeid;
	}

	public void setFontSizeId(int fontsizeId) {
		AppLog.log("setFontSizeId:" + fontsizeId);
		try {
			synchronized (DBLOCK) {
				SystemDAO systemDao = (SystemDAO) DAOFactory.getInstance().getDAO(DAOType.SYSTEM, appEx);
				systemDao.setValue("KEY_FONTSIZE", fontsizeId + "");
			}
		} catch (Exception ex) {

		} finally {

		}
	}

	public void resetBreakingNewsPanel() {
		AppLog.log("resetBreakingNewsPanel:");
		try {
			synchronized (DBLOCK) {
				SystemDAO systemDao = (SystemDAO) DAOFactory.getInstance().getDAO(DAOType.SYSTEM, appEx);
				systemDao.setValue("KEY_LASTCLOSEBREAKINGNEWSGUID", "");
			}
		} catch (Exception ex) {

		} finally {

		}
	}

	public void closeBreakingNewsPanel(String guid) {
		AppLog.log("closeBreakingNewsPanel:" + guid);
		try {
			synchronized (DBLOCK) {
				SystemDAO systemDao = (SystemDAO) DAOFactory.getInstance().getDAO(DAOType.SYSTEM, appEx);
				systemDao.setValue("KEY_LASTCLOSEBREAKINGNEWSGUID", guid);
			}
		} catch (Exception ex) {

		} finally {

		}
	}

	public SectionIndexObj getSectionIndexObj(String feed) {
		SectionIndexObj obj = sectionIndexMap.get(feed);
		if (obj == null) {
			synchronized (DBLOCK) {
				SectionIndexDAO cadao = (SectionIndexDAO) DAOFactory.getInstance().getDAO(DAOType.SECTIONINDEX, appEx);
				obj = cadao.getSectionIndexObj(feed);
			}
		}
		return obj;
	}

	public List<SectionIndexObj> getSectionIndexList(String feedurl) {
		synchronized (DBLOCK) {
			SectionIndexDAO cadao = (SectionIndexDAO) DAOFactory.getInstance().getDAO(DAOType.SECTIONINDEX, appEx);
			return cadao.getSectionIndexList(feedurl);
		}
	}

	/**
	 * Starts the CA article refresh for the given feed link on a new thread, or inline when
	 * runAsThread is false.
	 */
	public void requestCAArticleFeed(final String link, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestCAArticleFeed(link);
				}
			}).start();
		} else {
			requestCAArticleFeed(link);
		}
	}

	/**
	 * Each exit after a successful download broadcasts EVENT_CA_LOADED with the link as the
	 * feed-URL extra, so a screen can match the event to its own feed. Download failure instead
	 * flags noInternet and sends the HTTP-exception event.
	 */
	private void requestCAArticleFeed(String link) {
		String response;
		try {
			response = ConnectionMgr.wgetData(link);
			ApplicationEx.noInternet = false;
		} catch (Exception ex) {
			ApplicationEx.noInternet = true;
			ex.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}

		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray articles = respObj.optJSONArray("items");
			if (articles == null) {
				Intent stopIntent = new Intent(Const.EVENT_CA_LOADED);
				stopIntent.putExtra(Const.DATA_FEEDURL, link);
				appEx.sendBroadcast(stopIntent);
				return;
			}
			List<ArticleObj> listArt = new LinkedList<ArticleObj>();
			// seq counts only entries that parsed, so it has no gaps. With three items and a
			// middle one that fails, the kept articles get seq 1 and 2.
			int seq = 1;
			for (int i = 0; i < articles.length(); i++) {
				JSONObject jsonObj = articles.getJSONObject(i);
				ArticleObj artObj = parseNewsJson(jsonObj);

				if (artObj != null) {
					artObj.seq = seq;
					seq++;
					listArt.add(artObj);
				}
			}
			AppLog.log("requestCAArticleFeed:SAVE DB START:" + link + ":" + listArt.size());
			// The memory cache and the database are updated inside one lock, so getArticleList
			// cannot see the new cache entry while the old rows are still stored.
			synchronized (DBLOCK) {
				articleMap.put(link, listArt);
				ArticleDAO dao = (ArticleDAO) DAOFactory.getInstance().getDAO(DAOType.ARTICLE, appEx);
				dao.insertArticleList(link, listArt);
			}

			FeedAPIObj apiobj = getFeedAPIObjFromDB(link);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);

			AppLog.log("requestCAArticleFeed:END:" + link);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Intent stopIntent = new Intent(Const.EVENT_CA_LOADED);
		stopIntent.putExtra(Const.DATA_FEEDURL, link);
		appEx.sendBroadcast(stopIntent);
	}

	/**
	 * Starts the section-index refresh on a new thread, or inline when runAsThread is false.
	 * setThumbnail is passed through to the worker.
	 */
	public void requestSectionIndexFeed(final String sectionIndexFeed, final boolean setThumbnail, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestSectionIndexFeed(sectionIndexFeed, setThumbnail);
				}
			}).start();
		} else {
			requestSectionIndexFeed(sectionIndexFeed, setThumbnail);
		}
	}

	/**
	 * Parses one feed of section-index entries, replaces the stored list for that feed, stamps its
	 * fetch time, and always ends with EVENT_SECTIONINDEX_LOADED unless the download failed.
	 */
	private void requestSectionIndexFeed(String sectionIndexFeed, boolean setThumbnail) {
		String response;
		try {
			response = ConnectionMgr.wgetData(sectionIndexFeed);
			ApplicationEx.noInternet = false;
		} catch (Exception ex) {
			ApplicationEx.noInternet = true;
			ex.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}
		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray articles = respObj.optJSONArray("items");
			if (articles == null) {
				appEx.sendBroadcast(new Intent(Const.EVENT_SECTIONINDEX_LOADED));
				return;
			}
			List<SectionIndexObj> newscatList = new LinkedList<SectionIndexObj>();
			for (int i = 0; i < articles.length(); i++) {
				JSONObject jsonObj = articles.getJSONObject(i);
				SectionIndexObj newsCatObj = new SectionIndexObj();
				newsCatObj.title = jsonObj.getString("title");
				newsCatObj.link = jsonObj.getString("link");
				newsCatObj.brief = jsonObj.getString("brief");
				newsCatObj.sectionURL = jsonObj.optString("sectionURL");
				if (jsonObj.has("guid"))
					newsCatObj.guid = jsonObj.optString("guid");
				// entries without a section URL are skipped, except live streams
				if (newsCatObj.sectionURL == null || (newsCatObj.sectionURL.equals("") && !jsonObj.getString("type").equalsIgnoreCase("livestream"))) {
					// The "type" key is read only when sectionURL is empty, because of the
					// short-circuit. If that entry has no type, getString throws and the whole
					// feed is dropped.
					continue;
				}
				// An empty mediaGroup array makes getJSONObject(0) throw, which aborts the whole
				// feed. A missing mediaGroup leaves both thumbnails unset.
				newsCatObj.enTitle = jsonObj.getString("enTitle");
				JSONArray media = jsonObj.optJSONArray("mediaGroup");
				if (media != null) {
					JSONObject mjsonObj = media.getJSONObject(0);
					newsCatObj.thumbnail = mjsonObj.getString("thumbnail");
					if (mjsonObj.has("thumbnail2")) {
						newsCatObj.thumbnail2 = mjsonObj.getString("thumbnail2");
					} else {
						newsCatObj.thumbnail2 = "";
					}
				}
				newscatList.add(newsCatObj);
				// Only index 0 of the raw array can set the category thumbnail. If that first
				// entry was skipped above, no thumbnail is set for this refresh.
				if (setThumbnail && i == 0) {
					long thumbnail_date = System.currentTimeMillis();
					setNewsCategoryThumbnailByLink(sectionIndexFeed, newsCatObj.thumbnail, thumbnail_date);
				}
			}
			// The stored list for this feed URL is replaced by the filtered list, which may be
			// empty.
			synchronized (DBLOCK) {
				SectionIndexDAO dao = (SectionIndexDAO) DAOFactory.getInstance().getDAO(DAOType.SECTIONINDEX, appEx);
				dao.setSectionIndexList(sectionIndexFeed, newscatList);
			}

			FeedAPIObj apiobj = getFeedAPIObjFromDB(sectionIndexFeed);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		appEx.sendBroadcast(new Intent(Const.EVENT_SECTIONINDEX_LOADED));
	}

	/**
	 * A feed needs reloading unless its last fetch plus reloadinterval is still at or after the
	 * current time. Example: last fetch at 1,000,000 ms with a 600,000 ms interval stays fresh
	 * until the clock passes 1,600,000. When the lookup fails and returns null, the answer is
	 * reload.
	 */
	public boolean isRequestFeed(String feedurl, long reloadinterval) {
		boolean isReload = true;
		FeedAPIObj apiobj = getFeedAPIObjFromDB(feedurl);
		if (apiobj != null) {
			if ((apiobj.mylastBuildTime + reloadinterval) >= System.currentTimeMillis()) {
				isReload = false;
			}
		}
		return isReload;
	}

	/**
	 * Returns the last fetch time formatted as day/month/year hours:minutes, or null when the feed
	 * has never been stamped or the lookup failed.
	 */
	public String getFeedLastUpdated(String feedurl) {
		String s = null;
		FeedAPIObj apiobj = getFeedAPIObjFromDB(feedurl);
		if (apiobj != null && apiobj.mylastBuildTime > 0) {
			s = Tools.formatDateString(apiobj.mylastBuildTime, "dd/MM/yyyy HH:mm");
		}
		return s;
	}

	public PhotoGalleryObj getPhotoGalleryList(String indexurl) {
		synchronized (DBLOCK) {
			PhotoGalleryDAO dao = (PhotoGalleryDAO) DAOFactory.getInstance().getDAO(DAOType.PHOTOGALLERY, appEx);
			return dao.getPhotoGalleryObj(indexurl);
		}
	}

	public List<PhotoGalleryObj> getGalleryPhotoList(String indexurl) {
		synchronized (DBLOCK) {
			PhotoGalleryDAO dao = (PhotoGalleryDAO) DAOFactory.getInstance().getDAO(DAOType.PHOTOGALLERY, appEx);
			return dao.getGalleryPhotoList(indexurl);
		}
	}

	public List<PhotoGalleryObj> getNewsPhotoList(String indexurl) {
		synchronized (DBLOCK) {
			PhotoGalleryDAO dao = (PhotoGalleryDAO) DAOFactory.getInstance().getDAO(DAOType.PHOTOGALLERY, appEx);
			return dao.getNewsPhotoList(indexurl);
		}
	}

	public List<PhotoGalleryObj> getMostPopularPhotoList(String indexurl) {
		synchronized (DBLOCK) {
			PhotoGalleryDAO dao = (PhotoGalleryDAO) DAOFactory.getInstance().getDAO(DAOType.PHOTOGALLERY, appEx);
			return dao.getMostPopularPhotoList(indexurl);
		}
	}

	public void requestPhotoTabFeed(final String photoindexfeed, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestPhotoTabFeed(photoindexfeed);
				}
			}).start();
		} else {
			requestPhotoTabFeed(photoindexfeed);
		}
	}

	/**
	 * Walks a two-level feed of named sections, each with its own items, and flattens them into
	 * one list. Each item is tagged with its section name before the whole list is stored under
	 * the index feed URL.
	 */
	private void requestPhotoTabFeed(String photoindexfeed) {
		String response;
		try {
			response = ConnectionMgr.wgetData(photoindexfeed);
			ApplicationEx.noInternet = false;
		} catch (Exception ex) {
			ApplicationEx.noInternet = true;
			ex.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}
		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray sections = respObj.optJSONArray("sections");
			if (sections == null) {
				appEx.sendBroadcast(new Intent(Const.EVENT_PHOTOGALLERY_LOADED));
				return;
			}
			List<PhotoGalleryObj> photoList = new LinkedList<PhotoGalleryObj>();
			for (int z = 0; z < sections.length(); z++) {
				JSONObject sectionjsonObj = sections.getJSONObject(z);
				String sectionName = sectionjsonObj.getString("name");
				JSONArray articles = sectionjsonObj.optJSONArray("items");
				// A section without an "items" array is skipped instead of ending the parse.
				if (articles == null)
					continue;
				for (int i = 0; i < articles.length(); i++) {
					JSONObject jsonObj = articles.getJSONObject(i);
					PhotoGalleryObj photoObj = new PhotoGalleryObj();
					photoObj.sectionname = sectionName;
					photoObj.title = jsonObj.getString("title");
					photoObj.link = jsonObj.getString("sectionURL");
					photoObj.photono = jsonObj.getInt("totalNum");
					// The mediaGroup is read only for items that report photos. An item with a
					// positive count but no mediaGroup throws and aborts the whole feed.
					if (photoObj.photono > 0) {
						JSONArray mediagroup = jsonObj.optJSONArray("mediaGroup");
						JSONObject mediagroupJsonObj = mediagroup.getJSONObject(0);
						photoObj.thumbnail = mediagroupJsonObj.optString("thumbnail");
					} else {
						photoObj.thumbnail = "";
					}
					// Items with a count of zero are kept, with an empty thumbnail. Only negative
					// counts are dropped.
					if (photoObj.photono > -1) {
						photoObj.pubDate = jsonObj.getString("pubDate");
						photoObj.pubDate = Tools.formatDateString(photoObj.pubDate, "EEE,dd MMM yyyy HH:mm:ss",
								"dd/MM/yyyy HH:mm");
						photoList.add(photoObj);
					}
				}
			}
			AppLog.log("requestPhotoTabFeed::photoList.size()::" + photoList.size());
			synchronized (DBLOCK) {
				PhotoGalleryDAO photoDAO = (PhotoGalleryDAO) DAOFactory.getInstance().getDAO(DAOType.PHOTOGALLERY, appEx);
				photoDAO.setPhotoGalleryList(photoindexfeed, photoList);
			}

			FeedAPIObj apiobj = getFeedAPIObjFromDB(photoindexfeed);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		appEx.sendBroadcast(new Intent(Const.EVENT_PHOTOGALLERY_LOADED));
	}

	public void requestPhotoGalleryFeed(final String photoindexfeed, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestPhotoGalleryFeed(photoindexfeed);
				}
			}).start();
		} else {
			requestPhotoGalleryFeed(photoindexfeed);
		}
	}

	/**
	 * Parses a flat gallery feed. Every kept item gets the fixed section name "gallery photos",
	 * and the list is stored under the feed URL.
	 */
	private void requestPhotoGalleryFeed(String photoindexfeed) {
		String response;
		try {
			response = ConnectionMgr.wgetData(photoindexfeed);
			ApplicationEx.noInternet = false;
		} catch (Exception ex) {
			ApplicationEx.noInternet = true;
			ex.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}
		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray articles = respObj.optJSONArray("items");
			if (articles == null) {
				appEx.sendBroadcast(new Intent(Const.EVENT_PHOTOGALLERY_LOADED));
				return;
			}
			List<PhotoGalleryObj> photoList = new LinkedList<PhotoGalleryObj>();
			for (int i = 0; i < articles.length(); i++) {
				JSONObject jsonObj = articles.getJSONObject(i);
				PhotoGalleryObj photoObj = new PhotoGalleryObj();
				photoObj.sectionname = "gallery photos";
				photoObj.title = jsonObj.getString("title");
				photoObj.link = jsonObj.getString("sectionURL");
				photoObj.photono = jsonObj.getInt("totalNum");
				// Every item must carry a non-empty mediaGroup, even one later dropped for having
				// no photos; otherwise the whole feed is aborted.
				JSONArray mediagroup = jsonObj.optJSONArray("mediaGroup");
				JSONObject mediagroupJsonObj = mediagroup.getJSONObject(0);
				photoObj.thumbnail = mediagroupJsonObj.optString("thumbnail");
				// Unlike the photo-tab feed, this keeps only items that have at least one photo
				// and a non-empty thumbnail.
				if (photoObj.photono > 0 && photoObj.thumbnail.equals("") == false) {
					photoObj.pubDate = jsonObj.getString("pubDate");
					photoObj.pubDate = Tools.formatDateString(photoObj.pubDate, "EEE,dd MMM yyyy HH:mm:ss",
							"dd/MM/yyyy HH:mm");
					photoList.add(photoObj);
				}
			}
			synchronized (DBLOCK) {
				PhotoGalleryDAO photoDAO = (PhotoGalleryDAO) DAOFactory.getInstance().getDAO(DAOType.PHOTOGALLERY, appEx);
				photoDAO.setPhotoGalleryList(photoindexfeed, photoList);
			}

			FeedAPIObj apiobj = getFeedAPIObjFromDB(photoindexfeed);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		appEx.sendBroadcast(new Intent(Const.EVENT_PHOTOGALLERY_LOADED));
	}

	/**
	 * Returns null both when the DAO finds nothing and when it throws, so callers cannot tell a
	 * missing feed from a failed read.
	 */
	public List<SectionObj> getSectionList(String url) {
		List<SectionObj> sectionList = null;
		synchronized (DBLOCK) {
			try {
				SectionDAO dao = (SectionDAO) DAOFactory.getInstance().getDAO(DAOType.SECTION, appEx);
				sectionList = dao.getSectionList(url);
			} catch (Exception ex) {
				sectionList = null;
			}
			return sectionList;
		}
	}

	public StaticHTMLObj getStaticHTMLObj(String url) {
		StaticHTMLObj staticHTMLObj = null;
		synchronized (DBLOCK) {
			try {
				StaticHTMLDAO htmlDAO = (StaticHTMLDAO) DAOFactory.getInstance().getDAO(DAOType.STATICHTML, appEx);
				staticHTMLObj = htmlDAO.getStaticHTMLObj(url);
			} catch (Exception ex) {
				staticHTMLObj = null;
			}
			return staticHTMLObj;
		}
	}

	public void requestStaticHTMLFeed(final String link, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestStaticHTMLFeed(link);
				}
			}).start();
		} else {
			requestStaticHTMLFeed(link);
		}
	}

	/**
	 * Stores only the first item of the response as the static HTML page for this link. The
	 * description is written to the log in full.
	 */
	private void requestStaticHTMLFeed(String link) {
		String response;
		try {
			response = ConnectionMgr.wgetData(link);
			ApplicationEx.noInternet = false;
		} catch (Exception ex) {
			ApplicationEx.noInternet = true;
			ex.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}
		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray itemsArr = respObj.optJSONArray("items");
			if (itemsArr == null) {
				appEx.sendBroadcast(new Intent(Const.EVENT_STATICHTML_LOADED));
				return;
			}
			// An empty "items" array throws here, the catch takes it, and the loaded event is
			// still sent with nothing stored.
			JSONObject jsonObj = itemsArr.getJSONObject(0);
			StaticHTMLObj secObj = new StaticHTMLObj();
			secObj.title = jsonObj.getString("title");
			secObj.enTitle = jsonObj.getString("enTitle");
			secObj.description = jsonObj.getString("description");
			secObj.guid = jsonObj.getString("guid");
			secObj.link = jsonObj.getString("link");
			secObj.pubDate = jsonObj.getString("pubDate");
			AppLog.log(secObj.description);
			synchronized (DBLOCK) {
				StaticHTMLDAO htmlDAO = (StaticHTMLDAO) DAOFactory.getInstance().getDAO(DAOType.STATICHTML, appEx);
				htmlDAO.insertStaticHTMLObj(link, secObj);
			}
			FeedAPIObj apiobj = getFeedAPIObjFromDB(link);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		appEx.sendBroadcast(new Intent(Const.EVENT_STATICHTML_LOADED));
	}

	public void requestSectionFeed(final String link, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestSectionFeed(link);
				}
			}).start();
		} else {
			requestSectionFeed(link);
		}
	}

	/**
	 * Reads the first item as the section-index entry for a category and its "sections" array as
	 * the tabs. The index entry goes into sectionIndexMap, and the tab list goes to the section
	 * DAO under the feed link.
	 */
	private void requestSectionFeed(String link) {
		String response;
		try {
			response = ConnectionMgr.wgetData(link);
			ApplicationEx.noInternet = false;
		} catch (Exception ex) {
			ApplicationEx.noInternet = true;
			ex.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}
		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray itemsArr = respObj.optJSONArray("items");
			if (itemsArr == null) {
				appEx.sendBroadcast(new Intent(Const.EVENT_SECTIONS_LOADED));
				return;
			}
			JSONObject allsectionsJsonObj = itemsArr.getJSONObject(0);
			JSONArray sectionArr = allsectionsJsonObj.optJSONArray("sections");
			if (sectionArr == null) {
				appEx.sendBroadcast(new Intent(Const.EVENT_SECTIONS_LOADED));
				return;
			}
			// optString returns "" when poll is missing, so the null check below is always true
			// and every section gets the poll string, possibly empty.
			String pollstr = allsectionsJsonObj.optString("poll");
			AppLog.log("poll:" + pollstr);
			List<SectionObj> sectionList = new LinkedList<SectionObj>();
			JSONObject liveStreamObj = allsectionsJsonObj.optJSONObject("liveStream");
			SectionObj livestreamingSectionObj = null;
			if (liveStreamObj != null) {
				livestreamingSectionObj = new SectionObj();
				livestreamingSectionObj.category = liveStreamObj.getString("title");
				livestreamingSectionObj.enCategory = liveStreamObj.getString("enTitle");
				livestreamingSectionObj.sectionType = "livestreaming";
				livestreamingSectionObj.sectionURL = liveStreamObj.getString("sectionURL");
			}

			// The index entry is cached before the tabs are parsed, so it stays in sectionIndexMap
			// even if a later tab fails and nothing reaches the DAO.
			SectionIndexObj sectionIndex = new SectionIndexObj();
			sectionIndex.title = allsectionsJsonObj.getString("title");
			sectionIndex.link = allsectionsJsonObj.getString("link");
			sectionIndex.sectionURL = link;
			sectionIndex.thumbnail = allsectionsJsonObj.getString("thumbnail");
			sectionIndex.brief = allsectionsJsonObj.getString("brief");
			sectionIndex.enTitle = allsectionsJsonObj.getString("enTitle");
			sectionIndexMap.put(link, sectionIndex);

			for (int k = 0; k < sectionArr.length(); k++) {
				JSONObject sectionJsonObj = sectionArr.getJSONObject(k);

				AppLog.log(sectionJsonObj instanceof JSONObject ? JSONObjectInstrumentation.toString(sectionJsonObj) : sectionJsonObj.toString());
				SectionObj secObj = new SectionObj();
				secObj.category = sectionJsonObj.getString("category");
				secObj.enCategory = sectionJsonObj.getString("enCategory");
				secObj.sectionType = sectionJsonObj.getString("sectionType");
				// HTML sections point at their page through "link"; all other section types use
				// "sectionURL".
				if (secObj.sectionType.equals("html")) {
					secObj.sectionURL = sectionJsonObj.getString("link");
				} else {
					secObj.sectionURL = sectionJsonObj.getString("sectionURL");
				}
				if (pollstr != null) {
					secObj.poll = pollstr;
				}
				AppLog.log("sectionURL:" + secObj.sectionURL + ":" + secObj.sectionType);
				sectionList.add(secObj);
			}

			// The live-stream tab is placed second. This needs at least one parsed section: with
			// an empty array, add at index 1 throws, nothing is stored, and only the loaded
			// broadcast follows.
			if (livestreamingSectionObj != null) {
				sectionList.add(1, livestreamingSectionObj);
			}

			synchronized (DBLOCK) {
				SectionDAO sectionDAO = (SectionDAO) DAOFactory.getInstance().getDAO(DAOType.SECTION, appEx);
				sectionDAO.insertSectionList(link, sectionList);
			}
			FeedAPIObj apiobj = getFeedAPIObjFromDB(link);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		appEx.sendBroadcast(new Intent(Const.EVENT_SECTIONS_LOADED));
	}

	/**
	 * Reads media rows for this URL with "" as the second key. requestMediaFeed stores with the
	 * same "", so the two calls must keep matching.
	 */
	public List<MediaObj> getMediaList(String url) {
		List<MediaObj> mediaList = null;
		synchronized (DBLOCK) {
			try {
				MediaDAO dao = (MediaDAO) DAOFactory.getInstance().getDAO(DAOType.MEDIA, appEx);
				mediaList = dao.getMediaList(url, "");
			} catch (Exception ex) {
				mediaList = null;
			}
			return mediaList;
		}
	}

	/**
	 * contentlimit caps how much is parsed. A value of 0 or less means no cap. The two-argument
	 * overload below passes -1.
	 */
	public void requestMediaFeed(final String url, boolean runAsThread, final int contentlimit) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestMediaFeed(url, contentlimit);
				}
			}).start();
		} else {
			requestMediaFeed(url, contentlimit);
		}
	}

	public void requestMediaFeed(final String url, boolean runAsThread) {
		requestMediaFeed(url, runAsThread, -1);
	}

	/**
	 * Flattens every item's mediaGroup into one list of MediaObj. The item's guid, title and
	 * pubDate are copied onto each of its media, and seq is each media's position within its item.
	 */
	private void requestMediaFeed(String url, int contentlimit) {
		String response;
		try {
			response = ConnectionMgr.wgetData(url);
			ApplicationEx.noInternet = false;
		} catch (Exception ex) {
			ApplicationEx.noInternet = true;
			ex.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}

		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray articles = respObj.optJSONArray("items");
			if (articles == null) {
				Intent stopIntent = new Intent(Const.EVENT_MEDIA_LOADED);
				stopIntent.putExtra(Const.DATA_FEEDURL, url);
				appEx.sendBroadcast(stopIntent);
				return;
			}

			List<MediaObj> tempList = new LinkedList<MediaObj>();
			AppLog.log("contentlimit:" + contentlimit);
			for (int i = 0; i < articles.length(); i++) {
				JSONObject jsonObj = articles.getJSONObject(i);
				String guid = jsonObj.getString("guid");
				String pubDate = jsonObj.getString("pubDate");
				String title = jsonObj.getString("title");

				JSONArray media = jsonObj.optJSONArray("mediaGroup");
				if (media != null) {
					// seq restarts at 0 for each item and counts only media that parsed, so two
					// items with two media each give 0,1,0,1.
					int seq = 0;
					for (int j = 0; j < media.length(); j++) {
						JSONObject mjsonObj = media.getJSONObject(j);
						MediaObj mediaObj = parseNewsJsonToMediaObj(mjsonObj);
						if (mediaObj != null) {
							mediaObj.pubDate = pubDate;
							mediaObj.guid = guid;
							mediaObj.title = title;
							mediaObj.seq = seq;
							
							// Only the first related entry is kept, and the same related data is
							// attached to each media of the item.
							JSONArray relatedArr = jsonObj.optJSONArray("related");
							if (relatedArr != null) {
								JSONObject mjsonObj2 = relatedArr.getJSONObject(0);
								mediaObj.related = new RelatedObj();
								mediaObj.related.title = mjsonObj2.optString("title");
								mediaObj.related.link = mjsonObj2.optString("link");
							}
							
							tempList.add(mediaObj);
							seq++;
						}
					}
				}
				// The cap is checked after a whole item is added, so it can be overshot. With a
				// limit of 5 and two media per item, the loop stops after the third item with 6
				// entries.
				if (contentlimit > 0 && contentlimit <= tempList.size()) {
					AppLog.log("contentlimit:" + contentlimit + ":BREAK");
					break;
				}
			}

			AppLog.log("requestMediaFeed:SAVE DB START:" + url + ":" + tempList.size());
			// A failed insert is swallowed here, so the fetch time below is still stamped and the
			// feed will not be re-fetched until its interval passes.
			synchronized (DBLOCK) {
				try {
					MediaDAO dao = (MediaDAO) DAOFactory.getInstance().getDAO(DAOType.MEDIA, appEx);
					dao.insertMediaList(url, "", tempList);
				} catch (Exception ex) {

				} finally {

				}
			}
			FeedAPIObj apiobj = getFeedAPIObjFromDB(url);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);
			AppLog.log("requestMediaFeed:END:" + url);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Intent stopIntent = new Intent(Const.EVENT_MEDIA_LOADED);
		AppLog.log("requestMediaFeed:send signal:" + Const.EVENT_MEDIA_LOADED);
		stopIntent.putExtra(Const.DATA_FEEDURL, url);
		appEx.sendBroadcast(stopIntent);
	}

	public Map<String, List<ArticleObj>> getSectionArticleList(String link) {
		synchronized (DBLOCK) {
			AppLog.log("getSectionArticleList:" + link);
			ArticleDAO dao = (ArticleDAO) DAOFactory.getInstance().getDAO(DAOType.ARTICLE, appEx);
			return dao.getSectionArticleList(link);
		}
	}

	public List<ArticleObj> getSectionArticleList(String link, String sectionName) {
		synchronized (DBLOCK) {
			ArticleDAO dao = (ArticleDAO) DAOFactory.getInstance().getDAO(DAOType.ARTICLE, appEx);
			return dao.getArticleList(link, sectionName);
		}
	}

	/**
	 * The memory cache wins unless it is null or empty. Rows read from the DAO are returned but
	 * not put back into articleMap.
	 */
	public List<ArticleObj> getArticleList(String link) {
		List<ArticleObj> list = articleMap.get(link);
		if (list == null || list.size() == 0) {
			AppLog.log("ArticleDAO:getArticleList:START:" + link);
			synchronized (DBLOCK) {
				ArticleDAO dao = (ArticleDAO) DAOFactory.getInstance().getDAO(DAOType.ARTICLE, appEx);
				list = dao.getArticleList(link);
			}
		}
		if (list != null)
			AppLog.log("ArticleDAO:getArticleList:END:" + list.size());
		else
			AppLog.log("ArticleDAO:getArticleList:END:list==null");
		return list;
	}

	/**
	 * Removes characters that would break the search URL path or query. For example "a/b?c"
	 * becomes "abc".
	 */
	private String processSearchKeyword(String keyword) {
		keyword = keyword.replace("/", "");
		keyword = keyword.replace("%", "");
		keyword = keyword.replace("#", "");
		keyword = keyword.replace("?", "");
		return keyword;
	}

	/**
	 * Searches on its own thread. The EVENT_SEARCH_RESULT broadcast carries the cleaned keyword,
	 * and the results are read afterwards through getSearchResultList.
	 */
	public void requestSearch(final String keyword) {
		final String newkeyword = processSearchKeyword(keyword);
		new Thread(new Runnable() {
			@Override
			public void run() {
				String response;
				try {
					CategoryDAO catdao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
					CategoryObj obj = catdao.getCategoryByEnTitle("search");
					// Splices the encoded keyword in as a new path segment before the last one: a
					// link "p/q" becomes "p/KEYWORD/q". If the search category is missing, the
					// null link throws and the HTTP-exception event is sent.
					int lastIndex = obj.link.lastIndexOf("/");
					String tmplink = obj.link.substring(0, lastIndex) + "/" + URLEncoder.encode(newkeyword, "utf-8") + obj.link.substring(lastIndex);
					response = ConnectionMgr.wgetData(tmplink);
				} catch (Exception ex) {
					ex.printStackTrace();
					appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
					return;
				}

				try {
					JSONObject respObj = JSONObjectInstrumentation.init(response);
					JSONArray articles = respObj.optJSONArray("items");
					if (articles == null) {
						Intent stopIntent = new Intent(Const.EVENT_SEARCH_RESULT);
						stopIntent.putExtra(Const.DATA_SEARCHKEYWORD, newkeyword);
						appEx.sendBroadcast(stopIntent);
						return;
					}
					List<ArticleObj> listArt = new LinkedList<ArticleObj>();
					int seq = 1;
					for (int i = 0; i < articles.length(); i++) {
						JSONObject jsonObj = articles.getJSONObject(i);
						ArticleObj artObj = parseNewsJson(jsonObj);

						if (artObj != null) {
							artObj.seq = seq;
							seq++;
							listArt.add(artObj);
						}
					}
					// The result list is published only when parsing finishes. A parse failure
					// keeps the previous results, and the result event is still sent.
					searchResultList = listArt;
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				Intent stopIntent = new Intent(Const.EVENT_SEARCH_RESULT);
				stopIntent.putExtra(Const.DATA_SEARCHKEYWORD, newkeyword);
				appEx.sendBroadcast(stopIntent);
			}
		}).start();
	}

	public HomePageObj getHomePageObj() {
		return homepageObj; 
	}

	/**
	 * Replays the saved home page response at startup. Any read or parse failure leaves
	 * homepageObj as it was.
	 */
	public void getHomePageFromFile() {
		try {
			String response = Tools.readFileAsString(appEx, "homepage.json");
			processHomePageResponse(response);
		} catch (Exception ex) {

		}
	}

	public void requestHomePageFeed(final String link, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestHomePageFeed(link);
				}
			}).start();
		} else {
			requestHomePageFeed(link);
		}
	}

	/**
	 * The raw response is saved to the home page file before it is parsed, so the next constructor
	 * call can restore it. Any failure in this block, including the file write or the fetch-time
	 * stamp, takes the no-internet path and skips EVENT_HOMEPAGE_LOADED.
	 */
	private void requestHomePageFeed(String link) {
		AppLog.log("requestHomePageFeed:" + link);
		String response;
		try {
			response = ConnectionMgr.wgetData(link);
			Tools.writeStringAsFile(appEx, response, "homepage.json");
			processHomePageResponse(response);

			FeedAPIObj apiobj = getFeedAPIObjFromDB(link);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);

			ApplicationEx.noInternet = false;
		} catch (Exception ex) {
			ApplicationEx.noInternet = true;
			ex.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}
		Intent stopIntent = new Intent(Const.EVENT_HOMEPAGE_LOADED);
		appEx.sendBroadcast(stopIntent);
	}

	/**
	 * Builds a new HomePageObj from the "sections" array and swaps it in at the end. Readers never
	 * see a half-built page, and a response without sections leaves the current page in place.
	 */
	private void processHomePageResponse(String response) {
		try {
			AppLog.log("requestHomePageFeed:parse response");
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray sections = respObj.optJSONArray("sections");
			if (sections != null) {
				HomePageObj homepageObj = new HomePageObj();
				CategoryDAO catdao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
				// Map of news categories that still lack a thumbnail, keyed by English title. The
				// first article of a matching section supplies that category's thumbnail below.
				Map<String, Boolean> map = catdao.getNewsCategoryWithoutThumbnail();
				for (int k = 0; k < sections.length(); k++) {
					JSONObject sjsonObj = sections.getJSONObject(k);
					String sectionTitle = sjsonObj.getString("title");
					String sectionEnTitle = sjsonObj.getString("enTitle");
					JSONArray articles = sjsonObj.optJSONArray("items");
					if (articles != null) {
						List<ArticleObj> listArt = new LinkedList<ArticleObj>();

						// An empty map is treated like no map, which skips the lookups for every
						// article.
						if (map != null && map.size() <= 0)
							map = null;

						// The try covers one section only. An exception partway through keeps the
						// articles parsed so far for that section and moves on to the next one.
						try {
							for (int i = 0; i < articles.length(); i++) {
								JSONObject jsonObj = articles.getJSONObject(i);
								ArticleObj artObj = null;
								// Special-report entries are parsed inline because they describe a
								// category rather than an article: category and enCategory come
								// from the entry's own "title" and "enTitle".
								if (sectionEnTitle.equals("specialreports")) {
									artObj = new ArticleObj();
									artObj.guid = jsonObj.getString("guid");
									artObj.title = jsonObj.getString("title");
									artObj.link = jsonObj.optString("link");
									artObj.pubDate = jsonObj.optString("pubDate");
									artObj.desc = jsonObj.optString("description");
									artObj.brief = jsonObj.optString("brief");
									artObj.category = jsonObj.optString("title");
									artObj.enCategory = jsonObj.optString("enTitle");
									artObj.type = jsonObj.optString("type");
									artObj.sectionURL = jsonObj.optString("sectionURL");
									artObj.sectionType = jsonObj.optString("sectionType");
									artObj.allowComment = jsonObj.optBoolean("allowComment");
									artObj.byline = jsonObj.optString("byline");
									artObj.mediaGroup = jsonObj.optString("mediaGroup");
									artObj.poll = jsonObj.optString("poll");
									artObj.related = jsonObj.optString("related");

									String copyright = jsonObj.optString("copyright");
									if (copyright != null && !copyright.equals("")) {
										artObj.desc = artObj.desc + "<p>" + copyright + "</p>";
									}

									JSONArray media = jsonObj.optJSONArray("mediaGroup");
									if (media != null) {
										MediaObj mediaObj = null;
										for (int j = 0; j < media.length(); j++) {
											JSONObject mjsonObj = media.getJSONObject(j);
											mediaObj = parseNewsJsonToMediaObj(mjsonObj);
											
											if (mediaObj != null && j == 0) {
												artObj.thumbnail = mediaObj.thumbnail;
												artObj.isVideo = mediaObj.isVideo ? mediaObj.isVideo : artObj.isVideo;
												artObj.content = mediaObj.content;
											}
										}
									} else {
										String thumbnail = jsonObj.optString("thumbnail");
										if (thumbnail != null && !thumbnail.equals("")) {
											artObj.thumbnail = thumbnail;
										}
									}
								} else if (sectionEnTitle.equals("Live Stream")) {
									// Live-stream entries carry only title and link. The title
									// doubles as guid.
									artObj = new ArticleObj();
									artObj.guid = jsonObj.getString("title");
									artObj.title = jsonObj.getString("title");
									artObj.link = jsonObj.optString("link");
								} else {
									artObj = parseSectionNewsJson(jsonObj);
									if (artObj != null)
										artObj.sectionName = sectionTitle;
								}
								if (artObj != null) {
									if (map != null) {
										// Removing the key means each category gets its thumbnail
										// only once per response, from the first article of its
										// section. The pubDate is parsed as weekday,day month year
										// with time.
										if (map.get(sectionEnTitle) != null) {
											map.remove(sectionEnTitle);
											long thumbnail_date = Tools.getDatetimeInMillis(artObj.pubDate,
													"EEE,dd MMM yyyy HH:mm:ss");
											setNewsCategoryThumbnailByEnCategory(sectionEnTitle, artObj.thumbnail, thumbnail_date);
										}
									}
									listArt.add(artObj);
								}
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// Four sections go into dedicated fields. Every other section is appended
						// in feed order to section_news, with its item count, and to map_news
						// under its English title.
						if (sectionEnTitle.equals("highlight")) {
							homepageObj.recommended_news = listArt;
						} else if (sectionEnTitle.equals("ca")) {
							homepageObj.ca_data = listArt;
						} else if (sectionEnTitle.equals("fullepisode")) {
							homepageObj.newsbulletin_data = listArt;
						} else if (sectionEnTitle.equals("specialreports")) {
							homepageObj.specialreport_data = listArt;
						} else {
							int size = listArt.size();
							HomePageSectionObj sectionObj = new HomePageSectionObj(sectionTitle, sectionEnTitle, size);
							homepageObj.section_news.add(sectionObj);
							homepageObj.map_news.put(sectionEnTitle, listArt);
						}
					}
				}
				// Publishing under DBLOCK swaps the reference in one step for threads that also
				// lock.
				synchronized (DBLOCK) {
					this.homepageObj = homepageObj;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public Map<String, Boolean> getNewsCategoryWithoutThumbnail() {
		CategoryDAO catdao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return catdao.getNewsCategoryWithoutThumbnail();
	}

	public void requestArticleFeed(final String link, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestArticleFeed(link);
				}
			}).start();
		} else {
			requestArticleFeed(link);
		}
	}

	/**
	 * Fetches a news category feed, caches and stores its articles under the link, and broadcasts
	 * EVENT_NEWS_LOADED with the link on every exit after a successful download.
	 */
	private void requestArticleFeed(String link) {
		String response;
		try {
			response = ConnectionMgr.wgetData(link);
			ApplicationEx.noInternet = false;
		} catch (Exception ex) {
			ApplicationEx.noInternet = true;
			ex.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}
		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray articles = respObj.optJSONArray("items");
			if (articles == null) {
				Intent stopIntent = new Intent(Const.EVENT_NEWS_LOADED);
				stopIntent.putExtra(Const.DATA_FEEDURL, link);
				appEx.sendBroadcast(stopIntent);
				return;
			}
			List<ArticleObj> listArt = new LinkedList<ArticleObj>();
			int seq = 1;
			for (int i = 0; i < articles.length(); i++) {
				JSONObject jsonObj = articles.getJSONObject(i);
				ArticleObj artObj = parseNewsJson(jsonObj);

				if (artObj != null) {
					// The first raw item, if it parses and has a thumbnail, becomes the category
					// thumbnail. Its pubDate here is expected as day/month/year hours:minutes.
					if (i == 0 && artObj.thumbnail.equals("") == false) {
						long thumbnail_date = Tools.getDatetimeInMillis(artObj.pubDate, "dd/MM/yyyy HH:mm");
						setNewsCategoryThumbnailByLink(link, artObj.thumbnail, thumbnail_date);
					}
					artObj.seq = seq;
					seq++;
					listArt.add(artObj);
				}
			}

			AppLog.log("requestArticleFeed:SAVE DB START:" + link + ":" + listArt.size());
			synchronized (DBLOCK) {
				articleMap.put(link, listArt);
				ArticleDAO dao = (ArticleDAO) DAOFactory.getInstance().getDAO(DAOType.ARTICLE, appEx);
				dao.insertArticleList(link, listArt);
			}

			FeedAPIObj apiobj = getFeedAPIObjFromDB(link);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);

			AppLog.log("requestArticleFeed:END:" + link);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Intent stopIntent = new Intent(Const.EVENT_NEWS_LOADED);
		stopIntent.putExtra(Const.DATA_FEEDURL, link);
		appEx.sendBroadcast(stopIntent);
	}

	public List<CategoryObj> getNewsTypeCategoryList() {
		synchronized (DBLOCK) {
			CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
			return dao.getNewsTypeCategoryList();
		}
	}

	public List<CategoryObj> getNewsCategoryList() {
		synchronized (DBLOCK) {
			CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
			return dao.getNewsCategoryList();
		}
	}

	public void requestMainIndexFeed(boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestMainIndexFeed();
				}
			}).start();
		} else {
			requestMainIndexFeed();
		}
	}

	/**
	 * Rebuilds the whole category table from the main index. An optional live-stream entry goes
	 * first, and every item then becomes a CategoryObj keyed by its section URL.
	 */
	private void requestMainIndexFeed() {
		String response;
		try {
			response = ConnectionMgr.wgetData(Const.API_MAIN_INDEX);
			ApplicationEx.noInternet = false;
		} catch (Exception ex) {
			ex.printStackTrace();
			ApplicationEx.noInternet = true;
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}
		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray articles = respObj.optJSONArray("items");
			if (articles == null) {
				appEx.sendBroadcast(new Intent(Const.EVENT_MAININDEX_LOADED));
				return;
			}
			List<CategoryObj> newscatList = new LinkedList<CategoryObj>();
			CategoryObj newsCatObj;
			// The live-stream entry uses its guid as the category type, so it can be found through
			// getCategoryObjByType with that guid.
			JSONObject liveObj = respObj.optJSONObject("liveStream");
			if (liveObj != null) {
				newsCatObj = new CategoryObj();
				newsCatObj.title = liveObj.getString("title");
				newsCatObj.link = liveObj.getString("sectionURL");
				newsCatObj.type = liveObj.getString("guid");
				newsCatObj.enTitle = liveObj.getString("enTitle");
				newscatList.add(newsCatObj);
			}
			for (int i = 0; i < articles.length(); i++) {
				JSONObject jsonObj = articles.getJSONObject(i);
				String link = jsonObj.getString("sectionURL");
				String title = jsonObj.getString("title");
				String enTitle = jsonObj.getString("enTitle");
				String type = jsonObj.getString("type");
				newsCatObj = new CategoryObj();
				newsCatObj.title = title;
				newsCatObj.link = link;
				newsCatObj.type = type;
				newsCatObj.enTitle = enTitle;

				// News and special-report categories keep the thumbnail already stored for the
				// same link, because the index feed carries none and setCategoryList would
				// otherwise drop it.
				if (type.equals("news") || type.equals("specialreport")) {
					synchronized (DBLOCK) {
						CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
						CategoryObj oldObj = dao.getNewsCategoryObj(link);
						if (oldObj != null) {
							newsCatObj.thumbnail = oldObj.thumbnail;
						}
					}
				}

				newscatList.add(newsCatObj);
			}
			AppLog.log("requestMainIndexFeed::total category in index.json:" + newscatList.size());

			// The category list is replaced as a whole, so categories missing from this index are
			// gone afterwards.
			synchronized (DBLOCK) {
				CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
				dao.setCategoryList(newscatList);
			}
			FeedAPIObj apiobj = getFeedAPIObjFromDB(Const.API_MAIN_INDEX);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		appEx.sendBroadcast(new Intent(Const.EVENT_MAININDEX_LOADED));
	}

	public CategoryObj getWebHomePageCategoryObj() {
		CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return dao.getCategoryByEnTitle("web home page");
	}

	public CategoryObj getNewCategoryObj(String feed) {
		CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return dao.getNewsCategoryObj(feed);
	}

	public CategoryObj getSpecialReportCategoryObj() {
		CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return dao.getCategoryByEnTitle("specialreports");
	}

	public CategoryObj getLatestNewsCategoryObj() {
		CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return dao.getCategoryByEnTitle("latest news");
	}

	public CategoryObj getLatestEpisodeCategoryObj() {
		CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return dao.getCategoryByEnTitle("latest episodes");
	}

	public CategoryObj getBreakingNewsCategoryObj() {
		CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return dao.getCategoryByEnTitle("breaking news");
	}

	public CategoryObj getLiveStreamingCategoryObj() {
		CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return dao.getCategoryByEnTitle("Live Stream");
	}

	public CategoryObj getLiveStreaming2CategoryObj() {
		CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return dao.getCategoryByEnTitle("Live Stream2");
	}

	public CategoryObj getPollCategoryObj() {
		CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return dao.getCategoryByEnTitle("polls");
	}

	/**
	 * Direct DAO lookup by English title. It neither takes DBLOCK nor uses categoryByEnTitleMap.
	 */
	public CategoryObj getCategoryByEnTitle(String enTitle) {
		CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return dao.getCategoryByEnTitle(enTitle);
	}

	public CategoryObj getMostPopularVideoCategoryObj() {
		CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
		return dao.getCategoryByEnTitle("most popular videos");
	}

	/**
	 * Sets a category thumbnail by English title. Failures are swallowed, and no thumbnail-changed
	 * event is sent, unlike the by-link variant.
	 */
	public void setNewsCategoryThumbnailByEnCategory(String enCategory, String thumbnail, long thumbnail_date) {
		try {
			synchronized (DBLOCK) {
				CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
				dao.setNewsCategoryThumbnailByEnCategory(enCategory, thumbnail, thumbnail_date);
			}
		} catch (Exception ex) {

		} finally {

		}
	}

	/**
	 * Sets the thumbnail for the category with this link, then broadcasts
	 * EVENT_NEWSCATEGORY_THUMBNAILCHANGED while still holding the lock. If the DAO throws, no
	 * broadcast is sent.
	 */
	public void setNewsCategoryThumbnailByLink(String link, String thumbnail, long thumbnail_date) {
		try {
			synchronized (DBLOCK) {
				CategoryDAO dao = (CategoryDAO) DAOFactory.getInstance().getDAO(DAOType.INDEX, appEx);
				dao.setNewsCategoryThumbnailByLink(link, thumbnail, thumbnail_date);
				appEx.sendBroadcast(new Intent(Const.EVENT_NEWSCATEGORY_THUMBNAILCHANGED));
			}
		} catch (Exception ex) {

		} finally {

		}
	}

	/**
	 * Returns the stored record for a feed, or a new one built from the URL and 0 when none
	 * exists, so callers can stamp it without a null check. Null is returned only when the DAO
	 * throws, and callers then fail inside their own try.
	 */
	private FeedAPIObj getFeedAPIObjFromDB(String feedurl) {
		FeedAPIObj value = null;
		try {
			synchronized (DBLOCK) {
				FeedAPIDAO dao = (FeedAPIDAO) DAOFactory.getInstance().getDAO(DAOType.FEEDAPI, appEx);
				value = dao.getValue(feedurl);
				if (value == null) {
					value = new FeedAPIObj(feedurl, 0);
				}
			}
		} catch (Exception ex) {
			value = null;
		}
		return value;
	}

	/**
	 * Writes the fetch-time record. It does not take DBLOCK itself, and write failures are
	 * swallowed.
	 */
	private void setFeedAPIObjToDB(FeedAPIObj obj) {
		try {
			FeedAPIDAO dao = (FeedAPIDAO) DAOFactory.getInstance().getDAO(DAOType.FEEDAPI, appEx);
			dao.setValue(obj);
		} catch (Exception ex) {
		}
	}

	public void requestBreakingNews(final String feedurl, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				public void run() {
					requestBreakingNews(feedurl);
				}
			}).start();
		} else {
			requestBreakingNews(feedurl);
		}
	}

	/**
	 * Replaces breakingNewsObj only when the feed has at least one item. An absent or empty list
	 * keeps the previous one. If the first item fails to parse after the field was cleared, it
	 * stays null and EVENT_BREAKING_NEWS is not sent.
	 */
	public void requestBreakingNews(String feedurl) {
		AppLog.log("requestBreakingNews");
		String response;
		try {
			response = ConnectionMgr.wgetData(feedurl);
		} catch (Exception ex) {
			ex.printStackTrace();

			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}

		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray articles = respObj.optJSONArray("items");
			if (articles != null && articles.length() > 0)
				breakingNewsObj = null;
			if (articles != null && articles.length() > 0) {
				JSONObject jsonObj = articles.getJSONObject(0);
				BreakingNewsObj tmpObj = new BreakingNewsObj();
				tmpObj.guid = jsonObj.getString("guid");
				AppLog.log("requestBreakingNews:guid:" + tmpObj.guid);
				tmpObj.title = jsonObj.getString("title");
				tmpObj.pubDate = jsonObj.getString("pubDate");
				tmpObj.link = jsonObj.getString("link");

				breakingNewsObj = tmpObj;
				appEx.sendBroadcast(new Intent(Const.EVENT_BREAKING_NEWS));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void requestMostPopularEpisodeFeed(final String link, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestMostPopularEpisodeFeed(link);
				}
			}).start();

		} else {
			requestMostPopularEpisodeFeed(link);
		}
	}

	/**
	 * Same flow as requestArticleFeed without the thumbnail step. It does not update noInternet,
	 * and it broadcasts EVENT_NEWS_LOADED with the link, so listeners tell feeds apart by the
	 * feed-URL extra.
	 */
	private void requestMostPopularEpisodeFeed(String link) {
		String response;
		try {
			AppLog.log("requestLatestNewsFeed:START:" + link);
			response = ConnectionMgr.wgetData(link);
			AppLog.log("requestLatestNewsFeed:RECV:" + link);
		} catch (Exception ex) {
			ex.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}

		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray articles = respObj.optJSONArray("items");

			if (articles == null) {
				Intent stopIntent = new Intent(Const.EVENT_NEWS_LOADED);
				stopIntent.putExtra(Const.DATA_FEEDURL, link);
				appEx.sendBroadcast(stopIntent);
				return;
			}

			List<ArticleObj> listArt = new LinkedList<ArticleObj>();
			int seq = 1;
			for (int i = 0; i < articles.length(); i++) {
				JSONObject jsonObj = articles.getJSONObject(i);
				ArticleObj artObj = parseNewsJson(jsonObj);
				if (artObj != null) {
					artObj.seq = seq;
					seq++;
					listArt.add(artObj);
				}
			}

			AppLog.log("requestLatestNewsFeed:SAVE DB START:" + link);
			// The fetch-time stamp happens inside the same lock as the article write here. The
			// nested lock taken by getFeedAPIObjFromDB succeeds because the monitor is reentrant.
			synchronized (DBLOCK) {
				articleMap.put(link, listArt);
				ArticleDAO dao = (ArticleDAO) DAOFactory.getInstance().getDAO(DAOType.ARTICLE, appEx);
				dao.insertArticleList(link, listArt);

				FeedAPIObj apiobj = getFeedAPIObjFromDB(link);
				apiobj.mylastBuildTime = System.currentTimeMillis();
				setFeedAPIObjToDB(apiobj);
			}
			AppLog.log("requestLatestNewsFeed:SAVE DB END:" + link);
			AppLog.log("requestLatestNewsFeed:END:" + link);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Intent stopIntent = new Intent(Const.EVENT_NEWS_LOADED);
		stopIntent.putExtra(Const.DATA_FEEDURL, link);
		appEx.sendBroadcast(stopIntent);
	}

	/**
	 * Converts one mediaGroup element. thumbnail and content are required; a missing one returns
	 * null, and callers skip that media.
	 */
	private MediaObj parseNewsJsonToMediaObj(JSONObject mjsonObj) {
		try {
			MediaObj obj = new MediaObj();
			
			obj.thumbnail = mjsonObj.getString("thumbnail");
			obj.caption = mjsonObj.optString("caption");
			obj.category = mjsonObj.optString("category");

			// JSON null or a missing key becomes "" for these string fields, so later string
			// comparisons never see null.
			obj.url = mjsonObj.isNull("url")?"":mjsonObj.getString("url");
			obj.cmcontentid = mjsonObj.isNull("cmcontentid")?"":mjsonObj.getString("cmcontentid");
			obj.webExclusive = mjsonObj.isNull("webExclusive") ? "" : mjsonObj.getString("webExclusive");
			obj.cTitle = mjsonObj.isNull("cTitle") ? "" : mjsonObj.getString("cTitle");
			obj.vTitle = mjsonObj.isNull("vTitle") ? "" : mjsonObj.getString("vTitle");
			obj.mediaseriesname = mjsonObj.isNull("mediaseriesname") ? "" : mjsonObj.getString("mediaseriesname");
			obj.omniVideoType = mjsonObj.isNull("omniVideoType") ? "" : mjsonObj.getString("omniVideoType");
			obj.contentId = mjsonObj.isNull("contentId") ? "" : mjsonObj.getString("contentId");
			
			
			if (obj.caption == null) {
				obj.caption = "";
			}

			obj.content = mjsonObj.getString("content");
			obj.embed_pcode = mjsonObj.isNull("embed_pcode")?"":mjsonObj.getString("embed_pcode");
			// The duration defaults to "0" instead of "", so code that parses it as a number gets
			// zero.
			obj.videoDuration = mjsonObj.isNull("videoDuration")?"0":mjsonObj.getString("videoDuration");
			String mediatype = mjsonObj.optString("type");
			obj.isVideo = (mediatype != null && mediatype.equals("video"));
			return obj;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	
	private ArticleObj parseNewsJson(JSONObject jsonObj) {
		ArticleObj obj;
		try {
			obj = new ArticleObj();
			obj.guid = jsonObj.getString("guid");
			obj.title = jsonObj.getString("title");
			obj.link = jsonObj.optString("link");
			obj.pubDate = jsonObj.getString("pubDate");
			obj.desc = jsonObj.optString("description");
			obj.brief = jsonObj.optString("brief");
			obj.category = jsonObj.getString("category");
			obj.enCategory = jsonObj.getString("enCategory");
			obj.lastUpdateDate = jsonObj.optString("lastUpdateDate");
			obj.type = jsonObj.optString("type");
			obj.sectionURL = jsonObj.optString("sectionURL");
			obj.allowComment = jsonObj.optBoolean("allowComment");
			obj.byline = jsonObj.optString("byline");
			obj.poll = jsonObj.optString("poll");
			obj.related = jsonObj.optString("related");
			obj.mediaGroup = jsonObj.optString("mediaGroup");
			
			String copyright = jsonObj.optString("copyright");
			if (copyright != null && !copyright.equals("")) {
				obj.desc = obj.desc + "<p>" + copyright + "</p>";
			}

			// The thumbnail comes from the first media only if it parses. isVideo becomes true
			// once any media is a video and is never reset. content ends up as that of the last
			// media that parsed.
			JSONArray media = jsonObj.optJSONArray("mediaGroup");
			if (media != null) {
				MediaObj mediaObj = null;
				for (int j = 0; j < media.length(); j++) {
					JSONObject mjsonObj = media.getJSONObject(j);
					mediaObj = parseNewsJsonToMediaObj(mjsonObj);
					if (mediaObj != null) {
						if (j == 0) {
							obj.thumbnail = mediaObj.thumbnail;
						}
						obj.isVideo = mediaObj.isVideo ? mediaObj.isVideo : obj.isVideo;
						obj.content = mediaObj.content;
					}
				}
			}
		} catch (Exception ex) {
			obj = null;
			ex.printStackTrace();
		}
		return obj;
	}

	/**
	 * Parses a home page section article. Only guid and title are required here; all other fields
	 * default to "" or false.
	 */
	private ArticleObj parseSectionNewsJson(JSONObject jsonObj) {
		ArticleObj artObj = null;
		try {
			artObj = new ArticleObj();
			artObj.guid = jsonObj.getString("guid");
			artObj.title = jsonObj.getString("title");
			artObj.link = jsonObj.optString("link");
			artObj.pubDate = jsonObj.optString("pubDate");
			artObj.desc = jsonObj.optString("description");
			artObj.brief = jsonObj.optString("brief");
			artObj.category = jsonObj.optString("category");
			artObj.enCategory = jsonObj.optString("enCategory");
			artObj.lastUpdateDate = jsonObj.optString("lastUpdateDate");
			artObj.type = jsonObj.optString("type");
			artObj.sectionURL = jsonObj.optString("sectionURL");
			artObj.sectionType = jsonObj.optString("sectionType");
			artObj.allowComment = jsonObj.optBoolean("allowComment");
			artObj.poll = jsonObj.optString("poll");
			artObj.related = jsonObj.optString("related");
			artObj.byline = jsonObj.optString("byline");
			artObj.mediaGroup = jsonObj.optString("mediaGroup");

			String copyright = jsonObj.optString("copyright");
			if (copyright != null && !copyright.equals(""))
				artObj.desc = artObj.desc + "<p>" + copyright + "</p>";

			JSONArray media = jsonObj.optJSONArray("mediaGroup");
			if (media != null) {
				MediaObj mediaObj = null;
				for (int j = 0; j < media.length(); j++) {
					JSONObject mjsonObj = media.getJSONObject(j);
					mediaObj = parseNewsJsonToMediaObj(mjsonObj);
					// Only the first media counts. Video items use its thumbnail, other items use
					// its content as the thumbnail image.
					if (mediaObj != null && j == 0) {
						artObj.isVideo = mediaObj.isVideo ? mediaObj.isVideo : artObj.isVideo;
						if (artObj.isVideo) {
							artObj.thumbnail = mediaObj.thumbnail;
						} else {
							artObj.thumbnail = mediaObj.content;
						}
					}
				}
			} else {
				String thumbnail = jsonObj.optString("thumbnail");
				if (thumbnail != null && !thumbnail.equals("")) {
					artObj.thumbnail = thumbnail;
				}
			}
		} catch (Exception ex) {
			artObj = null;
			ex.printStackTrace();
		}
		return artObj;
	}

	public List<ArticleObj> getArticleObjByGuid(String guid) {
		synchronized (DBLOCK) {
			AppLog.log("getSectionArticle:" + guid);
			ArticleDAO dao = (ArticleDAO) DAOFactory.getInstance().getDAO(DAOType.ARTICLE, appEx);
			return dao.getArticleByGUID(guid);
		}
	}

	/**
	 * Returns the events from the last live-stream fetch for this URL, or null if it has not been
	 * fetched since this manager was created.
	 */
	public List<EventObj> getEventList(String url) {
		synchronized (DBLOCK) {
			return eventMap.get(url);
		}
	}

	public void requestLiveStreamingFeed(final String link, boolean runAsThread) {
		if (runAsThread) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					requestLiveStreamingFeed(link);
				}
			}).start();
		} else {
			requestLiveStreamingFeed(link);
		}
	}

	/**
	 * Parses live-stream events with their episodes and keeps them only in eventMap. Completion is
	 * signalled by the literal action "EVENT_LIVESTREAMING", so receivers must register that exact
	 * string.
	 */
	private void requestLiveStreamingFeed(String link) {
		String response;
		try {
			response = ConnectionMgr.wgetData(link);
			ApplicationEx.noInternet = false;
		} catch (Exception ex) {
			ex.printStackTrace();
			ApplicationEx.noInternet = true;
			appEx.sendBroadcast(new Intent(Const.EVENT_HTTP_EXCEPTION));
			return;
		}

		AppLog.log("response::" + response);
		try {
			JSONObject respObj = JSONObjectInstrumentation.init(response);
			JSONArray articles = respObj.optJSONArray("events");
			if (articles == null) {
				// A response without "events" sends the completion broadcast without changing
				// eventMap or the fetch time.
				Intent stopIntent = new Intent("EVENT_LIVESTREAMING");
				appEx.sendBroadcast(stopIntent);
				return;
			}

			List<EventObj> listArt = new LinkedList<EventObj>();
			for (int i = 0; i < articles.length(); i++) {
				JSONObject jsonObj = articles.getJSONObject(i);
				EventObj artObj = new EventObj();
				artObj.event_id = jsonObj.getInt("event_id");
				artObj.title = jsonObj.getString("title");
				artObj.thumbnail = jsonObj.getString("thumbnail");
				if (jsonObj.has("thumbnail2")) {
					artObj.thumbnail2 = jsonObj.getString("thumbnail2");
				} else {
					artObj.thumbnail2 = "";
				}
				JSONArray episodes = jsonObj.optJSONArray("episodes");
				if (episodes != null) {
					for (int j = 0; j < episodes.length(); j++) {
						JSONObject jObj = episodes.getJSONObject(j);
						EpisodeObj eObj = new EpisodeObj();
						eObj.episode_id = jObj.getInt("episode_id");
						eObj.episode_title = jObj.getString("episode_title");
						eObj.start_datetime = jObj.getString("start_datetime");
						eObj.end_datetime = jObj.getString("end_datetime");
						eObj.streamingurl = jObj.getString("streamingUrl");
						artObj.episodeList.add(eObj);
					}
				}
				listArt.add(artObj);
			}
			AppLog.log("listArt.size::" + listArt.size());

			// The whole event list for this link is replaced under the lock, so getEventList sees
			// either the old list or the complete new one.
			synchronized (DBLOCK) {
				eventMap.put(link, listArt);
			}
			FeedAPIObj apiobj = getFeedAPIObjFromDB(link);
			apiobj.mylastBuildTime = System.currentTimeMillis();
			setFeedAPIObjToDB(apiobj);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Intent stopIntent = new Intent("EVENT_LIVESTREAMING");
		appEx.sendBroadcast(stopIntent);
	}
}
