/*
 * Part of the stand-in for the game store's backend (see BackendServer): the message centre's
 * requests the client frames under code 1527 (com.game.box.api.MessageApi: a MessageRequest of a
 * type, 0 notices, 3 interactions, 4 likes, and an action: 1 list a page, 2 the ids were read,
 * 3 all of the type were read). The messages are kept in Store.messages.
 */
package backend;

import com.core.proto.MessageItem;
import com.core.proto.MessageList;
import com.core.proto.MessageRequest;
import com.core.proto.MessageResponse;
import com.core.proto.MessageSender;
import com.core.proto.MessageTarget;
import com.core.proto.MessageObject;

import app.model.Jump;
import app.model.Notice;

import java.util.ArrayList;
import java.util.List;

final class MessageHandler implements Handler {
    static final int CODE = 1527;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        MessageRequest req = MessageRequest.parseFrom(request.body);
        synchronized (store.messages) {
            if (store.messages.isEmpty()) {
                seed(store);
            }
            List<MessageItem> list = store.messages.computeIfAbsent(req.getType(), t -> new ArrayList<>());
            MessageResponse.Builder rsp = MessageResponse.newBuilder().setCode(0);
            if (req.getAction() == 1) {
                int from = Math.min(Math.max(req.getStart(), 0), list.size());
                int to = Math.min(from + Math.max(req.getCount(), 0), list.size());
                rsp.setList(MessageList.newBuilder().setCount(to - from).addAllItems(list.subList(from, to)));
            } else if (req.getAction() == 2 || req.getAction() == 3) {
                for (int i = 0; i < list.size(); i++) {
                    if (req.getAction() == 3 || req.getIdsList().contains(list.get(i).getMsgId())) {
                        list.set(i, list.get(i).toBuilder().setIsRead(true).build());
                    }
                }
            } else {
                rsp.setCode(1).setErrMsg("unknown action " + req.getAction());
            }
            return BackendServer.Reply.ok(rsp.build());
        }
    }

    private static void seed(Store store) {
        long now = System.currentTimeMillis() / 1000;
        List<MessageItem> notices = new ArrayList<>();
        notices.add(MessageItem.newBuilder().setMsgId(1).setTime(now - 3600)
                .setJump(Jump.newBuilder().setType(30))
                .setNotice(Notice.newBuilder().setTitle("系统维护通知").setSubtitle("官方")
                        .setContent("今晚 2:00-4:00 停服维护")).build());
        notices.add(MessageItem.newBuilder().setMsgId(2).setIsRead(true).setTime(now - 86400)
                .setJump(Jump.newBuilder().setType(29))
                .setNotice(Notice.newBuilder().setTitle("新活动上线").setContent("签到领代金券")).build());
        store.messages.put(0, notices);
        List<MessageItem> interactions = new ArrayList<>();
        interactions.add(MessageItem.newBuilder().setMsgId(11).setTime(now - 600)
                .setJump(Jump.newBuilder().setType(30))
                .setSender(MessageSender.newBuilder().setName("小七"))
                .setTarget(MessageTarget.newBuilder().setContent("说得对").setName("攻略讨论")
                        .setObject(MessageObject.newBuilder().setType(1).setTitle("新手攻略")
                                .setContent("开局先做主线"))).build());
        store.messages.put(3, interactions);
        List<MessageItem> likes = new ArrayList<>();
        likes.add(MessageItem.newBuilder().setMsgId(21).setTime(now - 120)
                .setJump(Jump.newBuilder().setType(30))
                .setNotice(Notice.newBuilder().setTitle("小七赞了你的帖子").setContent("新手攻略")).build());
        store.messages.put(4, likes);
    }
}
