/*
 * Keeps the list rows for doppelganger games and flips each matching row's installed flag by
 * package name. It then redraws the whole list. markInstalled and markUninstalled scan every row
 * but change only DoppelgangerItem entries whose package name equals the argument, so duplicate
 * rows for one package all change together. Rows come from a single view type, and an optional
 * listener, held until clearUninstallListener drops it, receives uninstall requests.
 */
package com.ll.llgame.module.doppelganger.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.doppelganger.view.holder.HolderDoppelgangerGameItem;

import shared.game.client.feature.doppelganger.model.DoppelgangerItem;
import com.chad.library.adapter.base.entity.ListItemBase;

public class DoppelgangerAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder> {

    /**
     * May be null, either before setUninstallListener is called or after clearUninstallListener;
     * getUninstallListener returns it without a check.
     */
    public OnUninstallRequestListener uninstallListener;

    public OnUninstallRequestListener getUninstallListener() {
        return uninstallListener;
    }

    /**
     * A null name returns early with no redraw. Otherwise the whole list is redrawn even when no
     * row matched, so an unknown package still triggers notifyDataSetChanged.
     */
    public void markInstalled(String packageName) {
        if (packageName == null) {
            return;
        }

        if (getData() != null) {
            for (int i = 0; i < getData().size(); i++) {
                ListItemBase item = getData().get(i);

                if (item instanceof DoppelgangerItem) {
                    DoppelgangerItem doppelgangerItem = (DoppelgangerItem) item;

                    if (packageName.equals(doppelgangerItem.getPackageName())) {
                        doppelgangerItem.setInstalled(true);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Same scan as markInstalled with the flag set to false, and the same null and no-match
     * behaviour.
     */
    public void markUninstalled(String packageName) {
        if (packageName == null) {
            return;
        }

        if (getData() != null) {
            for (int i = 0; i < getData().size(); i++) {
                ListItemBase item = getData().get(i);

                if (item instanceof DoppelgangerItem) {
                    DoppelgangerItem doppelgangerItem = (DoppelgangerItem) item;

                    if (packageName.equals(doppelgangerItem.getPackageName())) {
                        doppelgangerItem.setInstalled(false);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    public void setUninstallListener(OnUninstallRequestListener listener) {
        this.uninstallListener = listener;
    }

    public void clearUninstallListener() {
        uninstallListener = null;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1000 gets a holder, built from the game item layout; any other type
        // returns null here.
        if (viewType == 1000) {
            return new HolderDoppelgangerGameItem(getItemView(R.layout.item_doppelganger_game, parent));
        }

        return null;
    }

    public interface OnUninstallRequestListener {
        void onUninstallRequest(String packageName);
    }
}
