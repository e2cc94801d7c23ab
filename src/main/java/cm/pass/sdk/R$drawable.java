/*
 * Holds integer Android resource identifiers for the drawables used by the umcsdk screens, as
 * public static final constants read directly by callers.
 */
package cm.pass.sdk;

public final class R$drawable
{
    /**
     * dialog_loading and loading lack the umcsdk_ prefix that every other id here shares.
     */
    public static final int dialog_loading = 2131165635;
    public static final int loading = 2131166020;
    public static final int umcsdk_check_image = 2131166370;
    public static final int umcsdk_exception_bg = 2131166371;
    public static final int umcsdk_exception_icon = 2131166372;
    public static final int umcsdk_get_smscode_btn_bg = 2131166373;
    public static final int umcsdk_load_complete_w = 2131166374;
    public static final int umcsdk_load_dot_white = 2131166375;
    public static final int umcsdk_login_btn_bg = 2131166376;
    public static final int umcsdk_login_btn_normal = 2131166377;
    public static final int umcsdk_login_btn_press = 2131166378;
    public static final int umcsdk_login_btn_unable = 2131166379;
    public static final int umcsdk_mobile_logo = 2131166380;
    public static final int umcsdk_return_bg = 2131166381;
    public static final int umcsdk_shape_input = 2131166382;
    public static final int umcsdk_sms_normal = 2131166383;
    public static final int umcsdk_sms_press = 2131166384;
    public static final int umcsdk_sms_unable = 2131166385;
    public static final int umcsdk_toast_bg = 2131166386;
    public static final int umcsdk_uncheck_image = 2131166387;
    
    /**
     * The constructor only calls super; instances hold nothing, since all members are static.
     */
    public R$drawable() {
        super();
    }
}
