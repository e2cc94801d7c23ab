/*
 * Describes one HTTP request: a method, URL, boolean flag, int value, header map and byte body,
 * all filled from the nested builder a_3. The builder starts with method "POST", flag false, int
 * 3000 and no headers. a(String) sets the URL, a(byte[]) sets the body and adds JSON headers,
 * a(String, String) checks and stores a header, and a() creates the request. The constructor
 * copies the header map, so later header calls on the builder do not reach a request that was
 * already built. The body array reference, however, is shared.
 */
package com.baidu.mobads.action.f;

import java.util.HashMap;
import java.util.Map;

public class a_2
{
    private byte[] e;
    private boolean c;
    private Map<String, String> f;
    private String b_3;
    private int d;
    private String a;
    
    /**
     * Field names do not match across the two classes: the builder's c (the URL) lands in a, and
     * the builder's a (the method) lands in b_3.
     */
    public a_2(a_3 builder) {
        super();
        this.f = new HashMap();
        this.a = a_3.a(builder);
        this.b_3 = a_3.b(builder);
        this.c = a_3.c(builder);
        this.d = a_3.d(builder);
        this.f.putAll(a_3.e(builder));
        this.e = a_3.f(builder);
    }
    
    public byte[] a() {
        return this.e;
    }
    
    /**
     * Returns the method, which is "POST" as the builder sets it.
     */
    public String b() {
        return this.b_3;
    }
    
    public Map<String, String> c() {
        return this.f;
    }
    
    public int d() {
        return this.d;
    }
    
    /**
     * Returns the URL given to a_3.a(String), or null if that was never called.
     */
    public String e() {
        return this.a;
    }
    
    public boolean f() {
        return this.c;
    }
    
    public static class a_3
    {
        private static u.b.a.a_2.a_3 ajc$tjp_0;
        private boolean b_3;
        private byte[] e;
        private Map<String, String> f;
        private String a;
        private int d;
        private String c;
        
        public a_3() {
            super();
            this.a = "POST";
            this.b_3 = false;
            this.d = 3000;
            this.f = new HashMap();
        }
        
        static {
            a_3.ajc$preClinit();
        }
        
        // Builds the AspectJ static join point used when the body is set
        private static void ajc$preClinit() {
            final u.b.b.b.b ajc$tjp_0 = new u.b.b.b.b("SourceFile", a_3.class);
            a_3.ajc$tjp_0 = ajc$tjp_0.h("method-execution", ajc$tjp_0.g("1", "", "com.baidu.mobads.action.f.a$a", "", "arg0", "", "com.baidu.mobads.action.f.a$a"), 0);
        }
        
        public static String b(final a_3 builder) {
            return builder.a;
        }
        
        public static byte[] f(final a_3 builder) {
            return builder.e;
        }
        
        public static Map e(final a_3 builder) {
            return builder.f;
        }
        
        public static int d(final a_3 builder) {
            return builder.d;
        }
        
        public static String a(final a_3 builder) {
            return builder.c;
        }
        
        public static boolean c(final a_3 builder) {
            return builder.b_3;
        }
        
        /**
         * Rejects a null or empty name, and any char at or below 0x1F or at or above 0x7F in the
         * name or value. For example, "X-Id" passes, but a tab or 'é' throws. A repeated name
         * replaces the earlier value.
         */
        public a_3 a(final String name, final String value) {
            if (name == null) {
                throw new IllegalArgumentException("name == null");
            }
            if (name.isEmpty()) {
                throw new IllegalArgumentException("name is empty");
            }
            for (int length = name.length(), i = 0; i < length; ++i) {
                final char char1 = name.charAt(i);
                if (char1 <= '\u001f' || char1 >= '\u007f') {
                    throw new IllegalArgumentException(com.baidu.mobads.action.i.b.a("Unexpected char %#04x at %d in header name: %s", new Object[] { char1, i, name }));
                }
            }
            if (value == null) {
                throw new IllegalArgumentException("value == null");
            }
            for (int length2 = value.length(), j = 0; j < length2; ++j) {
                final char char2 = value.charAt(j);
                if (char2 <= '\u001f' || char2 >= '\u007f') {
                    throw new IllegalArgumentException(com.baidu.mobads.action.i.b.a("Unexpected char %#04x at %d in %s value: %s", new Object[] { char2, j, name, value }));
                }
            }
            this.f.put(name, value);
            return this;
        }
        
        /**
         * Can be called more than once; each call yields a new a_2 with its own copy of the
         * headers.
         */
        public a_2 a() {
            return new a_2(this);
        }
        
        /**
         * The body is stored after the join-point call. A non-null body also sets Content-Type to
         * application/json and Content-Length to its size, so a 12-byte body gives "12". A null
         * body adds no headers, but headers left by an earlier body stay.
         */
        public a_3 a(byte[] body) {
            final u.b.a.a_2 joinPoint = u.b.b.b.b.c(a_3.ajc$tjp_0, this, this, body);
            h.q.b.c.b.a_2.b().f(joinPoint);
            this.e = body;
            if (body != null) {
                this.a("Content-Type", "application/json");
                this.a("Content-Length", String.valueOf(body.length));
            }
            return this;
        }
        
        public a_3 a(final String url) {
            this.c = url;
            return this;
        }
    }
}
