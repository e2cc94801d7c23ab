package app.main.base.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.proto.BaseApiResponse;
import app.model.proto.FeedBackType;
import backend.BackendRule;

/** Feedback reaches the backend stand-in: taken when it has text, refused (result 1) when empty. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackApiTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static int send(String content) throws InterruptedException {
        AtomicReference<NetworkResult> answer = new AtomicReference<>();
        NetworkCallback callback = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                answer.set(result);
            }

            @Override
            public void onFailure(NetworkResult result) {
                answer.set(result);
            }

            @Override
            public void onProgress(int current, int total) {
            }
        };
        assertTrue(FeedbackApi.send(FeedBackType.XXFeedBackTypeFunction, content, "13812345678", 1,
                Collections.emptyList(), callback));
        BackendRule.await(() -> answer.get() != null);
        assertNotNull(answer.get());
        assertEquals(NetworkResult.CODE_SUCCESS, answer.get().code);
        return ((BaseApiResponse) answer.get().data).getResult();
    }

    @Test
    public void feedbackWithTextIsTakenEmptyIsRefused() throws Exception {
        assertEquals(0, send("下载到一半会停"));
        assertEquals(1, send("   "));
    }
}
