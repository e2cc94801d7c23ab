/*
 * Outcome of a share: a status code (1 cancelled, 2 succeeded, 3 failed, 4 app not installed) and
 * a platform, which callers fill with the scene. toString turns these into a localized message for
 * the toast.
 */
package app.share.model;

import app.common.AppUtils;

import com.veltevio.share_lib.R;

public class ShareResult {

    //分享结果状态码
    public int status;

    public int platform;

    public int getStatus() {
        return status;
    }

    public int getPlatform() {
        return platform;
    }

    public ShareResult setStatus(int status) {
        this.status = status;
        return this;
    }

    public ShareResult setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        switch (status) {
            case 1://取消
                sb.append(AppUtils.findApplication().getResources().getString(R.string.share_cancel));
                break;
            case 2://成功
                sb.append(AppUtils.findApplication().getResources().getString(R.string.share_success));
                break;
            case 3://失败
                sb.append(AppUtils.findApplication().getResources().getString(R.string.share_failed));
                break;
            case 4://未安装应用
                // For status 4, platforms 1 and 2 get the WeChat message and 3 and 4 the QQ one;
                // any other status or platform leaves the text empty.
                switch (platform) {
                    case 1:
                    case 2:
                        sb.append(AppUtils.findApplication().getResources().getString(R.string.share_not_install_wechat));
                        break;
                    case 3:
                    case 4:
                        sb.append(AppUtils.findApplication().getResources().getString(R.string.share_not_install_qq));
                        break;
                }
                break;
        }
        return sb.toString();
    }
}
