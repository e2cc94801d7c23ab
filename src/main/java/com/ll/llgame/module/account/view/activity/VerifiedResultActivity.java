/*
 * Shows the signed-in user's stored verification details on a titled screen. onCreate inflates the
 * binding and sets it as the content before calling init. init wires the title bar's back arrow to
 * onBackPressed, then fills in the title and the two text views through bindUserInfo.
 */
package com.ll.llgame.module.account.view.activity;

import android.os.Bundle;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityNameCertifyResultBinding;

import app.ad.config.UserInfoManager;

import kotlin.jvm.internal.Intrinsics;

public final class VerifiedResultActivity extends GPUserBaseActivity {
    /**
     * Assigned in onCreate; init and bindUserInfo throw UninitializedPropertyAccessException if
     * they run while it is still null.
     */
    public ActivityNameCertifyResultBinding binding;

    public static final void onBackClick(VerifiedResultActivity verifiedResultActivity, View view) {
        Intrinsics.checkNotNullParameter(verifiedResultActivity, "this$0");
        verifiedResultActivity.onBackPressed();
    }

    /**
     * Fetches the user info twice, putting getRealId into tv and getRealName into label. Each
     * nested step re-reads binding and throws at the first null level instead of returning
     * quietly.
     */
    public final void bindUserInfo() {
        ActivityNameCertifyResultBinding activityNameCertifyResultBinding = this.binding;
        if (activityNameCertifyResultBinding != null) {
            activityNameCertifyResultBinding.titlebar.setTitle(R.string.verified_title);
            ActivityNameCertifyResultBinding activityNameCertifyResultBinding2 = this.binding;
            if (activityNameCertifyResultBinding2 != null) {
                activityNameCertifyResultBinding2.tv.setText(UserInfoManager.getUserInfo().getRealId());
                ActivityNameCertifyResultBinding activityNameCertifyResultBinding3 = this.binding;
                if (activityNameCertifyResultBinding3 != null) {
                    activityNameCertifyResultBinding3.label.setText(UserInfoManager.getUserInfo().getRealName());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void init() {
        ActivityNameCertifyResultBinding activityNameCertifyResultBinding = this.binding;
        if (activityNameCertifyResultBinding != null) {
            activityNameCertifyResultBinding.titlebar.setLeftImgOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    VerifiedResultActivity.onBackClick(VerifiedResultActivity.this, view);
                }
            });
            bindUserInfo();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityNameCertifyResultBinding inflate = ActivityNameCertifyResultBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(inflate.getRoot());
        // init has to follow the binding assignment because it reads binding straight away.
        init();
    }
}
