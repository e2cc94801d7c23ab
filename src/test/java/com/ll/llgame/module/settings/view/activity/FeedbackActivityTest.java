package com.ll.llgame.module.settings.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.R;

import app.ad.config.ViewJumpManager;
import app.model.proto.BaseApiResponse;
import app.util.common.prefs.PrefsUtil;
import backend.BackendServer;
import backend.BackendRule;

/** Feedback as the program routes to it: a type and a text are needed, then it is sent and the contact kept. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void typedFeedbackIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewJumpManager.openFeedback(app, "星河传说");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();

        View submit = activity.findViewById(R.id.submit);
        submit.performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());

        RecyclerView types = activity.findViewById(R.id.recycler_view_16);
        types.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 480, 800);
        assertTrue(types.getChildAt(0).getWidth() > 0);
        types.getChildAt(0).performClick();
        assertTrue(activity.getFeedbackTypes().get(0).getSelected());
        submit.performClick();
        assertEquals(activity.getString(R.string.feedback_content_empty_tips), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edit_text1)).setText("下载总是中断");
        ((EditText) activity.findViewById(R.id.edit_text2)).setText("13812345678");
        submit.performClick();
        BackendRule.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.feedback_submit_suc), ShadowToast.getTextOfLatestToast());
        assertEquals("13812345678", PrefsUtil.getString("key_feedback_contact", ""));
    }

    @Test
    public void aRefusedFeedbackOnAGameIsKeptAsTheTypedText() throws Exception {
        rule.backend.register(1545, (request, store) -> BackendServer.Reply.ok(BaseApiResponse.newBuilder().setResult(1).build()));
        Application app = RuntimeEnvironment.getApplication();
        ViewJumpManager.openFeedback(app, "星河传说");
        Intent intent = shadowOf(app).getNextStartedActivity();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        activity.getFeedbackTypes().get(0).setSelected(true);
        ((EditText) activity.findViewById(R.id.edit_text1)).setText("下载总是中断");
        activity.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> activity.getString(R.string.feedback_submit_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.feedback_submit_failed), ShadowToast.getTextOfLatestToast());

        // reopened, the page shows the text as typed, without the game's tag that sending adds
        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        assertEquals("下载总是中断", ((EditText) again.findViewById(R.id.edit_text1)).getText().toString());
    }
}
