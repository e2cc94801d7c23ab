/*
 * Part of the stand-in for the game store's backend (see BackendServer): the game detail requests
 * (code 1560, app.game.request.GameDetailRequest): the game by id (else by package name), with its
 * description, developer, screenshots, voucher count, next open server, gift page and welfare card, its soft base
 * (upcoming or out), an upcoming game's reservation count, its comment pages (a released game's open
 * to comment, a signed-in user's to add one), its module row (community, welfare, notices, rebate),
 * and joining a game's test flight (signed-in users).
 */
package backend;

import app.model.Announcement;
import app.model.AppDetail;
import app.model.Community;
import app.model.Detail;
import app.model.Item;
import app.model.OpenServiceInfo;
import app.model.PackageFile;
import app.model.ReservationInfo;
import app.model.Screenshot;
import app.model.SoftDataEx;
import app.model.VideoInfo;
import app.model.VoucherInfo;
import app.model.Welfare;
import app.model.WelfareList;
import app.proto.main.GameDetailReq;
import app.proto.main.GameDetailRes;
import app.protocol.model.CommentInfo;
import common.proto.data.WelfareCardInfo;
import lib.proto.model.GameGiftInfo;

import java.util.List;

final class GameDetailHandler implements Handler {
    static final int CODE = 1560;
    static final int TYPE_DETAIL = 1;
    static final int TYPE_JOIN_TEST_FLIGHT = 2;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        GameDetailReq req = GameDetailReq.parseFrom(request.body);
        Store.Game game = find(req, store);
        switch (req.getType()) {
            case TYPE_DETAIL:
                if (game == null) {
                    return BackendServer.Reply.ok(GameDetailRes.newBuilder().setResult(1)
                            .setErrMsg("no such game").build());
                }
                app.model.SoftData soft = Protos.softData(game);
                // A released game is open to comment (the comment sheet also asks for its package).
                app.model.AppInfo base = soft.getBase().toBuilder().setShortDesc(description(game, store))
                        .setIsCommentAllowed(!game.upcoming).setPackageFile(PackageFile.newBuilder().setUrl(PackageFiles.url(game))).build();
                // The gift (GiftHandler's id) opens as a page; %s takes the days since the download.
                // The main button reads the soft base here before the soft data's (reserve while upcoming).
                SoftDataEx.Builder ex = SoftDataEx.newBuilder().setGameGiftInfo(GameGiftInfo.newBuilder()
                        .setGameGiftUrl("http://h5.backend.invalid/gift/" + (game.id * 10 + 1) + "?days=%s"))
                        .setWelfareList(welfare(game)).setSoftBase(soft.getSoftBase()).setDetail(comments(game, store))
                        .setDeveloper(game.developer);
                community(game, store, ex);
                if (game.upcoming) {
                    ex.setReservationInfo(ReservationInfo.newBuilder().setReservationCount(reservedBy(game, store)));
                }
                // The detail modules read the game's names from app_info as well as from base.
                return BackendServer.Reply.ok(GameDetailRes.newBuilder().setResult(0)
                        .setSoftData(soft.toBuilder().setBase(base).setAppInfo(base).setAppId((int) game.id).setGameId((int) game.id)
                                .setAppDetail(screenshots(game))
                                .setVoucherInfo(VoucherInfo.newBuilder().setVoucherCount(
                                        Store.filter(store.vouchers, v -> v.gameId == game.id).size()))
                                .setOpenServiceInfo(nextServer(game))
                                // the module row: 福利 opens the game's accounts on sale, 公告 a page of its notices
                                .setWelfare(Welfare.newBuilder().setCount(onSale(game, store)))
                                .setAnnouncement(Announcement.newBuilder().setCount(NoticeHandler.notices(game, 0).size())
                                        .setUrl("http://page.example/notices/" + game.id))
                                .setCanAddComment(store.user(req.getUin(), req.getLoginKey()) != null))
                        .setSoftDataEx(ex)
                        .build());
            case TYPE_JOIN_TEST_FLIGHT:
                if (store.user(req.getUin(), req.getLoginKey()) == null) {
                    return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
                }
                return BackendServer.Reply.ok(GameDetailRes.newBuilder()
                        .setResult(game == null ? 1 : 0).build());
            default:
                return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST,
                        "unknown game detail request type " + req.getType());
        }
    }

    /** The game's name, category and tags. */
    private static String description(Store.Game game, Store store) {
        String category = "";
        for (Store.Category c : store.categories) {
            if (c.id == game.categoryId) {
                category = c.name;
            }
        }
        return game.name + "：一款" + category + "游戏，" + String.join("、", game.tags) + "。";
    }

    /** The game's comment pages (write, rate, read; pages CloudSwitches serves) and how many comments its posts hold. */
    private static Detail comments(Store.Game game, Store store) {
        String page = "http://h5.backend.invalid/comment/" + game.id;
        int count = 0;
        synchronized (store) {
            for (Store.Post post : Store.filter(store.posts, p -> p.gameId == game.id)) {
                count += post.comments.size();
            }
        }
        return Detail.newBuilder().setLink(page + "/write").setVideoInfo(VideoInfo.newBuilder().setVideoUrl(page + "/rate"))
                .setCommentInfo(CommentInfo.newBuilder().setCommentUrl(page).setCommentCount(count)).build();
    }

    /**
     * The game's community: its posts and their page; and its rebate, which its rebate post (post type 1)
     * tells, opened as that post's page.
     */
    private static void community(Store.Game game, Store store, SoftDataEx.Builder ex) {
        synchronized (store) {
            List<Store.Post> posts = Store.filter(store.posts, p -> p.gameId == game.id);
            Community.Builder community = Community.newBuilder().setCount(posts.size())
                    .setCommunityUrl("http://h5.backend.invalid/community/" + game.id);
            for (Store.Post post : posts) {
                if (post.postType == 1) {
                    ex.setRebate(post.title);
                    community.setRebateUrl("http://h5.backend.invalid/post/" + post.id);
                }
            }
            ex.setCommunity(community);
        }
    }

    /** How many of the game's accounts are on sale (GameAccountExchangeActivity lists them). */
    private static int onSale(Store.Game game, Store store) {
        synchronized (store) {
            return Store.filter(store.sales, s -> s.gameId == game.id && "on_sale".equals(s.status)).size();
        }
    }

    /** How many users have reserved the game. */
    private static int reservedBy(Store.Game game, Store store) {
        synchronized (store) {
            return (int) store.reservations.values().stream().filter(ids -> ids.contains(game.id)).count();
        }
    }

    /** Three screenshots of the game (pictures that CloudSwitches serves). */
    private static AppDetail screenshots(Store.Game game) {
        AppDetail.Builder detail = AppDetail.newBuilder().setAppName(game.name).setPkgName(game.packageName).setScreenshotType(3);
        for (int n = 1; n <= 3; n++) {
            detail.addScreenshots(Screenshot.newBuilder().setUrl("http://pic.portal.example/images/screenshot_" + game.id + "_" + n + ".png"));
        }
        return detail.build();
    }

    /** The game's welfare-coin card: usable (1) while the store holds coins for the game, else not (3); the row reads status, the sheet state. */
    private static WelfareList welfare(Store.Game game) {
        int state = game.welfareCoins > 0 ? 1 : 3;
        return WelfareList.newBuilder().setHasWelfareCard(true).setWelfareCardInfo(WelfareCardInfo.newBuilder()
                .setMoney(game.welfareCoins).setState(state).setStatus(state)).build();
    }

    /** The game's next server to open (OpenServerHandler's list), else its last one. */
    private static OpenServiceInfo nextServer(Store.Game game) {
        List<Item> servers = OpenServerHandler.servers(game);
        Item next = servers.get(servers.size() - 1);
        for (int i = servers.size() - 1; i >= 0; i--) {
            if (servers.get(i).getTime() * 1000L >= System.currentTimeMillis()) {
                next = servers.get(i);
            }
        }
        return OpenServiceInfo.newBuilder().setOpenTime(next.getTime()).setServerName(next.getServerName())
                .setTimeType(1).build();
    }

    private static Store.Game find(GameDetailReq req, Store store) {
        if (req.getAppId() != 0) {
            return store.game(req.getAppId());
        }
        for (Store.Game game : store.games) {
            if (game.packageName.equals(req.getPkgName())) {
                return game;
            }
        }
        return null;
    }
}
