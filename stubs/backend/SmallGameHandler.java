/*
 * Part of the stand-in for the game store's backend (see BackendServer): the small-game requests,
 * code 1553 (core.app.main.module.smallgame.api.SmallGameApi, a SmallGameReq). Three daily
 * tasks per user (1 play the hot games, 2 share, 3 play the practice game three times); a task
 * done once has its reward ready (status 2), received rewards end it (status 3). The season runs.
 */
package backend;

import app.data.model.Share;
import app.model.ShareInfo;
import app.proto.game.SmallGameReq;
import base.proto.message.Intro;
import base.proto.message.SeasonRankInfo;
import core.proto.data.SmallGameProto;
import core.proto.data.SmallGameTask;
import core.proto.data.TestTalentShareRes;

import java.util.LinkedHashMap;
import java.util.Map;

final class SmallGameHandler implements Handler {
    static final int CODE = 1553;
    static final int PRACTICE_PLAYS = 3;

    /** Per user and task type: {status, finished, remaining rewards}. */
    private final Map<Long, Map<Integer, int[]>> tasks = new LinkedHashMap<>();

    @Override
    public synchronized BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        SmallGameReq req = SmallGameReq.parseFrom(request.body);
        Store.User user = store.user(req.getUin(), req.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
        }
        Map<Integer, int[]> mine = tasks.computeIfAbsent(user.uin, k -> {
            Map<Integer, int[]> m = new LinkedHashMap<>();
            for (int type = 1; type <= 3; type++) {
                m.put(type, new int[]{1, 0, 0});
            }
            return m;
        });
        SmallGameProto.Builder reply = SmallGameProto.newBuilder().setCode(0);
        switch (req.getType()) {
            case 1:
                for (Map.Entry<Integer, int[]> e : mine.entrySet()) {
                    int total = e.getKey() == 3 ? PRACTICE_PLAYS : 1;
                    reply.addTasks(SmallGameTask.newBuilder().setTaskType(e.getKey()).setTitle(title(e.getKey()))
                            .setReward(10).setExplain("每日任务").setStatus(e.getValue()[0]).setTotalCount(total)
                            .setFinishedCount(e.getValue()[1]).setRemainingCount(e.getValue()[2]));
                }
                return BackendServer.Reply.ok(reply.build());
            case 2:
                return BackendServer.Reply.ok(reply.setTestTalentShareRes(TestTalentShareRes.newBuilder()
                        .setShare(Share.newBuilder().setTitle("来玩小游戏").setContent("一起来玩")
                                .setUrl("http://www.example.com/small_game").setShareId("1"))).build());
            case 3: {
                int[] task = mine.get(req.getTaskType());
                if (task == null || task[2] <= 0 && task[0] != 2) {
                    return BackendServer.Reply.ok(reply.setCode(1).setErrMsg("没有可领取的奖励").build());
                }
                task[2] = Math.max(0, task[2] - 1);
                task[0] = task[2] > 0 ? 2 : (req.getTaskType() == 3 && task[1] < PRACTICE_PLAYS ? 1 : 3);
                return BackendServer.Reply.ok(reply.build());
            }
            case 4:
                return BackendServer.Reply.ok(reply.setSeasonRankInfo(SeasonRankInfo.newBuilder()
                        .setIntro(Intro.newBuilder().setTimeDesc("本赛季进行中").setRankUrl(""))
                        .setShareInfo(ShareInfo.newBuilder().setUrl("http://www.example.com/small_game_rank"))).build());
            case 5: {
                int[] task = mine.get(req.getTaskType());
                if (task == null) {
                    return BackendServer.Reply.ok(reply.setCode(1).setErrMsg("没有这个任务").build());
                }
                task[1]++;
                task[2]++;
                task[0] = 2;
                int left = req.getTaskType() == 3 ? Math.max(0, PRACTICE_PLAYS - task[1]) : 0;
                return BackendServer.Reply.ok(reply.setRemainTimes(left).build());
            }
            case 6:
                return BackendServer.Reply.ok(reply.setGameUrl("http://www.example.com/small_game_play").build());
            default:
                return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST, "unknown small-game request type " + req.getType());
        }
    }

    private static String title(int type) {
        return type == 1 ? "玩一款热门新游" : type == 2 ? "分享小游戏" : "练习赛";
    }
}
