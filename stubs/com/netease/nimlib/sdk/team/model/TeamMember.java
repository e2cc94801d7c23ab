// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;
import java.util.Map;

public class TeamMember implements Serializable {
    private final String tid;
    private final String account;
    private final TeamMemberType type;
    private final Map<String, Object> extension;

    public TeamMember(String tid, String account, TeamMemberType type, Map<String, Object> extension) {
        this.tid = tid;
        this.account = account;
        this.type = type;
        this.extension = extension;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public TeamMemberType getType() {
        return type;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
