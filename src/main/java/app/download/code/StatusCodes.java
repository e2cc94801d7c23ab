package app.download.code;

/**
 * Every field holds the number in its own name. The fields are static but not final, so any code
 * can reassign them, and they cannot be used as switch case labels.
 */
public class StatusCodes {
    public static int CODE_2273 = 2273;
    public static int CODE_2274 = 2274;
    public static int CODE_3115 = 3115;
    public static int CODE_3116 = 3116;
    public static int CODE_3117 = 3117;
    public static int CODE_3118 = 3118;
    public static int CODE_3119 = 3119;
    public static int CODE_3120 = 3120;
    public static int CODE_3121 = 3121;
    public static int CODE_3122 = 3122;
    public static int CODE_3123 = 3123;
    public static int CODE_3124 = 3124;
    public static int CODE_3125 = 3125;
    public static int CODE_3126 = 3126;
    public static int CODE_3127 = 3127;
    public static int CODE_3128 = 3128;
    public static int CODE_3129 = 3129;
    public static int CODE_3130 = 3130;
    public static int CODE_3131 = 3131;
    public static int CODE_3132 = 3132;
    public static int CODE_3133 = 3133;
    public static int CODE_3134 = 3134;
    public static int CODE_1055 = 1055;
    public static int CODE_1056 = 1056;
    public static int CODE_1057 = 1057;
    public static int CODE_1058 = 1058;
    public static int CODE_1190 = 1190;
    public static int CODE_1191 = 1191;
    public static int CODE_2230 = 2230;
    public static int CODE_2231 = 2231;
    public static int CODE_2232 = 2232;
    public static int CODE_2237 = 2237;
    public static int CODE_2191 = 2191;
    public static int CODE_1887 = 1887;
    public static int CODE_1888 = 1888;
    public static int CODE_1892 = 1892;
    public static int CODE_1893 = 1893;
    public static int CODE_2072 = 2072;
    public static int CODE_1624 = 1624;
    public static int CODE_1625 = 1625;
    public static int CODE_1626 = 1626;
    public static int CODE_2890 = 2890;
    public static int CODE_2891 = 2891;
    public static int CODE_2892 = 2892;
    public static int CODE_2893 = 2893;
    public static int CODE_2979 = 2979;
    public static int CODE_1894 = 1894;
    public static int CODE_1895 = 1895;
    public static int CODE_1896 = 1896;
    public static int CODE_1897 = 1897;
    public static int CODE_2270 = 2270;
    public static int CODE_2271 = 2271;
}
