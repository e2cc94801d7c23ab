/*
 * Builds a download request for one SoftData and fixes its version, size, url and file name once,
 * when build() calls resolve(). The Builder stores the SoftData, the auto flag and an optional
 * VersionChain. resolve() asks each step of the chain for a version until one gives a non-zero
 * value, then copies size and url from the accelerated package (1) or the original package (2). A
 * request left at version 0 has nothing to download, and DownloadUtils skips it.
 */
package app.download.request;

import android.text.TextUtils;

import app.common.FileUtil;
import app.download.request.chain.DefaultVersionStep;
import app.download.request.chain.SoftDataStep;
import app.download.request.chain.VersionChain;
import app.download.request.chain.VersionStep;
import app.model.SoftData;

public class DownloadRequest {

    private String fileName = "";
    private int version = 0;//  1: 加速包  2: 原包
    private boolean isAuto = false;//自动下载
    private VersionChain chain;
    private long size = 0;
    private SoftData softData;
    private String url = "";

    public DownloadRequest() {

    }

    public static class Builder {
        private final DownloadRequest request;

        public Builder(SoftData softData) {
            request = new DownloadRequest();
            request.softData = softData;
        }

        public Builder auto() {
            request.isAuto = true;
            return this;
        }

        public Builder chain(VersionChain step) {
            request.chain = step;
            return this;
        }

        public DownloadRequest build() {
            request.resolve();
            return request;
        }
    }

    private void resolve() {
        if (chain == null) {
            // With no chain given, the default order is VersionStep, then SoftDataStep, then
            // DefaultVersionStep, each wrapping the next.
            chain = new VersionStep(softData, new SoftDataStep(softData, new DefaultVersionStep()));
        }
        // 沿链查找第一个给出非 0 版本的环节
        VersionChain c = chain;
        while (true) {
            int v = c.version();
            // version always holds the last step's answer, so if every step returns 0 and next()
            // ends the chain, version stays 0.
            version = v;
            if (v != 0) {
                break;
            }

            c = c.next();
            if (c == null) {
                break;
            }
        }

        // Any version other than 1 or 2 leaves size at 0 and url empty, so the empty-url check
        // below then forces version back to 0.
        if (version == 1) {
            size = softData.getInfo().getAccelerated().getSize();
            url = softData.getInfo().getAccelerated().getUrl();
        } else if (version == 2) {
            size = softData.getInfo().getOriginal().getSize();
            url = softData.getInfo().getOriginal().getUrl();
        }

        fileName = FileUtil.toSafeName(url);
        // Zeroing the version here makes a request with no usable url or name fail the version
        // checks in DownloadUtils.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(url)) {
            version = 0;
        }
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public long getSize() {
        return size;
    }

    public SoftData getSoftData() {
        return softData;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isAuto() {
        return isAuto;
    }

}
