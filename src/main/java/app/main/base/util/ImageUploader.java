package app.main.base.util;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.main.base.api.ImageUploadRequest;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import com.google.protobuf.ByteString;
import com.ll.llgame.model.UserInfo;

/**
 * Uploads local image files (request code 1544, body app.main.base.api.ImageUploadRequest) to the
 * picture store; the answer is an app.proto.model.FileUploadResponse with the files' addresses.
 */
public final class ImageUploader {
    public static final int REQUEST_CODE = 1544;

    private ImageUploader() {
    }

    /** False (and no callback) when a file can't be read or the request was not sent. */
    public static boolean upload(List<String> paths, NetworkCallback callback) {
        ImageUploadRequest.Builder request = ImageUploadRequest.newBuilder();
        try {
            for (String path : paths) {
                File file = new File(path);
                request.addImages(ByteString.copyFrom(Files.readAllBytes(file.toPath())));
                request.addFileNames(file.getName());
            }
        } catch (Exception e) {
            return false;
        }
        UserInfo user = UserInfoManager.getUserInfo();
        if (user != null && user.isLoggedIn()) {
            request.setUin(user.getUin());
            if (user.getLoginKey() != null) {
                request.setLoginKey(user.getLoginKey());
            }
        }
        return RequestDispatcher.getInstance().send(ApiUrls.uploadPicsUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
