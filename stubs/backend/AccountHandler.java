/*
 * Part of the stand-in for the game store's backend (see BackendServer): the
 * account requests the client frames under code 1540 (app.game.core.api.user.account.AccountApi: an
 * AccountRequest whose type names the action) and the community-visibility requests under 1541
 * (app.game.core.request.CommunityRequester). Accounts are the Store's users; a phone account's user
 * name is its phone number, and a phone a user bound (one that signs in no other user) signs him in and
 * resets his password. Answers are app.model.AccountProto / app.data.proto.CommunityData.
 */
package backend;

import app.data.proto.AccountDetail;
import app.data.proto.CommunityData;
import app.data.proto.CommunityInfo;
import app.data.proto.HeadImage;
import app.data.proto.LoginResult;
import app.game.core.api.user.account.AccountRequest;
import app.game.core.api.user.account.CommunityHideRequest;
import app.model.AccountProto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class AccountHandler implements Handler {
    static final int CODE = 1540;
    static final int CODE_COMMUNITY_HIDE = 1541;

    // the AccountRequest types (see AccountApi)
    static final int PASSWORD_LOGIN = 1, REGISTER = 2, SALT = 3, SMS_LOGIN = 4, SMS_CODE = 5, VERIFY_SMS_CODE = 6,
            SET_PASSWORD = 7, UPLOAD_AVATAR = 8, UPDATE_USER_INFO = 9, NAME_REGISTER = 10, INVITE_LOGIN = 11,
            AUTH_CODE_LOGIN = 12, REAL_NAME = 13, USER_INFO = 14;

    /** Answer codes (AccountProto.code) the client tells apart. */
    static final int OK = 0, NO_ACCOUNT = 1002, WRONG_PASSWORD = 1003, WRONG_SMS_CODE = 1010, PHONE_TAKEN = 1011,
            NAME_TAKEN = 1012, REAL_NAME_INCOMPLETE = 1013;

    private final Map<Long, String> realNames = new HashMap<>();
    private final Map<Long, String> realIds = new HashMap<>();
    private final Map<Long, String> nickNames = new HashMap<>();
    private final Map<Long, String> avatarUrls = new HashMap<>();
    /**
     * The phone each user bound (a code of sms type 102, the bind phone page, checked while signed in;
     * refused for a phone that signs in another user).
     */
    private final Map<Long, String> phones = new HashMap<>();
    private final Set<Long> hidden = new HashSet<>();

    @Override
    public synchronized BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        if (request.code == CODE_COMMUNITY_HIDE) {
            return communityHide(CommunityHideRequest.parseFrom(request.body), store);
        }
        AccountRequest req = AccountRequest.parseFrom(request.body);
        switch (req.getType()) {
            case SALT:
                return answer(OK, req.getType(), "", LoginResult.newBuilder().setSalt(salt(req.getPhoneNum())).build(), null);
            case REGISTER:
            case PASSWORD_LOGIN: {
                Store.User user = byPhone(store, req.getPhoneNum());
                if (user == null && req.getType() == REGISTER) {
                    user = add(store, req.getPhoneNum(), req.getPassword());
                }
                if (user == null) {
                    return answer(NO_ACCOUNT, req.getType(), "账号不存在", null, null);
                }
                if (!user.password.equals(req.getPassword())) {
                    return answer(WRONG_PASSWORD, req.getType(), "密码错误", null, null);
                }
                return signIn(store, user, req.getType());
            }
            case NAME_REGISTER: {
                if (byName(store, req.getUserName()) != null) {
                    return answer(NAME_TAKEN, req.getType(), "用户名已存在", null, null);
                }
                return signIn(store, add(store, req.getUserName(), req.getPassword()), req.getType());
            }
            case SMS_CODE: {
                store.smsCodes.put(req.getPhoneNum(), String.valueOf(100000 + (store.newId() % 900000)));
                return answer(OK, req.getType(), "", null, null);
            }
            case VERIFY_SMS_CODE:
            case SMS_LOGIN: {
                String sent = store.smsCodes.get(req.getPhoneNum());
                if (sent == null || !sent.equals(req.getSmsCode())) {
                    return answer(WRONG_SMS_CODE, req.getType(), "验证码错误", null, null);
                }
                if (req.getType() == VERIFY_SMS_CODE) {
                    Store.User binding = req.getSmsType() == 102 ? store.user(req.getUin(), req.getLoginKey()) : null;
                    if (binding != null) {
                        Store.User owner = byPhone(store, req.getPhoneNum());
                        if (owner != null && owner.uin != binding.uin) {
                            return answer(PHONE_TAKEN, req.getType(), "该手机号已被绑定", null, null);
                        }
                        phones.put(binding.uin, req.getPhoneNum());
                    }
                    return answer(OK, req.getType(), "", null, null);
                }
                Store.User user = byPhone(store, req.getPhoneNum());
                return signIn(store, user != null ? user : add(store, req.getPhoneNum(), ""), req.getType());
            }
            case SET_PASSWORD:
                if (req.getChangeLoginName() == 1 || req.getChangeLoginName() == 4) {
                    // modes 1 and 4: a new password for the phone's account, proven by the sms code sent to it
                    String sent = store.smsCodes.get(req.getPhoneNum());
                    if (sent == null || !sent.equals(req.getSmsCode())) {
                        return answer(WRONG_SMS_CODE, req.getType(), "验证码错误", null, null);
                    }
                    Store.User owner = byPhone(store, req.getPhoneNum());
                    if (owner == null) {
                        return answer(NO_ACCOUNT, req.getType(), "账号不存在", null, null);
                    }
                    return answer(OK, req.getType(), "", null, detail(replacePassword(store, owner, req.getPassword())));
                }
                // fall through: modes 2 (old password in login_name) and 3 speak for the signed-in user
            default: {
                Store.User user = store.user(req.getUin(), req.getLoginKey());
                if (user == null) {
                    return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
                }
                if (req.getType() == SET_PASSWORD && req.getChangeLoginName() == 2
                        && !user.password.equals(req.getLoginName())) {
                    return answer(WRONG_PASSWORD, req.getType(), "原密码错误", null, null);
                } else if (req.getType() == SET_PASSWORD) {
                    user = replacePassword(store, user, req.getPassword());
                } else if (req.getType() == UPDATE_USER_INFO) {
                    nickNames.put(user.uin, req.getNickName());
                } else if (req.getType() == UPLOAD_AVATAR) {
                    store.avatars.put(user.uin, req.getAvatar().toByteArray());
                    avatarUrls.put(user.uin, "http://pic.portal.example/images/avatar_" + user.uin + "_" + store.newId() + ".png");
                } else if (req.getType() == REAL_NAME) {
                    if (req.getRealName().isEmpty() || req.getIdCard().isEmpty()) {
                        return answer(REAL_NAME_INCOMPLETE, req.getType(), "请填写姓名和身份证号", null, detail(user));
                    }
                    realNames.put(user.uin, req.getRealName());
                    realIds.put(user.uin, req.getIdCard());
                }
                return answer(OK, req.getType(), "", null, detail(user));
            }
        }
    }

    private BackendServer.Reply communityHide(CommunityHideRequest req, Store store) {
        Store.User user = store.user(req.getUin(), req.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
        }
        if (req.getAction() == 2) {
            if (req.getHidden()) {
                hidden.add(user.uin);
            } else {
                hidden.remove(user.uin);
            }
        }
        return BackendServer.Reply.ok(CommunityData.newBuilder().setCode(OK)
                .setCommunityInfo(CommunityInfo.newBuilder().setIsHidden(hidden.contains(user.uin))).build());
    }

    private static String salt(String name) {
        return "salt-" + name;
    }

    /** The user who bound the phone, else the one of that name (a phone account's name is its phone). */
    private Store.User byPhone(Store store, String phone) {
        for (Map.Entry<Long, String> bound : phones.entrySet()) {
            if (bound.getValue().equals(phone) && store.users.containsKey(bound.getKey())) {
                return store.users.get(bound.getKey());
            }
        }
        return byName(store, phone);
    }

    private static Store.User byName(Store store, String name) {
        for (Store.User u : store.users.values()) {
            if (u.userName.equals(name)) {
                return u;
            }
        }
        return null;
    }

    private static Store.User add(Store store, String name, String password) {
        Store.User user = new Store.User(store.newId(), name, name, password);
        store.users.put(user.uin, user);
        return user;
    }

    private static Store.User replacePassword(Store store, Store.User old, String password) {
        Store.User user = new Store.User(old.uin, old.userName, old.nickName, password);
        user.loginKey = old.loginKey;
        user.balance = old.balance;
        user.rewardAmount = old.rewardAmount;
        user.vipLevel = old.vipLevel;
        user.channelType = old.channelType;
        store.users.put(user.uin, user);
        if (store.signedIn == old) {
            store.signedIn = user;
        }
        return user;
    }

    private BackendServer.Reply signIn(Store store, Store.User user, int type) {
        Store.User signedIn = store.signIn(user.userName, user.password);
        LoginResult login = LoginResult.newBuilder().setUin(signedIn.uin).setLoginKey(signedIn.loginKey)
                .setSalt(salt(signedIn.userName)).setPhoneNum(phone(signedIn))
                .setNeedSetPassword(signedIn.password.isEmpty()).build();
        return answer(OK, type, "", login, detail(signedIn));
    }

    /** The phone the user bound, else a phone account's name. */
    private String phone(Store.User user) {
        return phones.getOrDefault(user.uin, isPhone(user.userName) ? user.userName : "");
    }

    private static boolean isPhone(String name) {
        return name.matches("1\\d{10}");
    }

    private AccountDetail detail(Store.User user) {
        String nick = nickNames.containsKey(user.uin) ? nickNames.get(user.uin) : user.nickName;
        return AccountDetail.newBuilder().setUserName(user.userName).setNickName(nick)
                .setPhoneNum(phone(user))
                .setRealName(realNames.getOrDefault(user.uin, "")).setRealId(realIds.getOrDefault(user.uin, ""))
                .setRealNameStatus(realNames.containsKey(user.uin) ? 1 : 0)
                .setBalance(user.balance).setRewardAmount(user.rewardAmount).setVipLevel(user.vipLevel)
                .setChannelType(user.channelType)
                .setHeadImage(HeadImage.newBuilder().setUrl(avatarUrls.getOrDefault(user.uin, ""))).build();
    }

    /** The client reads the result under several names (code/result/resultCode, ...): all are set. */
    private static BackendServer.Reply answer(int result, int type, String msg, LoginResult login, AccountDetail detail) {
        AccountProto.Builder b = AccountProto.newBuilder().setCode(result).setResult(result).setResultCode(result)
                .setType(type).setAccountType(type).setErrMsg(msg).setErrorMsg(msg);
        if (login != null) {
            b.setUnityLoginRes(login);
        }
        if (detail != null) {
            b.setUserInfo(detail).setAccountDetail(detail);
        }
        return BackendServer.Reply.ok(b.build());
    }
}
