/*
 * Row view for one report item, showing its icon and text. Clicking it opens the app named by the
 * item and reports a stat event tagged with the app name and package name.
 */
package com.ll.llgame.module.game.view.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevio.stat.report.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.core.account.AccountNavigator;
import com.ll.llgame.module.game.model.GameReportItem;

public class GameDetailReportHolder extends FrameLayout {

    private Context context;

    private ImageView imageView;
    private TextView textView;

    /**
     * Only the (Context, AttributeSet) constructor is declared, which is the one layout inflation
     * calls.
     */
    public GameDetailReportHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.holder_game_detail_report, this);
        imageView = (ImageView) findViewById(R.id.iv_holder_game_detail_report);
        textView = (TextView) findViewById(R.id.tv_holder_game_detail_report);
    }

    public void setData(final GameReportItem item) {

        // The item's icon is used as a drawable resource id.
        imageView.setImageResource(item.getIcon());
        textView.setText(item.getText());

        // Each setData replaces the previous click listener, so a click always uses the most
        // recently set item.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountNavigator.openApp(item.getAppName());
                // The stat is reported after the open call, with the item's app name and package
                // name as parameters.
                StatReporter.getInstance().getStats()
                        .addParam("appName", item.getAppName())
                        .addParam("pkgName", item.getPkgName())
                        .report(1702);
            }
        });
    }
}
