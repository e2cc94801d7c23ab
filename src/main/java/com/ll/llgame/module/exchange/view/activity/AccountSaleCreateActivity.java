/*
 * Builds a new account sale listing on top of AccountSaleBaseActivity. parseIntent decodes the
 * game's SoftData and GameInfo from intent byte arrays and refuses to go on if either is missing.
 * initPresenter then asks the presenter for the server name of that game account. submitSale
 * assembles a fresh SaleDetail and hands it to the verify page.
 */
package com.ll.llgame.module.exchange.view.activity;

import app.ad.config.ViewJumpManager;
import com.xxlib.utils.log.Logger;
import app.model.GameInfo;
import app.proto.model.SaleDetail;
import app.model.SoftData;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

/**
 * 账号出售创建页
 */
public final class AccountSaleCreateActivity extends AccountSaleBaseActivity {

  @Override
  public boolean parseIntent() {
    try {
      if (getIntent().hasExtra("INTENT_KEY_OF_GAME_SOFT_DATA")) {
        byte[] softDetailByte = getIntent().getByteArrayExtra("INTENT_KEY_OF_GAME_SOFT_DATA");

        if (softDetailByte != null) {
          setSoftData(SoftData.parseFrom(softDetailByte));
        }
      }

      if (getIntent().hasExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN")) {
        byte[] gameUinByteArray = getIntent().getByteArrayExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN");

        if (gameUinByteArray != null) {
          setGameInfo(GameInfo.parseFrom(gameUinByteArray));
        }
      }
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }

    // A malformed buffer is only logged above, so this check also catches parse failures;
    // returning false here skips the base parseIntent altogether.
    if (getSoftData() == null || getSoftData().getBase() == null || getGameInfo() == null) {
      Logger.e("AccountSaleCreateActivity", "数据异常");

      return false;
    }

    return super.parseIntent();
  }

  @Override
  public void initPresenter() {
    super.initPresenter();

    // softData and gameInfo are known to be set here only because parseIntent returned false
    // otherwise.
    getPresenter().queryServerName(getSoftData().getSoftId(), getGameInfo().getGameUin());
  }

  @Override
  public void submitSale(List<String> imageUrlList) {
    SaleDetail.Builder saleItem = SaleDetail.newBuilder();
    // The sale id is fixed at 0, while the modify page keeps the id of the existing SaleDetail;
    // fillSaleItem then adds the form fields and the uploaded image URLs.
    saleItem.setSaleId(0);
    saleItem.setSoftData(getSoftData());
    saleItem.setGameInfo(getGameInfo());

    fillSaleItem(saleItem, imageUrlList);

    ViewJumpManager.instance.openAccountSaleVerify(saleItem.build(), 1, getSaleType());
  }

  @Override
  public void showSaleInfo(SaleDetail info) {
    // 新建出售时无需回填信息
  }
}
