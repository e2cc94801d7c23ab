/*
 * Edits an existing account sale listing. parseIntent decodes a SaleItem from the intent and takes
 * the game's SoftData and GameInfo from its SaleDetail. initPresenter asks the presenter for the
 * stored sale detail, and showSaleInfo fills the form with it. submitSale copies the original
 * SaleDetail, lets fillSaleItem write the form values over it, wraps it back into the SaleItem
 * with modify type 3 and opens the modify verify page.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.text.TextUtils;

import app.ad.config.ViewJumpManager;
import app.common.MoneyFormatter;
import com.xxlib.utils.log.Logger;
import app.model.AppDetail;
import app.proto.model.SaleDetail;
import app.model.SaleItem;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号出售修改页
 */
public final class AccountSaleModifyActivity extends AccountSaleBaseActivity {

  public SaleItem saleItem;

  @Override
  public boolean parseIntent() {
    try {
      if (getIntent().hasExtra("INTENT_KEY_OF_ACCOUNT_MODIFY_SALE_ITEM")) {
        byte[] saleItemByteArray = getIntent().getByteArrayExtra("INTENT_KEY_OF_ACCOUNT_MODIFY_SALE_ITEM");

        if (saleItemByteArray != null) {
          saleItem = SaleItem.parseFrom(saleItemByteArray);

          if (saleItem != null) {
            SaleDetail saleDetail = saleItem.getSaleDetail();
            setSoftData(saleDetail.getSoftData());
            setGameInfo(saleDetail.getGameInfo());
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }

    if (getSoftData() == null || getSoftData().getBase() == null || getGameInfo() == null) {
      Logger.e("AccountSaleModifyActivity", "数据异常");

      return false;
    }

    return super.parseIntent();
  }

  @Override
  public void initPresenter() {
    super.initPresenter();

    // The sale id, soft id and game uin used here all come from the SaleItem decoded in
    // parseIntent.
    getPresenter().loadSaleDetail(saleItem.getSaleDetail().getSaleId(), getSoftData().getSoftId(), getGameInfo().getGameUin());
  }

  @Override
  public void submitSale(List<String> imageUrlList) {
    // Starting from the stored SaleDetail keeps its existing sale id, unlike the create page,
    // which sets 0.
    SaleDetail.Builder saleItem = this.saleItem.getSaleDetail().toBuilder();

    fillSaleItem(saleItem, imageUrlList);

    SaleItem.Builder modifySaleItem = this.saleItem.toBuilder();
    modifySaleItem.setSaleDetail(saleItem.build());
    modifySaleItem.setModifyType(3);

    ViewJumpManager.instance.openAccountModifyVerify(modifySaleItem.build(), 1, 1);
  }

  @Override
  public void showSaleInfo(SaleDetail info) {
    // Sale type 0 restores the full form: title, server name, description, price, notify switch
    // and either screenshots or input mode; any other sale type restores only title and price.
    // Empty strings and a price of 0 or less leave their field untouched.
    if (getSaleType() == 0) {
      if (!TextUtils.isEmpty(info.getTitle())) {
        getBinding().inputAccountInfoTitle.getEditText().setText(info.getTitle());
      }

      if (!TextUtils.isEmpty(info.getServerName())) {
        getBinding().inputWidget3.getEditText().setText(info.getServerName());
      }

      if (!TextUtils.isEmpty(info.getDescription())) {
        getBinding().descriptionInput.getEditText().setText(info.getDescription());
      }

      if (info.getPrice() > 0) {
        // The price is stored in hundredths, so 1250 becomes 12.5 before MoneyFormatter formats
        // it.
        getBinding().inputWidget1.getEditText().setText(MoneyFormatter.format(info.getPrice() / 100.0f));
      }

      // Only a notify value of 1 turns the switch on; any other value turns it off.
      if (info.getNotifySetting().getValue() == 1) {
        selectNotifyOn();
      } else {
        selectNotifyOff();
      }

      // An empty picture list selects input mode; otherwise screenshot mode is selected and every
      // picture URL is handed to addPicPaths.
      if (info.getPicList().isEmpty()) {
        selectInputMode();
      } else {
        selectScreenshotMode();

        ArrayList<String> picPaths = new ArrayList<>();
        for (AppDetail appDetail : info.getPicList()) {
          picPaths.add(appDetail.getUrl());
        }

        addPicPaths(picPaths);
      }
    } else {
      if (!TextUtils.isEmpty(info.getTitle())) {
        getBinding().inputAccountInfoTitle.getEditText().setText(info.getTitle());
      }

      if (info.getPrice() > 0) {
        getBinding().inputWidget1.getEditText().setText(MoneyFormatter.format(info.getPrice() / 100.0f));
      }
    }
  }
}
