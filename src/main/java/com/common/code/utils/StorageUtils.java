/*
 * Deletes file trees, resolves storage folders and makes sure directories exist. App folders sit
 * under getAppRootDir, which is on external storage when it is mounted and in the app's internal
 * cache otherwise. getCacheSubDir picks the external or internal cache the same way and creates
 * the requested subfolder.
 */
package com.common.code.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.teacher.code.App;

import java.io.File;

public class StorageUtils {

  /**
   * 删除指定目录，其中的文件直接删除，子文件夹递归删除
   */
  public static boolean deleteDirectory(String path) {
    if (!path.endsWith(File.separator)) {
      path = path + File.separator;
    }
    File file = new File(path);
    if (!file.exists() || !file.isDirectory()) {
      return false;
    }
    boolean isFlag = true;
    // Files go through deleteRecursively and folders recurse here. The loop stops at the first
    // failure, and the folder itself is removed only if every entry was.
    File[] files = file.listFiles();
    for (int i = 0; i < files.length; i++) {
      if (files[i].isFile()) {
        isFlag = deleteRecursively(files[i].getAbsolutePath());
        if (!isFlag)
          break;
      } else {
        isFlag = deleteDirectory(files[i].getAbsolutePath());
        if (!isFlag)
          break;
      }
    }
    if (isFlag) {
      return file.delete();
    } else {
      return false;
    }
  }

  /**
   * 指定递归删除文件或文件夹
   */
  public static boolean deleteRecursively(String path){
    // An empty path or a missing file counts as already deleted.
    if (TextUtils.isEmpty(path)) {
      return true;
    }
    File file = new File(path);
    if (!file.exists()) {
      return true;
    }
    if (file.isFile()) {
      return file.delete();
    }
    if (!file.isDirectory()) {
      return false;
    }
    // Unlike deleteDirectory, failures of children are ignored. The result only says whether the
    // top folder itself was removed, and that fails while anything remains inside it.
    for (File f : file.listFiles()) {
      if (f.isFile()) {
        f.delete();
      } else if (f.isDirectory()) {
        deleteRecursively(f.getAbsolutePath());
      }
    }
    return file.delete();
  }


  public static String getAppRootDir() {
    return getStorageRoot() + File.separator + "yimiyueduteacher" + File.separator;
  }

  public static String getStorageRoot() {
    // The same mounted check decides where every folder under getAppRootDir lives, so they all
    // move together between external storage and the internal cache.
    if (isExternalStorageMounted()) {
      return Environment.getExternalStorageDirectory().getAbsolutePath();
    } else {
      return App.getInstance().getCacheDir().getPath();
    }
  }

  public static boolean isExternalStorageMounted() {
    String state = Environment.getExternalStorageState();
    return state.equals(Environment.MEDIA_MOUNTED);
  }

  public static File getExternalCacheDir(Context context) {
    // Builds the app-specific external cache path from the package name without creating the
    // folder.
    final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
    return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
  }

  /**
   * 判断指定目录存在并且创建为目录
   */
  public static boolean ensureDirExists(File dir) {
    if (TextUtils.isEmpty(dir.getAbsolutePath())) {
      return false;
    }
    // Gives true when the folder already exists or mkdirs creates it. A plain file with that name
    // makes both checks fail and gives false.
    return (dir.exists() && dir.isDirectory()) || dir.mkdirs();
  }

  public static File getCacheSubDir(Context context, String subFolderName) {
    String cacheRoot;
    if (isExternalStorageMounted()) {
      cacheRoot = getExternalCacheDir(context).getPath();
    } else {
      cacheRoot = context.getCacheDir().getPath();
    }

    File fileDir = new File(cacheRoot + File.separator + subFolderName);
    // The folder is returned even when it could not be created.
    ensureDirExists(fileDir);
    return fileDir;
  }


  public static String getEbookDir() {
    return getAppRootDir() + "ebook" + File.separator;
  }

  public static String getRecordAudioDir() {
    return getAppRootDir() + "recordaudio" + File.separator;
  }

  public static String getRecordPath() {
    return getRecordAudioDir();
  }

  public static boolean ensurePath(String path) {
    return ensureDirExists(new File(path));
  }

  public static String getAudioBookDir() {
    return getAppRootDir() + "audiobook" + File.separator;
  }

  public static File ensureAudioBookDir() {
    File dir = new File(getAudioBookDir());
    // The folder is returned whether or not mkdirs succeeded.
    dir.mkdirs();
    return dir;
  }

  public static String getPdfDir() {
    return StorageUtils.getAppRootDir() + "pdf" + File.separator;
  }

  public static String getDocDir() {
    return StorageUtils.getAppRootDir() + "doc" + File.separator;
  }

}
