package com.ll.llgame.module.recharge_welfare.contract;

import android.app.Activity;

import com.proto.model.GameData;
import com.protocol.data.RechargeProto;

/**
 * The recharge welfare / discount screen of one game (DiscountActivity) and its logic.
 */
public interface DiscountContract {

    interface DiscountView {
        void showLoading();

        void showError();

        void showRechargeInfo(RechargeProto.WelfareInfo rechargeInfo);

        void clearInput();

        Activity getActivity();
    }

    interface DiscountPresenter {
        void setGameData(GameData gameData);

        /** Loads the game's welfare / discount plan. */
        void requestData();

        /** Recharges the amount typed (whole yuan) at the game's discount. */
        void recharge(String money);

        /** Pays the experience price of the game's vouchers. */
        void payExperience();

        /** Leaves a contact to be told of the game's discounts. */
        void submitContact(String contact);
    }
}
