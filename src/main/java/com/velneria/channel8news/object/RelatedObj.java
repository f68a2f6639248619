/*
 * Serializable link-and-title pair; ArticleObj.getRelatedList builds one per related JSON entry.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class RelatedObj implements Serializable {
	private static final long serialVersionUID = 1L;

	public String link = "";
	public String title = "";
}
