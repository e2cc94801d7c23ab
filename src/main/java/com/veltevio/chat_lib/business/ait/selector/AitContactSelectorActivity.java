/*
 * A screen for choosing a person to mention in a chat. It reads a team id and a robot flag from
 * its intent and builds a list of SelectorItems: type 0 section headers, type 1 robots, type 2
 * team members. Tapping a row returns that row's type and data as the activity result. onCreate's
 * order matters, because readArguments sets the fields loadData reads, and initViews creates the
 * adapter that loadData fills. Members load asynchronously, fetching the team first when no cached
 * copy exists. The list is published through setNewData once loading ends, whether it succeeded or
 * failed.
 */
package com.veltevio.chat_lib.business.ait.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.bottom.BottomPanel;
import com.veltevio.chat_lib.core.AppContext;
import com.veltevio.chat_lib.core.callback.ResultCallback;
import com.veltevio.chat_lib.core.options.DefaultToolbarOptions;
import com.veltevio.chat_lib.business.ait.selector.adapter.AitContactAdapter;
import com.veltevio.chat_lib.business.ait.selector.model.SelectorItem;
import com.veltevio.chat_lib.common.activity.ToolbarOptions;
import com.veltevio.chat_lib.common.activity.UI;
import com.veltevio.chat_lib.common.ui.recyclerview.decoration.DividerItemDecoration;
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
  /**
   * Replaced in loadData, so the list given to the adapter constructor is not the one later
   * published.
   */
  private List<SelectorItem> items;
  private String targetId;
  private boolean showRobots;
  
  /**
   * context must be an Activity, or the cast throws. The result returns to that Activity
   * under request code 16.
   */
  public static void start(Context context, String teamId, boolean showRobots)
  {
    Intent intent = new Intent();
    // Extras are left out when absent, so readArguments falls back to null and false.
    if (teamId != null) {
      intent.putExtra("EXTRA_ID", teamId);
    }
    if (showRobots) {
      intent.putExtra("EXTRA_ROBOT", true);
    }
    intent.setClass(context, AitContactSelectorActivity.class);
    ((Activity)context).startActivityForResult(intent, BottomPanel.REQUEST_AIT);
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.nim_team_member_list_layout);
    readArguments();
    initViews();
    loadData();
  }
  
  private void initViews()
  {
    RecyclerView recyclerView = findViewById(R.id.member_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    setupRecyclerView(recyclerView);
    ToolbarOptions toolbarOptions = new DefaultToolbarOptions();
    toolbarOptions.title = "\u9009\u62e9\u63d0\u9192\u7684\u4eba";
    setToolBar(R.id.toolbar, toolbarOptions);
  }
  
  private void setupRecyclerView(RecyclerView recyclerView)
  {
    items = new ArrayList<>();
    adapter = new AitContactAdapter(recyclerView, items);
    recyclerView.setAdapter(adapter);
    List<Integer> excludedViewTypes = new ArrayList<>(1);
    // View type 0 is a section header, so headers are drawn without dividers.
    excludedViewTypes.add(0);
    recyclerView.addItemDecoration(new AitContactDecoration(this, DividerItemDecoration.VERTICAL_LIST, excludedViewTypes));
    recyclerView.addOnItemTouchListener(new OnItemClickListener<AitContactAdapter>()
    {
      @Override
      public void onItemClick(AitContactAdapter clickedAdapter, View view, int position)
      {
        // A tap on any row, headers included, ends the screen; a header yields type 0 and no
        // "data" extra.
        SelectorItem item = (SelectorItem)clickedAdapter.getItem(position);
        Intent result = new Intent();
        result.putExtra("type", item.getType());
        if (item.getType() == 2) {
          result.putExtra("data", (TeamMember)item.getData());
        } else if (item.getType() == 1) {
          result.putExtra("data", (NimRobotInfo)item.getData());
        }
        AitContactSelectorActivity.this.setResult(Activity.RESULT_OK, result);
        AitContactSelectorActivity.this.finish();
      }
    });
  }
  
  private void readArguments()
  {
    Intent intent = getIntent();
    targetId = intent.getStringExtra("EXTRA_ID");
    showRobots = intent.getBooleanExtra("EXTRA_ROBOT", false);
  }
  
  private void loadData()
  {
    // A fresh list: robots are added first, then members, so the robot section always comes before
    // the member section.
    items = new ArrayList<>();
    if (showRobots) {
      loadRobots();
    }
    // With no team id, the list is published at once, holding only robots, if any were loaded.
    if (targetId != null) {
      loadTeam();
    } else {
      adapter.setNewData(items);
    }
  }
  
  private void loadRobots()
  {
    List<NimRobotInfo> robots = AppContext.getRobotInfoProvider().getAllRobots();
    if ((robots != null) && (!robots.isEmpty()))
    {
      // items is empty here, so inserting at index 0 just puts the header ahead of the robot rows.
      items.add(0, new SelectorItem(0, "\u673a\u5668\u4eba"));
      Iterator<NimRobotInfo> robotIterator = robots.iterator();
      while (robotIterator.hasNext()) {
        items.add(new SelectorItem(1, robotIterator.next()));
      }
    }
  }
  
  private void loadTeam()
  {
    Team team = AppContext.getTeamProvider().getTeamById(targetId);
    if (team != null)
    {
      loadTeamMembers(team);
    }
    else
    {
      // No cached team, so it is fetched; on failure, only the robots already collected are shown.
      AppContext.getTeamProvider().fetchTeamById(targetId, new ResultCallback<Team>()
      {
        @Override
        public void onResult(boolean success, Team result, int code)
        {
          if ((success) && (result != null)) {
            AitContactSelectorActivity.this.loadTeamMembers(result);
          } else {
            adapter.setNewData(items);
          }
        }
      });
    }
  }
  
  private void loadTeamMembers(Team team)
  {
    // Members are fetched by targetId; the team argument is not read.
    AppContext.getTeamProvider().fetchTeamMemberList(targetId, new ResultCallback<List<TeamMember>>()
    {
      @Override
      public void onResult(boolean success, List<TeamMember> members, int code)
      {
        if ((success) && (members != null) && (!members.isEmpty()))
        {
          // The current user cannot be mentioned, so drop them from the list.
          TeamMember selfMember = null;
          Iterator<TeamMember> iterator = members.iterator();
          while (iterator.hasNext()) {
            TeamMember member = iterator.next();
            // Only the first member whose account equals the current account is removed.
            if (member.getAccount().equals(AppContext.getAccount()))
            {
              selfMember = member;
              break;
            }
          }
          if (selfMember != null) {
            members.remove(selfMember);
          }
          // If the current user was the only member, no member header is added.
          if (!members.isEmpty())
          {
            items.add(new SelectorItem(0, "\u7fa4\u6210\u5458"));
            Iterator<TeamMember> memberIterator = members.iterator();
            while (memberIterator.hasNext()) {
              items.add(new SelectorItem(2, memberIterator.next()));
            }
          }
        }
        // Runs on both success and failure. For example, after a failed fetch with robots enabled,
        // the list shows only the robot header and robot rows.
        adapter.setNewData(items);
      }
    });
  }
}
