package com.ll.llgame.module.voucher.view.adapter.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Voucher;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;

import proto.VoucherDetail;

/**
 * The voucher a detail page (BaseVoucherDetailActivity) shows, handed over in its intent, and the
 * page it was opened from (from: 1 the try-play tasks).
 */
public class VoucherDetailData implements Parcelable {

  private Voucher voucher;
  private int from;

  public VoucherDetailData(Voucher voucher, int from) {
    this.voucher = voucher;
    this.from = from;
  }

  /**
   * The state of the take button, from the voucher's status as the server gives it (the service
   * status of VoucherData.toStatusCode): 0 can take, 1 VIP only, 2 taken, 3 none left, 4 expired,
   * 5 not logged in, -1 unknown.
   */
  public static int getButtonStatus(VoucherDetailData data) {
    return VoucherData.toStatusCode(new VoucherData(1,
        VoucherDetail.newBuilder().setServiceStatus(data.voucher.getStatus()).build()));
  }

  public Voucher getVoucher() {
    return voucher;
  }

  public void setVoucher(Voucher voucher) {
    this.voucher = voucher;
  }

  public int getFrom() {
    return from;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(from);
    parcel.writeByteArray(voucher.toByteArray());
  }

  public static final Creator<VoucherDetailData> CREATOR = new Creator<VoucherDetailData>() {
    @Override
    public VoucherDetailData createFromParcel(Parcel parcel) {
      int from = parcel.readInt();
      try {
        return new VoucherDetailData(Voucher.parseFrom(parcel.createByteArray()), from);
      } catch (InvalidProtocolBufferException e) {
        return new VoucherDetailData(Voucher.getDefaultInstance(), from);
      }
    }

    @Override
    public VoucherDetailData[] newArray(int size) {
      return new VoucherDetailData[size];
    }
  };
}
