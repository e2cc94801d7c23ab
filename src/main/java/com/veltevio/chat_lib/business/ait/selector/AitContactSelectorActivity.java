package com.veltevio.chat_lib.business.ait.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.core.AppContext;
import com.veltevio.chat_lib.core.callback.ResultCallback;
import com.veltevio.chat_lib.core.options.DefaultToolbarOptions;
import com.veltevio.chat_lib.business.ait.selector.adapter.AitContactAdapter;
import com.veltevio.chat_lib.business.ait.selector.model.SelectorItem;
import com.veltevio.chat_lib.common.activity.ToolbarOptions;
import com.veltevio.chat_lib.common.activity.UI;
import com.veltevio.chat_lib.common.ui.recyclerview.listener.OnItemClickListener;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AitContactSelectorActivity
  extends UI
{
  private AitContactAdapter adapter;
  private List<SelectorItem> items;
  private String targetId;
  private boolean showRobots;
  
  /**
   * paramContext must be an Activity, or the cast throws. The result returns to that Activity
   * under request code 16.
   */
  public static void start(Context paramContext, String paramString, boolean paramBoolean)
  {
    Intent localIntent = new Intent();
    // A null id leaves EXTRA_ID absent, so no team is loaded. A false flag leaves EXTRA_ROBOT
    // absent, which readArguments reads as false.
    if (paramString != null) {
      localIntent.putExtra("EXTRA_ID", paramString);
    }
    if (paramBoolean) {
      localIntent.putExtra("EXTRA_ROBOT", true);
    }
    localIntent.setClass(paramContext, AitContactSelectorActivity.class);
    ((Activity)paramContext).startActivityForResult(localIntent, 16);
  }
  
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.nim_team_member_list_layout);
    // targetId and the adapter must both exist before loadData, which reads the one and calls
    // setNewData on the other.
    readArguments();
    initViews();
    loadData();
  }
  
  private void initViews()
  {
    RecyclerView localRecyclerView = (RecyclerView)findViewById(R.id.member_list);
    localRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    setupRecyclerView(localRecyclerView);
    ToolbarOptions localToolbarOptions = new DefaultToolbarOptions();
    localToolbarOptions.title = "\u9009\u62e9\u63d0\u9192\u7684\u4eba";
    setToolBar(R.id.toolbar, localToolbarOptions);
  }
  
  private void setupRecyclerView(RecyclerView paramRecyclerView)
  {
    items = (ArrayList)new ArrayList();
    adapter = new AitContactAdapter(paramRecyclerView, items);
    paramRecyclerView.setAdapter(adapter);
    List<Integer> localObject = new ArrayList<>(1);
    // View type 0 marks section headers, which get no divider.
    localObject.add(Integer.valueOf(0));
    paramRecyclerView.addItemDecoration(new AitContactDecoration(this, 1, localObject));
    paramRecyclerView.addOnItemTouchListener(new OnItemClickListener<AitContactAdapter>()
    {
      @Override
      public void onItemClick(AitContactAdapter paramAnonymousAitContactAdapter, View paramAnonymousView, int paramAnonymousInt)
      {
        SelectorItem localSelectorItem = (SelectorItem)paramAnonymousAitContactAdapter.getItem(paramAnonymousInt);
        Intent localIntent = new Intent();
        // Type 2 carries a TeamMember and type 1 a NimRobotInfo. A header (type 0) returns only
        // the type.
        localIntent.putExtra("type", localSelectorItem.getType());
        if (localSelectorItem.getType() == 2) {
          localIntent.putExtra("data", (TeamMember)localSelectorItem.getData());
        } else if (localSelectorItem.getType() == 1) {
          localIntent.putExtra("data", (NimRobotInfo)localSelectorItem.getData());
        }
        // -1 is Activity.RESULT_OK.
        AitContactSelectorActivity.this.setResult(-1, localIntent);
        AitContactSelectorActivity.this.finish();
      }
    });
  }
  
  private void readArguments()
  {
    Intent localIntent = getIntent();
    targetId = localIntent.getStringExtra("EXTRA_ID");
    showRobots = localIntent.getBooleanExtra("EXTRA_ROBOT", false);
  }
  
  private void loadData()
  {
    // Replaces the list handed to the adapter in setupRecyclerView. The new list is shown once
    // setNewData runs.
    items = new ArrayList<>();
    // Robots load first, so their section always comes before team members.
    if (showRobots) {
      loadRobots();
    }
    // With a team id, setNewData is left to the asynchronous team callbacks, and every path there
    // ends in it.
    if (targetId != null) {
      loadTeam();
    } else {
      adapter.setNewData(items);
    }
  }
  
  private void loadRobots()
  {
    List<NimRobotInfo> localList = AppContext.getRobotInfoProvider().getAllRobots();
    if ((localList != null) && (!localList.isEmpty()))
    {
      // items is still empty here, so index 0 is the same as appending. The header is added only
      // when at least one robot exists.
      items.add(0, new SelectorItem(0, "\u673a\u5668\u4eba"));
      Iterator<NimRobotInfo> localIterator = localList.iterator();
      while (localIterator.hasNext()) {
        items.add(new SelectorItem(1, localIterator.next()));
      }
    }
  }
  
  private void loadTeam()
  {
    // A team already known locally skips the fetch.
    Team localTeam = AppContext.getTeamProvider().getTeamById(targetId);
    if (localTeam != null)
    {
      loadTeamMembers(localTeam);
    }
    else
    {
      AppContext.getTeamProvider().fetchTeamById(targetId, new ResultCallback<Team>()
      {
        @Override
        public void onResult(boolean paramAnonymousBoolean, Team paramAnonymousTeam, int paramAnonymousInt)
        {
          if ((paramAnonymousBoolean) && (paramAnonymousTeam != null)) {
            AitContactSelectorActivity.this.loadTeamMembers(paramAnonymousTeam);
          } else {
            // If the fetch fails, any robots already collected are still shown.
            adapter.setNewData(items);
          }
        }
      });
    }
  }
  
  private void loadTeamMembers(Team paramTeam)
  {
    AppContext.getTeamProvider().fetchTeamMemberList(targetId, new ResultCallback<List<TeamMember>>()
    {
      @Override
      public void onResult(boolean paramAnonymousBoolean, List<TeamMember> paramAnonymousList, int paramAnonymousInt)
      {
        if ((paramAnonymousBoolean) && (paramAnonymousList != null) && (!paramAnonymousList.isEmpty()))
        {
          // The current user cannot be mentioned, so drop them from the list.
          TeamMember selfMember = null;
          // Only the first member whose account matches is removed, and it is removed from the
          // list handed to this callback.
          Iterator<TeamMember> localIterator = paramAnonymousList.iterator();
          while (localIterator.hasNext()) {
            TeamMember localTeamMember = localIterator.next();
            // Every member's getAccount must be non-null.
            if (localTeamMember.getAccount().equals(AppContext.getAccount()))
            {
              selfMember = localTeamMember;
              break;
            }
          }
          if (selfMember != null) {
            paramAnonymousList.remove(selfMember);
          }
          // The header is added only if members remain. A team containing just the current user
          // shows no member section.
          if (!paramAnonymousList.isEmpty())
          {
            items.add(new SelectorItem(0, "\u7fa4\u6210\u5458"));
            Iterator<TeamMember> memberIterator = paramAnonymousList.iterator();
            while (memberIterator.hasNext()) {
              items.add(new SelectorItem(2, memberIterator.next()));
            }
          }
        }
        // This also runs on failure and on an empty list, so the adapter always receives the
        // items.
        adapter.setNewData(items);
      }
    });
  }
}
