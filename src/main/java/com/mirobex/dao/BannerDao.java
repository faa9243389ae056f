/*
 * Stores banner ads in the local database through an ORMLite Dao taken from the shared
 * DatabaseHelper. saveAll inserts a list in one transaction, clear empties ads_banner with raw
 * SQL, and loadAll reads every row. Each method logs SQLExceptions instead of throwing them.
 */
package com.mirobex.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.common.code.utils.event.EventLogger;
import com.mirobex.Entity.AdsBannerBean;
import app.teacher.code.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class BannerDao {

	private Dao<AdsBannerBean, Integer> bannerDao;
	private DatabaseHelper databaseHelper;

	/**
	 * If getDao throws, the error is logged and bannerDao stays null.
	 */
	public BannerDao() {
		try {
			databaseHelper = DatabaseHelper.getInstance();
			bannerDao = databaseHelper.getDao(AdsBannerBean.class);
		} catch (SQLException e) {
			e.printStackTrace();

			EventLogger.recordError(e);
		}
	}
	
	/**
	 * 批量插入
	 */
	public void saveAll(final List<AdsBannerBean> beans) {
		try {
			TransactionManager.callInTransaction(databaseHelper.getConnectionSource(), new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					// Throwing makes callInTransaction roll back, so a null or empty list inserts
					// nothing.
					if (beans == null || beans.size() == 0) {
						throw new RuntimeException();
					}
					for (AdsBannerBean classStudentItem : beans) {
						bannerDao.create(classStudentItem);
					}
					return null;
				}
			});
		} catch (SQLException e) {
			e.printStackTrace();
			EventLogger.recordError(e);

		}

	}



	/*
	 * 清空数据表
	 */
	public void clear() {
		try {
			// The table name is a literal and must match the table AdsBannerBean maps to.
			bannerDao.executeRaw("DELETE FROM ads_banner");
		} catch (SQLException e) {
			e.printStackTrace();
			EventLogger.recordError(e);
		}
	}
	
	public List<AdsBannerBean> loadAll() {
		List<AdsBannerBean> bannerBeans = null;
		try {
			bannerBeans = bannerDao.queryForAll();

		} catch (SQLException e) {
			e.printStackTrace();
			EventLogger.recordError(e);
		}
		// Null when the query failed.
		return bannerBeans;
	}
}
