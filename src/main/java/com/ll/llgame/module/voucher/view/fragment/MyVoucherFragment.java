package com.ll.llgame.module.voucher.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.game.box.ui.paging.PageLoader;
import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter;
import com.ll.llgame.view.widget.recycler.RecyclerPage;

import app.voucher.list.VoucherDataPresenter;

/**
 * The user's usable vouchers (tab "代金券" of MyVoucherActivity), page by page, with the fund
 * entrances above them (VoucherDataPresenter, channel 0).
 */
public class MyVoucherFragment extends Fragment {
    /** The kind of voucher the tab lists (VoucherInfo.voucherType): 1 vouchers, 2 balance cards. */
    public int voucherType = 1;
    public final VoucherDataPresenter presenter = new VoucherDataPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return new RecyclerPage.Builder<ListItemBase>(requireContext(), new PageLoader<ListItemBase>() {
            @Override
            public void loadFirst(int count, ListCallback<ListItemBase> callback) {
                presenter.loadGames(0, 0, voucherType, callback);
            }

            @Override
            public void loadRange(int count, int start, ListCallback<ListItemBase> callback) {
                presenter.loadGames(start, 0, voucherType, callback);
            }
        }, VoucherAdapter.class).build();
    }
}
