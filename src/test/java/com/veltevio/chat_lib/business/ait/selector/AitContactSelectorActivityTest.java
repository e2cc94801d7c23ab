package com.veltevio.chat_lib.business.ait.selector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.local.LocalNim;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.ait.selector.adapter.AitContactAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The @-contact selector: the team's members less the user, and the picked member as the result. */
@RunWith(RobolectricTestRunner.class)
public class AitContactSelectorActivityTest {

    @Test
    public void listsTheOtherMembersAndReturnsThePickedOne() {
        LocalNim.getInstance().setAccount("me");
        LocalNim.getInstance().addTeam(new Team("9001", "群"), Arrays.asList(
                new TeamMember("9001", "me", TeamMemberType.Normal, null),
                new TeamMember("9001", "ann", TeamMemberType.Normal, null),
                new TeamMember("9001", "bob", TeamMemberType.Manager, null)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AitContactSelectorActivity.class);
        intent.putExtra("EXTRA_ID", "9001");
        AitContactSelectorActivity activity = Robolectric.buildActivity(AitContactSelectorActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.member_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AitContactAdapter adapter = (AitContactAdapter) list.getAdapter();
        // A section title, then the two other members (the user is left out).
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));

        View row = list.getChildAt(2);
        float x = row.getLeft() + 10;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("type", 0));
        assertEquals("bob", ((TeamMember) result.getSerializableExtra("data")).getAccount());
    }

    @Test
    public void anUnknownTeamGivesAnEmptyList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AitContactSelectorActivity.class);
        intent.putExtra("EXTRA_ID", "no-such-team");
        AitContactSelectorActivity activity = Robolectric.buildActivity(AitContactSelectorActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.member_list);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
