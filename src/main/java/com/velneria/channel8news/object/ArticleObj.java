/*
 * Serializable news article record whose fields default to empty strings. formatDate rewrites its
 * date strings once into display form, and getRelatedList and getMediaList parse the JSON-array
 * text held in related and mediaGroup into fresh lists of RelatedObj and MediaObj on each call.
 */
package com.velneria.channel8news.object;

import com.velneria.channel8news.util.Tools;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleObj implements Serializable{
	private static final long serialVersionUID = 1L;

	public String guid = "";
	public String title = "";
	public String brief = "";
	public String link = "";
	public String pubDate = "";
	public String lastUpdateDate = "";
	public String desc = "";
	public String category = "";
	public String thumbnail = "";
	public String content = "";
	public boolean isVideo = false;
	public String enCategory = "";
	public int seq = 0;
	public String type = "";

	public String sectionName = "";
	public String sectionURL = "";
	public String sectionType = "";
	public boolean allowComment = false;

	public String poll = "";

	public String related = "";
	public String byline = "";
	public String mediaGroup = "";
	
	/**
	 * Guards formatDate; being non-transient, it is serialized with the object, so a copy that was
	 * already formatted is not reformatted.
	 */
	private boolean dateFormated = false;
	
	public void formatDate() {
		if(dateFormated == false){
			dateFormated = true;
			
			// Converts from the "EEE,dd MMM yyyy HH:mm:ss" pattern to "dd/MM/yyyy HH:mm"; pubDate
			// is converted unconditionally, lastUpdateDate only when non-null and non-empty.
			pubDate = Tools.formatDateString(pubDate, "EEE,dd MMM yyyy HH:mm:ss", "dd/MM/yyyy HH:mm");
			if(lastUpdateDate != null && !lastUpdateDate.equals("")){
				lastUpdateDate = Tools.formatDateString(lastUpdateDate, "EEE,dd MMM yyyy HH:mm:ss", "dd/MM/yyyy HH:mm");
			}
		}
		
	}

	public List<RelatedObj> getRelatedList() {
		// Returns an empty list rather than null; if parsing fails or an item lacks title or link,
		// the items read before the failure are returned.
		List<RelatedObj> result = new LinkedList<RelatedObj>();
		try{
			  JSONArray mediaArr = JSONArrayInstrumentation.init(related);
			  if(mediaArr != null){
				  for(int j = 0;j<mediaArr.length();j++){
					  JSONObject mjsonObj = mediaArr.getJSONObject(j);
					  RelatedObj obj = new RelatedObj();
					  obj.title = mjsonObj.getString("title");
					  obj.link = mjsonObj.getString("link");
					  result.add(obj);
				  }
			  }
		}catch (Exception e) {}
		
		return result;
	}

	
	//get MediaObj using mediaGroup attribute (if not empty)
	public List<MediaObj> getMediaList(){
		// Unlike getRelatedList, a bad item is skipped by the null check and later items are still
		// read; only an unparseable array yields an empty list.
		List<MediaObj> media = new LinkedList<MediaObj>();
        try{
			  JSONArray mediaArr = JSONArrayInstrumentation.init(mediaGroup);
			  if(mediaArr != null){
				  for(int j = 0;j<mediaArr.length();j++){
					  JSONObject mjsonObj = mediaArr.getJSONObject(j);
					  MediaObj obj = parseNewsJsonToMediaObj(mjsonObj);
					  if(obj != null) {
						  media.add(obj);
					  }
				  }
			  }
        }catch (Exception e) {}
		return media;
	}
	
	/**
	 * Returns null, after printing the stack trace, when thumbnail or content is missing, since
	 * those use getString; the other fields fall back to "" (videoDuration to "0") when absent or
	 * JSON null.
	 */
	private MediaObj parseNewsJsonToMediaObj(JSONObject mjsonObj) {
		MediaObj result = null;
		 try{
			 	result = new MediaObj();
				result.thumbnail = mjsonObj.getString("thumbnail");
				result.caption = (mjsonObj.isNull("caption") ? "" :  mjsonObj.optString("caption"));
				result.category = (mjsonObj.isNull("category") ? "" :  mjsonObj.optString("category"));
				result.url = (mjsonObj.isNull("url") ? "" :  mjsonObj.getString("url"));
				result.cmcontentid = (mjsonObj.isNull("cmcontentid") ? "" :  mjsonObj.getString("cmcontentid"));
				result.webExclusive = (mjsonObj.isNull("webExclusive") ? "" :  mjsonObj.getString("webExclusive"));
				result.cTitle = (mjsonObj.isNull("cTitle") ? "" :  mjsonObj.getString("cTitle"));
				result.vTitle = (mjsonObj.isNull("vTitle") ? "" :  mjsonObj.getString("vTitle"));
				result.mediaseriesname = (mjsonObj.isNull("mediaseriesname") ? "" :  mjsonObj.getString("mediaseriesname"));
				result.omniVideoType = (mjsonObj.isNull("omniVideoType") ? "" :  mjsonObj.getString("omniVideoType"));
				result.contentId = (mjsonObj.isNull("contentId") ? "" :  mjsonObj.getString("contentId"));

				if(result.caption == null)
					result.caption = "";
				result.content = mjsonObj.getString("content");
				result.embed_pcode = (mjsonObj.isNull("embed_pcode") ? "" :  mjsonObj.getString("embed_pcode"));
				result.videoDuration = (mjsonObj.isNull("videoDuration") ? "0" :  mjsonObj.getString("videoDuration"));
				// optString gives "" for a missing type, so isVideo is true only for the exact
				// value "video".
				String mediatype = mjsonObj.optString("type");
				result.isVideo = (mediatype != null && mediatype.equals("video"));
	       }catch (Exception e) {
	    	   e.printStackTrace();
	    	   result = null;
	       }
		return result;
	}
}
