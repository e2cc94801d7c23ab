/*
 * Part of the stand-in for the game store's backend (see BackendServer): the try-play task
 * requests the client frames under code 1550 (app.request.TaskApi, a TaskReq). Every game
 * of the store is a try-play task (the first three "selected", the rest "hot games"); each user
 * takes a task (status 1, one claim fewer left) and then claims its reward (status 3, 1.50).
 */
package backend;

import app.model.Data;
import app.model.LiuLiuXTaskProto;
import app.model.TaskItem;
import app.model.TaskOperationType;
import app.proto.game.TaskReq;
import app.proto.model.Reward;

import java.util.LinkedHashMap;
import java.util.Map;

final class TaskHandler implements Handler {
    static final int CODE = 1550;
    static final int TYPE_OPERATION = 1;
    static final int TYPE_LIST = 2;
    static final int TOTAL = 10;
    static final int REWARD = 150;

    /** The status of each task (game id) of each user: 4 not taken, 1 taken, 3 rewarded. */
    private final Map<Long, Map<Long, Integer>> status = new LinkedHashMap<>();
    /** How many times each task was taken, by everybody. */
    private final Map<Long, Integer> taken = new LinkedHashMap<>();

    @Override
    public synchronized BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        TaskReq req = TaskReq.parseFrom(request.body);
        Store.User user = store.user(req.getUin(), req.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
        }
        Map<Long, Integer> mine = status.computeIfAbsent(user.uin, k -> new LinkedHashMap<>());
        if (req.getType() == TYPE_LIST) {
            Data.Builder data = Data.newBuilder();
            int i = 0;
            for (Store.Game game : store.games) {
                TaskItem task = task(game, mine);
                if (i++ < 3) {
                    data.addRecommendTasks(task);
                } else {
                    data.addNormalTasks(task);
                }
            }
            data.setRating(rewarded(mine) * REWARD / 100.0);
            return BackendServer.Reply.ok(LiuLiuXTaskProto.newBuilder().setCode(0).setData(data).build());
        }
        if (req.getType() != TYPE_OPERATION) {
            return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST, "unknown task request type " + req.getType());
        }
        long id = req.getTaskId();
        if (store.game(id) == null) {
            return BackendServer.Reply.ok(LiuLiuXTaskProto.newBuilder().setCode(1999).setMessage("没有这个任务").build());
        }
        int state = mine.getOrDefault(id, 4);
        if (req.getOperationType() == TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask) {
            if (taken.getOrDefault(id, 0) >= TOTAL) {
                return BackendServer.Reply.ok(LiuLiuXTaskProto.newBuilder().setCode(1010).setMessage("任务已领完").build());
            }
            if (state == 4) {
                mine.put(id, 1);
                taken.merge(id, 1, Integer::sum);
            }
            return BackendServer.Reply.ok(LiuLiuXTaskProto.newBuilder().setCode(0).build());
        }
        // the reward of a taken task
        if (state != 1) {
            return BackendServer.Reply.ok(LiuLiuXTaskProto.newBuilder().setCode(1999).setMessage("请先完成任务").build());
        }
        mine.put(id, 3);
        return BackendServer.Reply.ok(LiuLiuXTaskProto.newBuilder().setCode(0)
                .setReward(Reward.newBuilder().setAmount(REWARD).setGameName(store.game(id).name)).build());
    }

    private TaskItem task(Store.Game game, Map<Long, Integer> mine) {
        return TaskItem.newBuilder().setId(game.id).setName("试玩" + game.name).setSoftData(Protos.softData(game))
                .setCoin(REWARD).setTotalNum(TOTAL).setRemainNum(TOTAL - taken.getOrDefault(game.id, 0))
                .setStatus(mine.getOrDefault(game.id, 4)).setUserStatus(mine.getOrDefault(game.id, 4))
                .setExpireTime(System.currentTimeMillis() / 1000 + 7 * 24 * 3600).build();
    }

    private static int rewarded(Map<Long, Integer> mine) {
        int n = 0;
        for (int s : mine.values()) {
            if (s == 3) {
                n++;
            }
        }
        return n;
    }
}
