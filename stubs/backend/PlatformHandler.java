/*
 * Part of the stand-in for the game store's backend (see BackendServer): the
 * requests of the feedback screen (1544 image upload: app.main.base.api.ImageUploadRequest ->
 * app.proto.model.FileUploadResponse; 1545 feedback: FeedbackRequest -> app.model.proto.BaseApiResponse),
 * the web bridge's game look-up (1546: app.module.game.GameQueryRequest -> app.model.GameDataProto) and
 * the installed-games check (1543: app.model.PackageStateRequest -> app.data.proto.GameResponse) and the
 * records of an automatic voucher (1547: app.voucher.service.AutoVoucherDetailRequest -> app.model.VoucherListInfo;
 * seed: two records per voucher, on its first page) and the ad placements (1515: the new-user pop-up ad of
 * app.game.core.request.NetworkHelper gets a picture; the voucher float, type 11, has no voucher here).
 * Uploaded pictures and feedbacks are kept while it runs.
 */
package backend;

import app.data.proto.GameResponse;
import app.main.base.api.FeedbackRequest;
import app.main.base.api.ImageUploadRequest;
import app.model.AppInfo;
import app.model.GameDataProto;
import app.model.GameListData;
import app.model.PackageStateRequest;
import app.model.UpdateGameList;
import app.model.ItemInfo;
import app.model.VoucherListInfo;
import app.model.PopupAd;
import app.model.ToufangResponse;
import app.voucher.service.AutoVoucherDetailRequest;
import app.model.proto.BaseApiResponse;
import app.module.game.GameQueryRequest;
import app.proto.model.FileUploadResponse;
import app.proto.model.UploadData;

import java.util.ArrayList;
import java.util.List;

final class PlatformHandler implements Handler {
    static final int CODE_TOUFANG = 1515;
    static final int CODE_PACKAGE_STATE = 1543;
    static final int CODE_IMAGE_UPLOAD = 1544;
    static final int CODE_FEEDBACK = 1545;
    static final int CODE_GAME_QUERY = 1546;
    static final int CODE_AUTO_VOUCHER_DETAIL = 1547;

    /** What the client wrote while the stand-in runs. */
    final List<byte[]> uploadedImages = new ArrayList<>();
    final List<FeedbackRequest> feedbacks = new ArrayList<>();

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        switch (request.code) {
            case CODE_IMAGE_UPLOAD:
                return upload(ImageUploadRequest.parseFrom(request.body));
            case CODE_FEEDBACK:
                return feedback(FeedbackRequest.parseFrom(request.body));
            case CODE_GAME_QUERY:
                return query(GameQueryRequest.parseFrom(request.body), store);
            case CODE_TOUFANG:
                return toufang(request.body);
            case CODE_AUTO_VOUCHER_DETAIL:
                return autoVoucherDetail(AutoVoucherDetailRequest.parseFrom(request.body));
            case CODE_PACKAGE_STATE:
                return packageState(PackageStateRequest.parseFrom(request.body), store);
            default:
                return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST, "unknown request " + request.code);
        }
    }

    /** Keeps each picture and answers its address, in the order sent. */
    private synchronized BackendServer.Reply upload(ImageUploadRequest request) {
        UploadData.Builder data = UploadData.newBuilder();
        for (int i = 0; i < request.getImagesCount(); i++) {
            uploadedImages.add(request.getImages(i).toByteArray());
            data.addUrl("http://pic.portal.example/upload/" + uploadedImages.size() + "_" + request.getFileNames(i));
        }
        return BackendServer.Reply.ok(FileUploadResponse.newBuilder().setResult(0).setUploadData(data).build());
    }

    /** An empty feedback is refused (result 1); any other is kept (result 0). */
    private synchronized BackendServer.Reply feedback(FeedbackRequest request) {
        if (request.getContent().trim().isEmpty()) {
            return BackendServer.Reply.ok(BaseApiResponse.newBuilder().setResult(1).build());
        }
        feedbacks.add(request);
        return BackendServer.Reply.ok(BaseApiResponse.newBuilder().setResult(0).build());
    }

    /** The game with that id, else the one with that package; code 1 when there is none. */
    private static BackendServer.Reply query(GameQueryRequest request, Store store) {
        Store.Game found = request.getGameId() != 0 ? store.game(request.getGameId()) : null;
        if (found == null && !request.getPackageName().isEmpty()) {
            for (Store.Game game : store.games) {
                if (game.packageName.equals(request.getPackageName())) {
                    found = game;
                    break;
                }
            }
        }
        if (found == null) {
            return BackendServer.Reply.ok(GameDataProto.newBuilder().setCode(1).build());
        }
        return BackendServer.Reply.ok(GameDataProto.newBuilder().setCode(0)
                .setData(GameListData.newBuilder().addList(Protos.softData(found))).build());
    }

    /** The sent apps that the store has (same package), with the store's version, name and icon (base_info) and download address. */
    private static BackendServer.Reply packageState(PackageStateRequest request, Store store) {
        UpdateGameList.Builder list = UpdateGameList.newBuilder();
        for (AppInfo installed : request.getSoftwaresList()) {
            for (Store.Game game : store.games) {
                if (game.packageName.equals(installed.getPackageName())) {
                    app.model.SoftData soft = Protos.softData(game);
                    list.addItems(soft.getBase().toBuilder().setBaseInfo(soft.getBaseInfo())
                            .setDetail(app.model.Detail.newBuilder().setUrl(PackageFiles.url(game))));
                }
            }
        }
        list.setCount(list.getItemsCount());
        return BackendServer.Reply.ok(GameResponse.newBuilder().setResCode(0).setGameList(list).build());
    }

    /** The seed records of an automatic voucher: two grants, newest first, all on the first page. */
    private static BackendServer.Reply autoVoucherDetail(AutoVoucherDetailRequest request) {
        VoucherListInfo.Builder list = VoucherListInfo.newBuilder();
        if (request.getStart() == 0) {
            long day = 24L * 3600L;
            long now = 1_765_000_000L;
            list.addVoucher(ItemInfo.newBuilder().setTitle("自动代金券 #" + request.getAutoVoucherId())
                    .setAmount(10f).setTime(now).setDate("2025-12-06"));
            list.addVoucher(ItemInfo.newBuilder().setTitle("自动代金券 #" + request.getAutoVoucherId())
                    .setAmount(5f).setTime(now - day).setDate("2025-12-05"));
        }
        return BackendServer.Reply.ok(list.build());
    }

    /** Ad placements: type 11 (the voucher float) has no voucher; any other gets the new-user pop-up ad. */
    private static BackendServer.Reply toufang(byte[] body) {
        ToufangResponse asked;
        try {
            asked = ToufangResponse.parseFrom(body);
        } catch (Exception e) {
            asked = ToufangResponse.getDefaultInstance();
        }
        ToufangResponse.Builder answer = ToufangResponse.newBuilder().setCode(0).setResultCode(0).setType(asked.getType());
        if (asked.getType() != 11) {
            answer.setPopupAd(PopupAd.newBuilder().setPicUrl("http://pic.portal.example" + CloudSwitches.PICTURE_PATH + "new_user_welfare.png"));
        }
        return BackendServer.Reply.ok(answer.build());
    }
}
