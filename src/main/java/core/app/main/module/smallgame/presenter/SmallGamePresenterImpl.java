package core.app.main.module.smallgame.presenter;

import android.text.TextUtils;

import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import core.app.main.module.smallgame.api.SmallGameApi;
import core.app.main.module.smallgame.contract.SmallGamePresenter;
import core.app.main.module.smallgame.contract.SmallGameV2View;
import core.proto.data.SmallGameProto;

/**
 * The small-game entrance: loads the season info, and on start asks whether the game can be
 * played (code 0 opens it, code 1 means the season is over and shows its tip).
 */
public class SmallGamePresenterImpl implements SmallGamePresenter {
    private SmallGameV2View view;

    @Override
    public void attachView(SmallGameV2View view) {
        this.view = view;
    }

    @Override
    public void requestSeasonInfo() {
        SmallGameApi.requestSeasonInfo(new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                SmallGameProto proto = (SmallGameProto) result.data;
                if (view == null) {
                    return;
                }
                view.dismissLoading();
                if (proto == null || proto.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                view.onIntroLoaded(proto.getSeasonRankInfo(), proto.getCode());
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (view != null) {
                    view.dismissLoading();
                    view.showError(errorOf(result));
                }
            }
        }, view.getLifecycleOwner()));
    }

    @Override
    public void startGame() {
        SmallGameApi.requestGame(new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                SmallGameProto proto = (SmallGameProto) result.data;
                if (view == null || proto == null) {
                    onFailure(result);
                    return;
                }
                if (proto.getCode() == 0) {
                    view.openRank();
                } else if (proto.getCode() == 1) {
                    view.showSeasonEnd(proto.getErrMsg());
                } else {
                    onFailure(result);
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (view != null) {
                    view.showError(errorOf(result));
                }
            }
        }, view.getLifecycleOwner()));
    }

    private static String errorOf(NetworkResult result) {
        if (result.data instanceof SmallGameProto && !TextUtils.isEmpty(((SmallGameProto) result.data).getErrMsg())) {
            return ((SmallGameProto) result.data).getErrMsg();
        }
        return result.message == null ? "" : result.message;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
