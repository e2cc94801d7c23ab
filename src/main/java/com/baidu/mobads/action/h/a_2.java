/*
 * Builds and dispatches an action report. The action data and an info string are turned into JSON
 * through c, nested under "info" and "actions", and passed through c.a and c.b to give the "data"
 * and "sign" fields of an outer envelope. The envelope's bytes become the body of a request from
 * the f.a_2 builder, which is handed to e_2 together with a callback. The public one-argument a
 * supplies the info from d_2.r().e.
 */
package com.baidu.mobads.action.h;

import android.text.TextUtils;

import com.baidu.mobads.action.c;
import com.baidu.mobads.action.d_2;
import com.baidu.mobads.action.e_2;
import com.baidu.mobads.action.i.f_2;

import org.json.JSONObject;

public class a_2
{
    private static u.b.a.a_2.a_3 ajc$tjp_0;
    
    static {
        ajc$preClinit();
    }
    
    // Builds the AspectJ static join point used for tracing the report call
    private static void ajc$preClinit() {
        final u.b.b.b.b ajc$tjp_0 = new u.b.b.b.b("SourceFile", a_2.class);
        a_2.ajc$tjp_0 = ajc$tjp_0.h("method-execution", ajc$tjp_0.g("", "", "com.baidu.mobads.action.h.a", "com.baidu.mobads.action.e:java.lang.String", "arg0:arg1", "", "void"), 0);
    }
    
    private static void a(final e_2 actionData, final String infoValue) {
        final u.b.a.a_2 joinPoint = u.b.b.b.b.d(a_2.ajc$tjp_0, null, null, actionData, infoValue);
        // Any exception while building the JSON or the request is caught and only passed to f_2.b.
        // The finally block makes the closing join-point call whether or not that happens.
        try {
            final JSONObject info = c.c(infoValue);
            final JSONObject action = c.a(actionData);
            final JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("info", info);
            jsonObject.putOpt("actions", action);
            f_2.a("Action：\n" + action.toString());
            final String data = c.a(jsonObject);
            final String sign = c.b(data);
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.putOpt("", "1.0");
            jsonObject2.putOpt("", d_2.r().h());
            jsonObject2.putOpt("data", data);
            jsonObject2.putOpt("sign", sign);
            // The body is given as bytes, so the builder also adds the JSON Content-Type and
            // Content-Length headers.
            new com.baidu.mobads.action.f.e_2(new com.baidu.mobads.action.f.a_2.a_3().a("https://ocpc.baidu.com/rhine/app/sdk").a(jsonObject2.toString().getBytes()).a()).a(new com.baidu.mobads.action.f.d_2() {
                @Override
                public void a(final com.baidu.mobads.action.f.b httpResponse) {
                    httpResponse.a();
                    // Only a b() of 0 counts as success. For ACTIVATE_APP with an empty hash_imei
                    // in info, a checklist about READ_PHONE_STATE and oaid is passed to f_2.b.
                    if (httpResponse.b() == 0) {
                        final String optString = action.optString("action_type");
                        f_2.a(optString + " 行为上报成功");
                        if ("ACTIVATE_APP".equals(optString) && TextUtils.isEmpty(info.optString("hash_imei"))) {
                            f_2.b("imei为空，检查项：\n1、是否申请READ_PHONE_STATE权限，且申请之后调用百度的权限回调接口。\n2、android10及以上设备，且target sdk版本使用28及以上，请使用oaid。\n3、是否READ_PHONE_STATE权限选择了拒绝。\n");
                        }
                    }
                }
                
                @Override
                public void a(final Throwable t) {
                    f_2.b("上报行为数据时发生错误：" + t.getMessage());
                    com.baidu.mobads.action.h.b.a(t, info, action);
                }
            });
        }
        catch (Exception ex) {
            f_2.b("处理行为数据请求时发生错误：" + ex.getMessage());
        }
        finally {
            h.q.b.c.b.a_2.b().e(joinPoint);
        }
    }
    
    public static void a(final e_2 actionData) {
        a(actionData, d_2.r().e);
    }
}
