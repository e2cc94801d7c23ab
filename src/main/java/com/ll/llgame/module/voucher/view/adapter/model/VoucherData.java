/*
 * List-item model for a voucher: a type, a protobuf status detail, service info, a title and a
 * description. toStatusCode turns the detail's service or user status into one status code, chosen
 * by type. getItemType picks the view type from the detail's display type. Only type and the
 * status detail travel through a Parcel, so title, description and serviceInfo come back null on
 * the receiving side.
 */
package com.ll.llgame.module.voucher.view.adapter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.ListItemBase;

import proto.ServiceInfo;
import proto.VoucherDetail;

import com.google.protobuf.InvalidProtocolBufferException;

import com.xxlib.utils.log.Logger;

public class VoucherData extends ListItemBase implements Parcelable {
  /**
   * 1 and 2 are the only values toStatusCode acts on; they choose between the service status and
   * the user status.
   */
  public int type;
  public String title;
  public VoucherDetail statusDetail;
  public ServiceInfo serviceInfo;
  public String description;

  public VoucherData() {
  }

  /**
   * Type 1 maps serviceStatus to codes 0–5, and type 2 maps userStatus to codes 6–9, so the two
   * ranges never overlap. For example, type 1 with serviceStatus 5 gives 1, and type 2 with
   * userStatus 4 or 6 gives 7. Any other type, or an unlisted status, returns -1. For types 1 and
   * 2, statusDetail must be non-null.
   */
  public static int toStatusCode(VoucherData model) {
    int statusCode = -1;
    if (model.getType() == 1) {
      Logger.e("VoucherData", "service status : " + model.getStatusDetail().getServiceStatus());
      switch (model.getStatusDetail().getServiceStatus()) {
        case 5:
          statusCode = 1;
          break;
        case 1:
          statusCode = 0;
          break;
        case 3:
          statusCode = 2;
          break;
        case 4:
          statusCode = 3;
          break;
        case 2:
          statusCode = 4;
          break;
        case 6:
          statusCode = 5;
          break;
        default:
          break;
      }
    } else if (model.getType() == 2) {
      Logger.e("VoucherData", "user status : " + model.getStatusDetail().getUserStatus());
      switch (model.getStatusDetail().getUserStatus()) {
        case 1:
        case 2:
          statusCode = 6;
          break;
        case 3:
          statusCode = 8;
          break;
        case 4:
        case 6:
          statusCode = 7;
          break;
        case 5:
          statusCode = 9;
          break;
        default:
          break;
      }
    }
    return statusCode;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public VoucherDetail getStatusDetail() {
    return statusDetail;
  }

  public String getDescription() {
    return description;
  }

  public ServiceInfo getServiceInfo() {
    return serviceInfo;
  }

  public void setStatusDetail(VoucherDetail statusDetail) {
    this.statusDetail = statusDetail;
  }

  public void setServiceInfo(ServiceInfo serviceInfo) {
    this.serviceInfo = serviceInfo;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public boolean isSelected() {
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes type, then a length, then the bytes only when the length is above 0. A null detail and
   * an empty one both write length 0, and createFromParcel turns either into a null statusDetail.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(type);
    if (statusDetail != null) {
      byte[] stats = statusDetail.toByteArray();
      parcel.writeInt(stats.length);
      if (stats.length > 0) {
        parcel.writeByteArray(stats);
      }
    } else {
      parcel.writeInt(0);
    }
  }

  @Override
  public boolean isVisible() {
    return true;
  }

  public VoucherData(int type, VoucherDetail statusDetail) {
    this.type = type;
    this.statusDetail = statusDetail;
  }

  public VoucherData(int type, VoucherDetail statusDetail, String title, String description) {
    this.type = type;
    this.statusDetail = statusDetail;
    this.title = title;
    this.description = description;
  }

  /**
   * statusDetail must be non-null here. Display type 2 gives view type 4; every other value gives
   * 1.
   */
  @Override
  public int getItemType() {
    return statusDetail.getDisplayType() == 2 ? 4 : 1;
  }

  public static final Creator<VoucherData> CREATOR = new Creator<VoucherData>() {
    @Override
    public VoucherData createFromParcel(Parcel parcel) {
      VoucherData data = new VoucherData();
      data.setType(parcel.readInt());
      // This must read the fields in the same order writeToParcel wrote them. A length of 0 means
      // no bytes follow.
      int byteLength = parcel.readInt();
      if (byteLength > 0) {
        byte[] statusData = new byte[byteLength];
        parcel.readByteArray(statusData);
        try {
          data.setStatusDetail(VoucherDetail.parseFrom(statusData));
        } catch (InvalidProtocolBufferException e) {
          e.printStackTrace();
        }
      }
      return data;
    }

    @Override
    public VoucherData[] newArray(int size) {
      return new VoucherData[size];
    }
  };
}
