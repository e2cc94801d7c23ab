/*
 * Stores one game's serialized data together with its download-task fields, and saves and restores
 * that record with Java object serialization as "<fileName>.config" under PathConfig.cacheDir.
 * Both writers first write a ".temp" sibling, then copy it over the target and delete it, so an
 * exception while writing stops before the target is touched. initSoftDataFromFile reads back what
 * saveXxSoftDataInFile wrote and returns a default instance instead of throwing.
 * saveNeedUpdateGamesToFile uses a separate length-prefixed binary list format that nothing in
 * this class reads.
 */
package com.ll.llgame.model;

import app.common.FileUtils;
import com.xxlib.utils.log.Logger;
import app.config.PathConfig;
import app.model.SoftData;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 下载的聚合对象
 * taskId：任务唯一标识ID，存储到文件时也作为文件名称使用
 */
public class DownloadInfo implements Serializable {


    /**
     * A fixed UID keeps .config files that were already saved readable. If field types change
     * incompatibly, readObject fails and initSoftDataFromFile returns a blank object.
     */
    private static final long serialVersionUID = 6637071735654830345L;

    public static final String TAG = "DownloadInfo";

    /**
     * Stays null when the record was saved with a null softData, or when the object was
     * default-constructed.
     */
    public byte[] mSoftData;//游戏信息的序列化数据
    public String mTaskId = "";
    public String mIconUrl = "";
    public long mFinishTime = 0; //任务完成的时间
    public String mTitleName = ""; //游戏名称
    public boolean mIsAuto = false;
    public boolean mIsUserStop = false; //用户强制暂停属性

    /**
     * 构建一个临时的游戏信息对象，不存储到文件
     *
     * @param softData softData
     * @return rst
     */
    public static DownloadInfo buildTempSoftInfo(SoftData softData) {
        // Task id stays "" and finish time stays 0. softData, its base info and its icon must all
        // be non-null, because the chain is dereferenced without checks.
        DownloadInfo temp = new DownloadInfo();
        temp.mSoftData = softData.toByteArray();
        temp.mIconUrl = softData.getBaseInfo().getIcon().getUrl();
        temp.mTitleName = softData.getBaseInfo().getAppName();
        return temp;
    }

    /**
     * 根据文件名称进行读取并还原，一定要成对使用
     *
     * @param fileName 文件名称
     */
    public static DownloadInfo initSoftDataFromFile(String fileName) {
        try {
            // The parts are joined with no separator added, so fileName "abc" gives cacheDir +
            // "abc.config".
            String filePath = PathConfig.cacheDir + fileName + ".config";
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(filePath));
            DownloadInfo rst;
            try {
                rst = (DownloadInfo) in.readObject();
            } finally {
                in.close();
            }
            return rst;
        } catch (Throwable exp) {
            exp.printStackTrace();
            return new DownloadInfo();
        }
    }

    /**
     * 批量写入的api
     *
     * @param infos    data
     * @param filePath file path
     * @return rst
     */
    public static boolean saveNeedUpdateGamesToFile(
            ArrayList<SoftData> infos, String filePath) {
        // The data goes to "<filePath>.temp" first, so filePath is only overwritten after every
        // item has been written.
        String temp_file = filePath + ".temp";
        boolean rst = true;
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(temp_file));
            boolean written = false;
            try {
                // The layout is a big-endian int count, then an int length and the raw bytes for
                // each item. Two items of 10 and 20 bytes give 4 + 4 + 10 + 4 + 20 = 42 bytes.
                out.writeInt(infos.size());
                for (SoftData item : infos) {
                    byte[] data = item.toByteArray();
                    out.writeInt(data.length);
                    out.write(data);
                    Logger.debug(TAG, "write len-->" + data.length);
                }
                written = true;
            } finally {
                out.close();
                // If an exception escapes the loop, the partial temp file is deleted here. The
                // exception still reaches the catch below, so the copy never runs.
                if (!written) {
                    FileUtils.deleteFile(temp_file);
                }
            }
            rst = true;
            //临时文件赋值到目标文件
            FileUtils.copyFile(temp_file, filePath);
            //临时文件删除
            FileUtils.deleteFile(temp_file);
        } catch (IOException exp) {
            exp.printStackTrace();
            Logger.debug(TAG, exp.getMessage());
            rst = false;
        }
        return rst;
    }

    /**
     * 单个写入api
     *
     * @param softData   softData
     * @param fileName   fileName
     * @param finishTime finishTime
     * @param isAuto     isAuto
     * @param isUserStop isUserStop
     * @return rst
     */
    public static boolean saveXxSoftDataInFile(SoftData softData, String fileName,
                                               long finishTime, boolean isAuto, boolean isUserStop) {
        boolean rst = true;
        try {
            String filePath = PathConfig.cacheDir
                    + fileName + ".config.temp";
            DownloadInfo downloadInfo_ = new DownloadInfo();
            downloadInfo_.mTaskId = fileName;
            // A null softData is allowed; the record then keeps only the task id, the finish time
            // and the two flags.
            if (softData != null) {
                downloadInfo_.mSoftData = softData.toByteArray();
                downloadInfo_.mIconUrl = softData.getBaseInfo().getIcon().getUrl();
                downloadInfo_.mTitleName = softData.getBaseInfo().getAppName();
            }
            downloadInfo_.mFinishTime = finishTime;
            downloadInfo_.mIsAuto = isAuto;
            downloadInfo_.mIsUserStop = isUserStop;
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filePath));
            try {
                out.writeObject(downloadInfo_);
            } finally {
                out.close();
            }
            rst = true;

            //临时文件赋值到目标文件
            String newPath = PathConfig.cacheDir + fileName + ".config";
            FileUtils.copyFile(filePath, newPath);
            //临时文件删除
            FileUtils.deleteFile(filePath);
        } catch (Throwable exp) {
            exp.printStackTrace();
            rst = false;
        }
        return rst;
    }
}
