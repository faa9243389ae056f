/*
 * Keeps splash ads in the ads_splash table and looks them up by the ad id column, not the
 * generated _id. saveAll replaces any stored row that shares an incoming ad's id. When the image
 * URL is unchanged, it carries over that row's downloaded file path. updateLocalFilePath later
 * records a path for one ad, and clear and loadAll work on the whole table.
 */
package com.mirobex.dao;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.common.code.utils.event.EventLogger;
import com.mirobex.Entity.AdsSplashBean;
import app.teacher.code.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class SplashDao {

	private Dao<AdsSplashBean, Integer> splashDao;
	private DatabaseHelper databaseHelper;

	public SplashDao() {
		try {
			databaseHelper = DatabaseHelper.getInstance();
			splashDao = databaseHelper.getDao(AdsSplashBean.class);
		} catch (SQLException e) {
			e.printStackTrace();

			EventLogger.recordError(e);
		}
	}
	
	/**
	 * 批量插入
	 */
	public void saveAll(final List<AdsSplashBean> beans) {
		try {
			TransactionManager.callInTransaction(databaseHelper.getConnectionSource(), new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					// Throwing rolls back the transaction, so a null or empty list writes nothing.
					if (beans == null || beans.size() == 0) {
						throw new RuntimeException();
					}

					for (AdsSplashBean classStudentItem : beans) {
						// Runs before each insert so the old row's file path can be reused.
						AdsSplashBean oldSplashBean = findById(classStudentItem.getId());// 先根据ID查询数据库是否存在
						if (oldSplashBean != null) {
							// For example, a stored row with id 7, "a.jpg" and path P, followed by
							// an incoming id 7 with "a.jpg", gives the new row path P. With
							// "b.jpg", the new row keeps its own path. isLocalFileExit is never
							// copied here.
							if(classStudentItem.getImgStandard().equals(oldSplashBean.getImgStandard())){// 若存在，且图片地址不变，赋值localfilePath
								classStudentItem.setLocalFilePath(oldSplashBean.getLocalFilePath());
							}
							// Deleting and re-creating gives the row a new _id.
							splashDao.delete(oldSplashBean);// 清空该数据
						}

						splashDao.create(classStudentItem);
					}
					return null;
				}
			});
		} catch (SQLException e) {
			e.printStackTrace();
			EventLogger.recordError(e);
			Log.i("ads-----","SQLException----"+e.getMessage());
		}

	}



	/*
	 * 清空数据表
	 */
	public void clear() {
		try {
			splashDao.executeRaw("DELETE FROM ads_splash");
		} catch (SQLException e) {
			e.printStackTrace();
			EventLogger.recordError(e);
		}
	}
	
	public List<AdsSplashBean> loadAll() {
		List<AdsSplashBean> splashBeans = null;
		try {
			splashBeans = splashDao.queryForAll();

		} catch (SQLException e) {
			e.printStackTrace();
			EventLogger.recordError(e);
		}
		return splashBeans;
	}

	public AdsSplashBean findById(long baseBeanId) {
		AdsSplashBean splashBean = null;
		try {
			// Matches on the "id" column, the ad id. Only the first row found is used, and null is
			// returned on no match or on an SQLException.
			List<AdsSplashBean> splashBeans = splashDao.queryBuilder().where().eq("id", baseBeanId).query();
			if (splashBeans != null && splashBeans.size() != 0) {
				splashBean = splashBeans.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			Log.i("ads-----","SQLException----"+e.getMessage());
		}

		return splashBean;
	}


	public void updateLocalFilePath(long baseBeanId,String localFilePath){
		try{
			AdsSplashBean splashBean = findById(baseBeanId);
			if(splashBean !=null){
				splashBean.setLocalFilePath(localFilePath);
				// A null path or "" sets the flag false, and any other value sets it true.
				if(localFilePath!=null && !localFilePath.isEmpty())
					splashBean.setLocalFileExit(true);
				else
					splashBean.setLocalFileExit(false);
				// update locates the row by its _id primary key.
				splashDao.update(splashBean);
			}
		}catch (SQLException e){
			e.printStackTrace();
			Log.i("ads-----","SQLException----"+e.getMessage());
		}
	}

}
