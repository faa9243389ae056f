package com.common.code.utils;

import android.os.Environment;
import android.text.TextUtils;

import app.teacher.code.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class StorageUtils2 {

    private static String cachePath = null;
    private static String imagePath = null;
    private static String thumbPath = null;
    private static String storagePath = null;
    private static String storageRootPath = null;

    /**
     * 获取图片文件路径，if not exist then get a new one
     *
     * @return imageDir
     */
    public static File getImageDir() {
        File imageDir = null;
        if (getImagePath() != null) {
            imageDir = new File(getImagePath());
            imageDir.mkdirs();
        }
        return imageDir;
    }

    /**
     * 获取图片缩放文件路径，if not exist then get a new one
     *
     * @return thumbDir
     */
    public static File getThumbDir() {
        File thumbDir = null;
        // Checks the image path, but the thumb folder is built under the cache path, as a sibling
        // of "image".
        if (getImagePath() != null) {
            thumbDir = new File(getCachePath() + "/thumb");
            thumbDir.mkdirs();
        }
        return thumbDir;
    }

    /**
     * 获取图片目录路径
     *
     * @return imagePath
     */
    public static String getImagePath() {
        if (imagePath == null && getCachePath() != null) {
            imagePath = getCachePath() + "/image";
        }
        return imagePath;
    }

    //  返回路径.../Android/data/包名/cache
    public static String getCachePath() {
        if (cachePath == null) {
            String externalStoragePath = getExternalStoragePath();
            if (externalStoragePath != null) {
                cachePath = externalStoragePath + "/Android/data/" + App.getAppContext().getPackageName() + "/cache";
            }
        }

        return cachePath;
    }

    /**
     * 获取外部存储根目录; 未挂载时, 从 vold.fstab 的挂载点中找可写的目录
     *
     * @return 外部存储根目录, 找不到时返回 null
     */
    public static String getExternalStoragePath() {
        String externalStoragePath = null;
        if (isExternalStorageMounted()) {//手机有外部存储设备
            externalStoragePath = new File(
                    Environment.getExternalStorageDirectory().getAbsolutePath()).getAbsolutePath();
        } else {//逐个测试挂载点是否可写
            String sysFileSystem = "";
            ArrayList<String> readList = readVoldMountPoints();

            for (String eachMountPoint : readList) {
                File curFile = new File(eachMountPoint);
                // Once a mount point passes the probe, later ones are skipped, so the first one
                // that passes decides the result.
                if (TextUtils.isEmpty(sysFileSystem) && curFile.isDirectory() && curFile.canWrite()) {
                    sysFileSystem = curFile.getAbsolutePath();
                    // The probe name carries the time down to the second. mkdirs returns false if
                    // that folder already exists, so that case counts as not writable too.
                    String tempDirName = "test_"
                            + new SimpleDateFormat("ddMMyyyy_HHmmss")
                            .format(new Date());
                    // Make dirs on external sd card
                    File tempWriteDir = new File(sysFileSystem, tempDirName);
                    if (tempWriteDir.mkdirs()) {
                        tempWriteDir.delete();
                    } else {
                        // now i cannot write on this folder
                        sysFileSystem = null;
                    }
                }
            }

            // Covers both outcomes: the initial "" when no mount point was writable, and null
            // after a failed probe.
            if (!TextUtils.isEmpty(sysFileSystem)) {
                externalStoragePath = new File(sysFileSystem).getAbsolutePath();
            }
        }

        return externalStoragePath;
    }

    /**
     * 读取 /system/etc/vold.fstab 中 dev_mount 行的挂载点
     */
    private static ArrayList<String> readVoldMountPoints() {

        ArrayList<String> list = new ArrayList<String>();

        // Returns an empty list when this file is absent.
        File voldMountFile = new File("/system/etc/vold.fstab");
        if (voldMountFile.exists()) {

            BufferedReader reader = null;
            FileReader fileReader = null;
            try {
                fileReader = new FileReader(voldMountFile);
                if (fileReader != null) {
                    reader = new BufferedReader(fileReader);

                    String line = reader.readLine();

                    while (line != null) {

                        if (line.startsWith("dev_mount")) {

                            // Takes the third whitespace-separated field, e.g. "dev_mount sdcard
                            // /mnt/sdcard auto" gives "/mnt/sdcard". Runs of spaces or tabs count
                            // as one separator. A line with fewer fields throws,
                            // ending the read with the points found so far.
                            String mountPoint = line.split("\\s+")[2];
                            if (!TextUtils.isEmpty(mountPoint)) {
                                list.add(mountPoint);
                            }
                        }

                        line = reader.readLine();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return list;
    }

    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts; read-only or other states fall back to the mount-point scan.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
