package loader;

import android.content.Context;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.game.box.ui.paging.PageLoader;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemInfo;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.proto.game.VoucherRecordRes;
import app.request.GameSupportApi;
import core.app.shared.module.voucher.data.VoucherConsumeRecord;

/**
 * The pages of the user's Guobi card consume records (VoucherRecordActivity): each record is a
 * VoucherConsumeRecord row (view type 3 of VoucherAdapter).
 */
public class VoucherRecordDataLoader extends PageLoader<ListItemBase> {
    public final Context context;
    public final VoucherData voucherData;

    public VoucherRecordDataLoader(Context context, VoucherData voucherData) {
        this.context = context;
        this.voucherData = voucherData;
    }

    @Override
    public void loadFirst(int count, ListCallback<ListItemBase> callback) {
        load(0, count, callback);
    }

    @Override
    public void loadRange(int count, int start, ListCallback<ListItemBase> callback) {
        load(start, count, callback);
    }

    private void load(int start, int count, final ListCallback<ListItemBase> callback) {
        boolean sent = GameSupportApi.requestConsumeRecords(start, count, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof VoucherRecordRes) || ((VoucherRecordRes) result.data).getResult() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> items = new ArrayList<>();
                for (ItemInfo info : ((VoucherRecordRes) result.data).getRecordsList()) {
                    items.add(new VoucherConsumeRecord(info));
                }
                callback.onSuccess(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }
        });
        if (!sent) {
            callback.onFail();
        }
    }
}
