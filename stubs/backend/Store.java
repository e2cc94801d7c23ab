/*
 * Part of the stand-in for the game store's backend (see BackendServer): its own small seed data
 * (games, categories, banners, exchange entrances, game accounts, vouchers, posts, users) and
 * what the client writes while the server runs (sign-in, favourites, reservations, sales,
 * comments). Kept in memory only.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class Store {

    public static final class Game {
        public final long id;
        public final String name;
        public final String packageName;
        public final int categoryId;
        public final List<String> tags;
        public final String version;
        public final long size;
        /** The welfare coins (福利币, cents) usable in the game: its detail's welfare card (GameDetailHandler). */
        public int welfareCoins;
        /** Not out yet: its download button reserves it (soft_base status 1). */
        public boolean upcoming;
        /** When an upcoming game comes out (seconds): its release text in the reservation lists. */
        public long releaseTime;
        /** The studio that made the game: its detail's 开发商 (GameDetailHandler). */
        public String developer = "";

        Game(long id, String name, String packageName, int categoryId, String version, long size, String... tags) {
            this.id = id;
            this.name = name;
            this.packageName = packageName;
            this.categoryId = categoryId;
            this.version = version;
            this.size = size;
            this.tags = List.of(tags);
        }
    }

    public static final class Category {
        public final int id;
        public final String name;

        Category(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class Banner {
        public final int id;
        public final String title;
        public final String imageUrl;
        public final long gameId;

        Banner(int id, String title, String imageUrl, long gameId) {
            this.id = id;
            this.title = title;
            this.imageUrl = imageUrl;
            this.gameId = gameId;
        }
    }

    public static final class SaleAccount {
        public final long id;
        public final long gameId;
        public String title;
        public int price;
        public final long sellerUin;
        public String status;
        /** The server (区服) of the account, as the seller typed it. */
        public String server = "一区";
        /** When it was put on sale, and when it was bought (seconds; 0 while not bought), and by whom. */
        public long listedAt = System.currentTimeMillis() / 1000L;
        public long boughtAt;
        public long buyerUin;
        /** When it was recycled (seconds; 0 while not recycled), and the voucher its recycling gave (MarketCommands; null once bought back). */
        public long recycledAt;
        public Voucher recycleVoucher;

        SaleAccount(long id, long gameId, String title, int price, long sellerUin, String status) {
            this.id = id;
            this.gameId = gameId;
            this.title = title;
            this.price = price;
            this.sellerUin = sellerUin;
            this.status = status;
        }
    }

    public static final class Voucher {
        public final long id;
        public final long gameId;
        public final String name;
        public final int amount;
        public final int minSpend;
        /** VoucherInfo.voucher_type (0 a game's voucher, 1 amount hidden, 2 balance card, 6 cash) and use_state (1 unusable, 2 used or expired, 0 usable). */
        public int type;
        public int useState;
        /** The user it was given to (a recycling's voucher, MarketCommands); 0 for a voucher every user holds. */
        public long ownerUin;
        /** Valid from, to (seconds). */
        public final long beginTime;
        public final long endTime;

        Voucher(long id, long gameId, String name, int amount, int minSpend, long beginTime, int days) {
            this.id = id;
            this.gameId = gameId;
            this.name = name;
            this.amount = amount;
            this.minSpend = minSpend;
            this.beginTime = beginTime;
            this.endTime = beginTime + days * 86400L;
        }
    }

    public static final class Post {
        public final long id;
        public final long authorUin;
        public final long gameId;
        public final String title;
        public final String content;
        public final List<Comment> comments = new ArrayList<>();
        public final Set<Long> likedBy = new LinkedHashSet<>();
        /** When it was published (seconds). */
        public final long time = System.currentTimeMillis() / 1000;
        /** What was published: 1 a post, 2 a strategy, 3 a question (PublishListHandler). */
        public int kind = 1;
        /** Its type as the post lists show it (MultiTypePostInfo): 0 a post, 1 rebate, 2 VIP price, 3 welfare, 4 research, 5 activity. */
        public int postType;
        /** A vote post's question ("" for a post without a vote), its options, and the option each voter chose. */
        public String voteTitle = "";
        public final List<String> voteOptions = new ArrayList<>();
        public final Map<Long, Integer> votes = new LinkedHashMap<>();

        Post(long id, long authorUin, long gameId, String title, String content) {
            this.id = id;
            this.authorUin = authorUin;
            this.gameId = gameId;
            this.title = title;
            this.content = content;
        }
    }

    public static final class Comment {
        public final long id;
        public final long authorUin;
        public final String text;
        public final int type;

        Comment(long id, long authorUin, String text, int type) {
            this.id = id;
            this.authorUin = authorUin;
            this.text = text;
            this.type = type;
        }
    }

    public static final class User {
        public final long uin;
        public final String userName;
        public final String nickName;
        public final String password;
        public String loginKey;
        /** When the user last signed in (ms); "my games" shows it as the last login (MyGameHandler). */
        public long signInTime;
        /** His figures (the user-info answer, AccountHandler): balance and reward amount in yuan, vip level, channel type. */
        public float balance, rewardAmount;
        public int vipLevel, channelType;

        User(long uin, String userName, String nickName, String password) {
            this.uin = uin;
            this.userName = userName;
            this.nickName = nickName;
            this.password = password;
        }
    }

    public final List<Game> games = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<SaleAccount> sales = new ArrayList<>();
    public final List<Voucher> vouchers = new ArrayList<>();
    /** The game lists by id (CommonGameListActivity): the ids of each list's games, in its order. */
    public final Map<Long, List<Long>> gameLists = new LinkedHashMap<>();
    public final List<Post> posts = new ArrayList<>();
    public final Map<Long, User> users = new LinkedHashMap<>();
    /** The market's warning on account recycling (empty while recycling is open). */
    public String recyclerWarn = "";
    /** The exchange page's entrances, by rank (the market's config, MarketCommands; ExchangeManager.showEntrances). */
    public final List<app.model.SaleEntrance> entrances = new ArrayList<>();

    /** Written by the client while the server runs. */
    public User signedIn;
    public final Map<Long, Set<Long>> favourites = new LinkedHashMap<>();
    /** Favourite marks of the other types (2 account, 3 post, 4 question...) by user, then type; see ServiceHandler. */
    public final Map<Long, Map<Integer, Set<Long>>> favouriteMarks = new LinkedHashMap<>();
    /** The message centre's messages by type (0 notices, 3 interactions, 4 likes); see MessageHandler. */
    public final Map<Integer, List<com.core.proto.MessageItem>> messages = new LinkedHashMap<>();
    /** The favourite questions whose new answers each user has seen (FavoriteListHandler). */
    public final Map<Long, Set<Long>> readQuestions = new LinkedHashMap<>();
    /** Each user's discount reports, oldest first (ReportHandler). */
    public final Map<Long, List<com.data.proto.Report>> reports = new LinkedHashMap<>();
    public final Map<Long, Set<Long>> reservations = new LinkedHashMap<>();
    /** Each user's recharge orders and spendings on the pay service, newest first (XPayHandler). */
    public final Map<Long, List<common.proto.model.RechargeLog>> recharges = new LinkedHashMap<>();
    public final Map<Long, List<common.proto.model.ConsumeLog>> consumes = new LinkedHashMap<>();
    /** The open servers each user asked to be reminded of; see ReminderHandler. */
    public final Map<Long, Set<Long>> reminders = new LinkedHashMap<>();
    /** The last sms code sent to each phone (AccountHandler; a test reads it here, as a user reads the sms). */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** The last verify code the market sent each user (MarketCommands, command 3; a test reads it here, as a user reads the sms). */
    public final Map<Long, String> marketCodes = new LinkedHashMap<>();
    /** The cloud switches every channel gets (CloudSwitches), and those kept for one channel id. */
    public final Map<String, Object> cloudSwitches = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> channelSwitches = new LinkedHashMap<>();
    /** The splash ad kept for each channel id (CloudSwitches): id, showType, pic_url, game_id. */
    public final Map<Integer, Map<String, Object>> splashAds = new LinkedHashMap<>();
    /** Each user's discounted recharge not yet ordered (DiscountHandler; the pay center orders it). */
    public final Map<Long, app.proto.message.RechargeProduct> rechargeProducts = new LinkedHashMap<>();
    /** Each user's avatar as uploaded (AccountHandler), and the statistics posted to the data-report address (DataReports). */
    public final Map<Long, byte[]> avatars = new LinkedHashMap<>();
    public final List<String> dataReports = new ArrayList<>();
    private long nextId = 100000;

    public Store() {
        categories.add(new Category(1, "角色扮演"));
        categories.add(new Category(2, "策略"));
        categories.add(new Category(3, "休闲"));
        categories.add(new Category(4, "动作"));
        games.add(new Game(1001, "星河传说", "com.example.starlegend", 1, "1.2.0", 512_000_000L, "热门", "角色"));
        games.add(new Game(1002, "三国战略", "com.example.threekingdoms", 2, "3.0.1", 300_000_000L, "策略", "三国"));
        games.add(new Game(1003, "消消乐园", "com.example.matchpark", 3, "2.4.0", 90_000_000L, "休闲"));
        games.add(new Game(1004, "剑影江湖", "com.example.swordshadow", 4, "1.0.5", 800_000_000L, "热门", "武侠"));
        games.add(new Game(1005, "海岛物语", "com.example.islandstory", 3, "5.1.0", 150_000_000L, "模拟"));
        games.add(new Game(1006, "星河传说2", "com.example.starlegend2", 1, "0.9.0", 620_000_000L, "新游", "角色"));
        game(1001).welfareCoins = 1000;
        game(1004).welfareCoins = 600;
        game(1006).upcoming = true;
        game(1001).developer = "星岚工作室";
        game(1002).developer = "赤壁互动";
        game(1003).developer = "糖果盒工作室";
        game(1004).developer = "青锋游戏";
        game(1005).developer = "椰风工作室";
        game(1006).developer = "星岚工作室";
        gameLists.put(8L, List.of(1001L, 1004L, 1006L, 1002L, 1003L, 1005L));  // hot picks
        gameLists.put(9L, List.of(1006L, 1005L));  // new games
        banners.add(new Banner(1, "星河传说 新服开启", "http://img.example/banner1.png", 1001));
        banners.add(new Banner(2, "三国战略 限时福利", "http://img.example/banner2.png", 1002));
        entrances.add(app.model.SaleEntrance.newBuilder().setRank(1).setTitle("账号交易").setSubTitle("担保交易 安全放心")
                .setIcon("http://h5.backend.invalid/icon/exchange.png").setEntranceUrl("http://h5.backend.invalid/exchange/buy").build());
        entrances.add(app.model.SaleEntrance.newBuilder().setRank(2).setTitle("小号回收").setSubTitle("闲置小号换代金券")
                .setIcon("http://h5.backend.invalid/icon/recycle.png").setEntranceUrl("http://h5.backend.invalid/exchange/recycle").build());
        users.put(20001L, new User(20001L, "player1", "玩家一", "secret1"));
        users.put(20002L, new User(20002L, "player2", "玩家二", "secret2"));
        users.put(20003L, new User(20003L, "13800000003", "玩家三", "secret3"));  // A phone account
        users.put(20004L, new User(20004L, "starlegend", "星河传说官方", "secret4"));  // The game's official posts
        users.get(20001L).balance = 128.5f;
        users.get(20001L).rewardAmount = 12.8f;
        users.get(20001L).vipLevel = 3;
        users.get(20001L).channelType = 1;
        users.get(20002L).balance = 36f;
        users.get(20002L).rewardAmount = 2.5f;
        users.get(20002L).vipLevel = 1;  // channel type 0: no recharge welfare vouchers
        sales.add(new SaleAccount(5001, 1001, "星河传说 80级满装", 68800, 20002L, "on_sale"));
        sales.add(new SaleAccount(5002, 1002, "三国战略 VIP7", 12000, 20002L, "on_sale"));
        sales.add(new SaleAccount(5003, 1004, "剑影江湖 全服前十", 99900, 20002L, "sold"));
        sales.add(new SaleAccount(5004, 1001, "星河传说 70级战士", 50000, 20002L, "owned"));  // Accounts not put on sale
        sales.add(new SaleAccount(5005, 1002, "三国战略 VIP3", 6000, 20002L, "owned"));
        sales.add(new SaleAccount(5006, 1001, "星河传说 60级法师", 30000, 20003L, "owned"));
        sales.add(new SaleAccount(5007, 1005, "海岛物语 岛主", 8800, 20003L, "owned"));
        sales.add(new SaleAccount(5008, 1004, "剑影江湖 50级", 20000, 20001L, "owned"));
        long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
        game(1006).releaseTime = today + 7 * 86400L;
        vouchers.add(new Voucher(7001, 1001, "星河传说 满100减10", 1000, 10000, today - 2 * 86400L, 30));
        vouchers.add(new Voucher(7002, 1002, "三国战略 满50减5", 500, 5000, today - 10 * 86400L, 14));
        vouchers.add(new Voucher(7003, 0, "全场通用 满30减3", 300, 3000, today, 7));
        long now = System.currentTimeMillis() / 1000;
        recharges.put(20001L, new ArrayList<>(List.of(
                common.proto.model.RechargeLog.newBuilder().setOrderNo("R" + newId()).setAmount(30f).setPayTime(now - 3600).build(),
                common.proto.model.RechargeLog.newBuilder().setOrderNo("R" + newId()).setAmount(6f).setPayTime(now - 5 * 86400).build())));
        recharges.put(20002L, new ArrayList<>(List.of(
                common.proto.model.RechargeLog.newBuilder().setOrderNo("R" + newId()).setAmount(98f).setPayTime(now - 86400).build())));
        consumes.put(20001L, new ArrayList<>(List.of(common.proto.model.ConsumeLog.newBuilder().setName("星河传说 礼包")
                .setAmount(6f).setBalanceAmount(6f).setPayTime(now - 1800).build())));
        posts.add(new Post(9001, 20002L, 1001, "星河传说 新手攻略", "先做主线任务，再去刷副本。"));
        posts.add(new Post(9002, 20001L, 1002, "三国战略 阵容推荐", "前期推荐骑兵加弓兵。"));
        posts.add(new Post(9003, 20004L, 1001, "星河传说 充值返利", "活动期间单日充值满100元，返还10%的元宝。"));
        posts.add(new Post(9004, 20004L, 1001, "星河传说 玩家调研", "说说你最想要的新玩法，参与即送礼包。"));
        posts.get(0).kind = 2;  // The guide is a strategy
        posts.get(2).postType = 1;  // A rebate post
        posts.get(3).postType = 4;  // A research post
        cloudSwitches.put("download_concurrent_count", 2);  // platform
        cloudSwitches.put("protocol_check", 1);
        cloudSwitches.put("need_set_password", 1);
        cloudSwitches.put("qq_group_guide", "123456789");
        // The settings that come with the switches (InitManager): search word, float point, ad platform, popup ad, mine-tab entries
        cloudSwitches.put("search_default_key", Map.of("desc", "大家都在搜：星河传说", "key", "星河传说"));
        cloudSwitches.put("top_soft", entry(1001, "星河传说", "http://img.example/images/float1001.png", 1));
        cloudSwitches.put("ad_info", Map.of("key1", "llgame-88896", "auto_register", 1));  // key1: the platform's app id
        cloudSwitches.put("task_items", List.of(Map.of("id", 801, "show_type", 1,
                "banners", entry(1002, "三国战略 限时福利", "http://img.example/images/popup801.png", 1))));
        cloudSwitches.put("pending_soft", List.of(entry(1004, "剑影江湖", "http://img.example/images/top1004.png", 1),
                entry(1005, "海岛物语", "http://img.example/images/top1005.png", 1)));
        // The app's latest version, which the settings' update check reads (a test may set a newer one)
        cloudSwitches.put("app_update", Map.of("version", "1.0.0", "content", "修复已知问题，提升下载速度",
                "download_url", "http://cdn.llgame.example/app/llgame.apk"));
        posts.get(1).voteTitle = "你最常用哪个兵种";  // The line-up post carries a vote
        posts.get(1).voteOptions.add("骑兵");
        posts.get(1).voteOptions.add("弓兵");
        posts.get(1).votes.put(20002L, 0);
    }

    /** A settings entry: a game (jump type 1) or a page, with its picture. */
    private static Map<String, Object> entry(long id, String title, String picUrl, int jumpType) {
        return Map.of("id", id, "title", title, "pic_url", picUrl, "jump_type", jumpType);
    }

    public synchronized long newId() {
        return nextId++;
    }

    public Game game(long id) {
        for (Game g : games) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    public List<Game> findGames(String keyword) {
        return filter(games, g -> keyword == null || keyword.isEmpty()
                || g.name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))
                || g.tags.contains(keyword));
    }

    /** Sign-in with user name and password; a new login key each time. */
    public synchronized User signIn(String userName, String password) {
        for (User u : users.values()) {
            if (u.userName.equals(userName) && u.password.equals(password)) {
                u.loginKey = "key-" + u.uin + "-" + newId();
                u.signInTime = System.currentTimeMillis();
                signedIn = u;
                return u;
            }
        }
        return null;
    }

    /** The user a request speaks for: by uin and login key, else the one signed in last. */
    public synchronized User user(long uin, String loginKey) {
        User u = users.get(uin);
        if (u != null && u.loginKey != null && u.loginKey.equals(loginKey)) {
            return u;
        }
        return uin == 0 ? signedIn : null;
    }

    public synchronized Set<Long> favouritesOf(User user) {
        return favourites.computeIfAbsent(user.uin, k -> new LinkedHashSet<>());
    }

    /** The user's favourite ids of one type (type 1, games, is favouritesOf). */
    public synchronized Set<Long> favouritesOf(User user, int type) {
        if (type == 1) {
            return favouritesOf(user);
        }
        return favouriteMarks.computeIfAbsent(user.uin, k -> new LinkedHashMap<>())
                .computeIfAbsent(type, k -> new LinkedHashSet<>());
    }

    public synchronized Set<Long> remindersOf(User user) {
        return reminders.computeIfAbsent(user.uin, k -> new LinkedHashSet<>());
    }

    public synchronized Set<Long> reservationsOf(User user) {
        return reservations.computeIfAbsent(user.uin, k -> new LinkedHashSet<>());
    }

    public static <T> List<T> filter(List<T> all, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            if (keep.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** Items [offset, offset + count) of the list, empty past its end. */
    public static <T> List<T> page(List<T> all, int offset, int count) {
        if (offset < 0 || count <= 0 || offset >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(offset, Math.min(all.size(), offset + count));
    }
}
