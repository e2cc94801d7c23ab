/*
 * Holds integer Android resource identifiers for the dimension values used by the umcsdk screens.
 * Each one is a public static final constant that callers read directly, and the class has no
 * state or behaviour beyond them.
 */
package cm.pass.sdk;

public final class R$dimen
{
    /**
     * Each value is an id, not a size: turning it into pixels needs a Resources lookup such as
     * getDimensionPixelSize.
     */
    public static final int umcsdk_btn_height = 2131100236;
    public static final int umcsdk_capaids_margin = 2131100237;
    public static final int umcsdk_dimen_eight = 2131100238;
    public static final int umcsdk_dimen_fifteen = 2131100239;
    public static final int umcsdk_dimen_ten = 2131100240;
    public static final int umcsdk_dimen_twenty = 2131100241;
    public static final int umcsdk_font_eighteen = 2131100242;
    public static final int umcsdk_font_eleven = 2131100243;
    public static final int umcsdk_font_fourteen = 2131100244;
    public static final int umcsdk_font_seventeen = 2131100245;
    public static final int umcsdk_font_sixteen = 2131100246;
    public static final int umcsdk_font_ten = 2131100247;
    public static final int umcsdk_font_thirteen = 2131100248;
    public static final int umcsdk_font_twenteen = 2131100249;
    public static final int umcsdk_loginbtn_left = 2131100250;
    public static final int umcsdk_loginbtn_margin = 2131100251;
    public static final int umcsdk_min_width = 2131100252;
    public static final int umcsdk_mobilelogo_margin = 2131100253;
    public static final int umcsdk_padding_account = 2131100254;
    public static final int umcsdk_padding_container = 2131100255;
    public static final int umcsdk_server_checkbox_size = 2131100256;
    public static final int umcsdk_server_clause_margin = 2131100257;
    public static final int umcsdk_smscode_login_margin = 2131100258;
    public static final int umcsdk_smscode_margin = 2131100259;
    public static final int umcsdk_title_height = 2131100260;
    public static final int umcsdk_version_margin = 2131100261;
    
    /**
     * The public constructor only calls super; an instance carries no state, as every member is
     * static.
     */
    public R$dimen() {
        super();
    }
}
