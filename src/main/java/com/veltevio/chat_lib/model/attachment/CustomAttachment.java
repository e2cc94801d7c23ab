package com.veltevio.chat_lib.model.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the chat's custom message payloads. A payload is its public fields; toJson writes the
 * plain ones (texts, numbers, flags) with the payload type, leaving out the transient ones
 * (pictures, messages, state kept on this device).
 */
public abstract class CustomAttachment implements MsgAttachment {

    /** The payload type the receiver reads first. */
    public abstract int getAttachmentType();

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            for (Field field : getClass().getFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod)) {
                    continue;
                }
                Object value = field.get(this);
                if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
                    data.put(field.getName(), value);
                }
            }
            JSONObject json = new JSONObject();
            json.put("type", getAttachmentType());
            json.put("data", data);
            return json.toString();
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
