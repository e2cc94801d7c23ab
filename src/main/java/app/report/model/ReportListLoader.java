package app.report.model;

import com.chad.library.adapter.base.ListCallback;
import com.data.proto.Report;
import com.data.proto.ReportResponse;
import com.game.box.api.ReportApi;

import java.util.ArrayList;
import java.util.List;

import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import com.game.box.ui.paging.PageLoader;

/**
 * The pages of My reports: the user's reports, newest first, each a ReportData. A refused request
 * or an error answer fails the page.
 */
public final class ReportListLoader extends PageLoader<ReportData> {

    @Override
    public void loadFirst(int count, ListCallback<ReportData> callback) {
        loadRange(count, 0, callback);
    }

    @Override
    public void loadRange(int count, int start, final ListCallback<ReportData> callback) {
        boolean sent = ReportApi.getReports(start, count, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof ReportResponse) || ((ReportResponse) result.data).getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ReportData> items = new ArrayList<>();
                for (Report report : ((ReportResponse) result.data).getItemsList()) {
                    items.add(new ReportData(report));
                }
                callback.onSuccess(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
        if (!sent) {
            callback.onFail();
        }
    }
}
