/*
 * Serializable home page container: several article lists, a string-keyed map of article lists and
 * a list of section descriptors, all created empty so none is null at construction; only
 * lastBuildDate starts null.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HomePageObj implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String lastBuildDate = null;
	
	public List<ArticleObj> recommended_news = new LinkedList<ArticleObj>();
	public List<ArticleObj> ca_data = new LinkedList<ArticleObj>();
	public List<ArticleObj> newsbulletin_data = new LinkedList<ArticleObj>();
	public List<ArticleObj> specialreport_data = new LinkedList<ArticleObj>();
	public Map<String, List<ArticleObj>> map_news = new HashMap<String, List<ArticleObj>>();
	public List<HomePageSectionObj> section_news = new LinkedList<HomePageSectionObj>();
}
