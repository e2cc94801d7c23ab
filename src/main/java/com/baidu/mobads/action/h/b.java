/*
 * Builds an error report for a failed action report. It makes an inner object from the code 1001,
 * the throwable's stack-trace text and the action JSON, places it beside the info JSON, and wraps
 * the result like the action report into an envelope whose "data" and "sign" come from c.a and
 * c.b. Failures here are only passed to f_2.d, and neither callback calls back into this method,
 * so errors do not loop.
 */
package com.baidu.mobads.action.h;

import com.baidu.mobads.action.c;
import com.baidu.mobads.action.d_2;
import com.baidu.mobads.action.f.e_2;
import com.baidu.mobads.action.i.f_2;

import org.json.JSONObject;

public class b
{
    private static u.b.a.a_2.a_3 ajc$tjp_0;
    
    static {
        ajc$preClinit();
    }
    
    // Builds the AspectJ static join point used for tracing the error report
    private static void ajc$preClinit() {
        final u.b.b.b.b ajc$tjp_0 = new u.b.b.b.b("SourceFile", b.class);
        b.ajc$tjp_0 = ajc$tjp_0.h("method-execution", ajc$tjp_0.g("9", "", "com.baidu.mobads.action.h.b", "java.lang.Throwable:org.json.JSONObject:org.json.JSONObject", "arg0:arg1:arg2", "", "void"), 0);
    }
    
    public static void a(final Throwable t, final JSONObject jsonObject, final JSONObject jsonObject2) {
        // Unlike h.a_2, the join point is built with an empty argument array, and the hook runs
        // before the work with no finally.
        final u.b.a.a_2 joinPoint = u.b.b.b.b.e(b.ajc$tjp_0, null, null, new Object[0]);
        h.q.b.c.b.a_2.b().d(joinPoint);
        try {
            final JSONObject jsonObject3 = new JSONObject();
            jsonObject3.put("", 1001);
            jsonObject3.put("", a(t.getStackTrace()));
            jsonObject3.put("", jsonObject2);
            final JSONObject jsonObject4 = new JSONObject();
            jsonObject4.putOpt("info", jsonObject);
            jsonObject4.putOpt("", jsonObject3);
            f_2.a("Action：\n" + jsonObject2.toString());
            final String data = c.a(jsonObject4);
            final String sign = c.b(data);
            final JSONObject jsonObject5 = new JSONObject();
            jsonObject5.putOpt("", "1.0");
            jsonObject5.putOpt("", d_2.r().h());
            jsonObject5.putOpt("data", data);
            jsonObject5.putOpt("sign", sign);
            new e_2(new com.baidu.mobads.action.f.a_2.a_3().a("").a(jsonObject5.toString().getBytes()).a()).a(new com.baidu.mobads.action.f.d_2() {
                @Override
                public void a(final com.baidu.mobads.action.f.b httpResponse) {
                    httpResponse.a();
                }
                
                @Override
                public void a(final Throwable t) {
                    f_2.d("LogService send error log request encounter error: " + t.getMessage());
                }
            });
        }
        catch (Exception ex) {
            f_2.d("LogService proceed error log request data encounter error" + ex);
        }
    }
    
    /**
     * Appends each frame's toString followed by a newline, so two frames give "frameA\nframeB\n".
     * Both a null array and an empty array give an empty string.
     */
    private static String a(final StackTraceElement[] array) {
        if (array == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (int length = array.length, i = 0; i < length; ++i) {
            sb.append(array[i].toString());
            sb.append("\n");
        }
        return sb.toString();
    }
}
