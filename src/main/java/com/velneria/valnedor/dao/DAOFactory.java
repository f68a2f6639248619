/*
 * Hands out one cached DAO per DAOType from a process-wide singleton, and every DAO is built on a
 * single lazily created DatabaseHelper. Callers take the singleton from getInstance, then call
 * getDAO with a type and a context. The first call creates the helper, and each type's DAO is
 * built once and reused. close and finalize close that helper but keep the field, so later getDAO
 * calls are handed the same helper object.
 */
package com.velneria.valnedor.dao;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class DAOFactory {
	public enum DAOType {
		/**
		 * The numeric values differ from the declaration order: 12 and 13 are unused and PUSH
		 * holds 9 though declared last. Use value() and fromValue rather than ordinal().
		 */
		SYSTEM(1), FEEDAPI(2), INDEX(3), PHOTOGALLERY(4), MEDIA(5), SECTIONINDEX(
				6), ARTICLE(7), WEATHER(8), SECTION(
				10), STATICHTML(11), POLL(14), PUSH(9);
		private int value;

		private DAOType(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}

		/**
		 * Scans all constants in turn; an unmatched number such as 12 returns null, which callers
		 * must check.
		 */
		public static DAOType fromValue(int value) {
			DAOType[] types = DAOType.values();
			for (DAOType type : types) {
				if (type.value() == value) {
					return type;
				}
			}
			return null;
		}
	}

	protected static DAOFactory _instance = null;
	protected DatabaseHelper dbHelper = null;
	protected ConcurrentHashMap<DAOType, DAO> daoMaps = null;

	protected DAOFactory() {
		daoMaps = new ConcurrentHashMap<DAOType, DAO>();
	}

	public static synchronized DAOFactory getInstance() {
		if (_instance == null)
			_instance = new DAOFactory();
		return _instance;
	}

	@Override
	protected void finalize() {
		try {
			super.finalize();
			if (dbHelper != null) {
				dbHelper.close();
			}
		} catch (Throwable ex) {
		}
	}

	public void close() {
		try {
			if (dbHelper != null) {
				dbHelper.close();
			}
		} catch (Throwable ex) {
		}
	}

	public DAO getDAO(DAOType type, Context ctx) {
		DAO dao = null;
		// Locking daoMaps makes the check and the creation one step, so concurrent callers still
		// get at most one DAO per type.
		synchronized (daoMaps) {
			if (dbHelper == null)
				dbHelper = new DatabaseHelper(ctx);
			if (daoMaps.containsKey(type))
				dao = daoMaps.get(type);
			else {
				switch (type) {
				case SYSTEM:
					dao = (DAO) new SystemDAO(ctx, dbHelper);
					break;
				case FEEDAPI:
					dao = (DAO) new FeedAPIDAO(ctx, dbHelper);
					break;
				case INDEX:
					dao = (DAO) new CategoryDAO(ctx, dbHelper);
					break;
				case PHOTOGALLERY:
					dao = (DAO) new PhotoGalleryDAO(ctx, dbHelper);
					break;
				case MEDIA:
					dao = (DAO) new MediaDAO(ctx, dbHelper);
					break;
				case SECTIONINDEX:
					dao = (DAO) new SectionIndexDAO(ctx, dbHelper);
					break;
				case ARTICLE:
					dao = (DAO) new ArticleDAO(ctx, dbHelper);
					break;
				case WEATHER:
					dao = (DAO) new WeatherDAO(ctx, dbHelper);
					break;
				case PUSH:
					dao = (DAO) new PushDAO(ctx, dbHelper);
					break;
				case SECTION:
					dao = new SectionDAO(ctx, dbHelper);
					break;
				case STATICHTML:
					dao = new StaticHTMLDAO(ctx, dbHelper);
					break;
				case POLL:
					dao = new PollDAO(ctx, dbHelper);
					break;
				default:
					break;
				}
				if (dao != null)
					daoMaps.put(type, dao);
			}
		}
		return dao;
	}
}
